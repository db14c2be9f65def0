package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

import java.util.List;

/**
 * Shared by the message and its Builder; the Builder's getValuesList view cannot be modified.
 */
public interface IntArrayBundleOrBuilder extends
    t0_2 {

  /**
   * repeated int32 values = 1;
   */
  List<Integer> getValuesList();
  /**
   * repeated int32 values = 1;
   */
  int getValuesCount();
  /**
   * repeated int32 values = 1;
   */
  int getValues(int index);

  @Override
  s0_2 getDefaultInstanceForType();

  boolean isInitialized();
}
