package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.h_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

public interface AssetOrBuilder extends
    t0_2 {

  @Override
  s0_2 getDefaultInstanceForType();

  boolean isInitialized();

  /**
   * <code>AssetType type = 1;</code>
   * @return The enum numeric value on the wire for type.
   */
  int getTypeValue();
  /**
   * <code>AssetType type = 1;</code>
   * @return The type.
   */
  AssetType getType();

  /**
   * <code>string name = 2;</code>
   * @return The name.
   */
  String getName();
  /**
   * <code>string name = 2;</code>
   * @return The bytes for name.
   */
  h_2
      getNameBytes();

  /**
   * <code>bytes data = 3;</code>
   * @return The data.
   */
  h_2 getData();
}
