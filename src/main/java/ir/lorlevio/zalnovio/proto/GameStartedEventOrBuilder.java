package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Implemented by GameStartedEvent and its Builder; declares no field getters.
 */
public interface GameStartedEventOrBuilder extends t0_2 {
    @Override
    s0_2 getDefaultInstanceForType();

    boolean isInitialized();
}
