package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.p_2;

public final class AssetsOuterClass {
  private AssetsOuterClass() {}

  /**
   * Registers nothing; the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      p_2 registry) {
  }
}
