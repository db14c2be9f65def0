/*
 * Read view implemented by both the message and its Builder; it re-declares
 * getDefaultInstanceForType and isInitialized and has no field getters.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DiceRequestActionOrBuilder extends
        // @@protoc_insertion_point(interface_extends:DiceRequestAction)
        MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
