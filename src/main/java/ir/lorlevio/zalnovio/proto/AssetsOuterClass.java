/*
 * Offers an extension-registration hook whose empty body leaves any given registry unchanged.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class AssetsOuterClass {
  private AssetsOuterClass() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
