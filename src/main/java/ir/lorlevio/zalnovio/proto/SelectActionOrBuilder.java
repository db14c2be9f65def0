package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

public interface SelectActionOrBuilder extends
    t0_2 {

  @Override
  s0_2 getDefaultInstanceForType();

  /**
   * Returns 0 when never set; clearPoint also resets it to 0.
   */
  int getPoint();

  boolean isInitialized();
}
