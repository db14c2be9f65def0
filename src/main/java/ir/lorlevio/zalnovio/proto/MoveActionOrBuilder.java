package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * from and to track no presence; unset or cleared reads 0.
 */
public interface MoveActionOrBuilder extends
    t0_2 {

  /**
   * uint32 from = 1;
   */
  int getFrom();

  /**
   * uint32 to = 2;
   */
  int getTo();

  @Override
  s0_2 getDefaultInstanceForType();

  boolean isInitialized();
}
