/*
 * Holder class that can't be instantiated; its extension registration adds nothing to the given
 * registry.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class StateOuterClass {
    private StateOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
