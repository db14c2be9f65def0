package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Has no fields; both the message and its Builder implement it.
 */
public interface RollDiceAgainEventOrBuilder extends
    t0_2 {

  @Override
  s0_2 getDefaultInstanceForType();

  boolean isInitialized();
}
