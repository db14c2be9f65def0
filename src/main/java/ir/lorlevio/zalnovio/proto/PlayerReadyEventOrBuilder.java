package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Shared by PlayerReadyEvent and its Builder; the message has no fields, so only defaults exist.
 */
public interface PlayerReadyEventOrBuilder extends t0_2 {
    @Override
    s0_2 getDefaultInstanceForType();

    boolean isInitialized();
}
