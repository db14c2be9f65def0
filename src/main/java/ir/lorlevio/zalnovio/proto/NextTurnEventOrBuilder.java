package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Declares no fields of its own, so only the inherited accessors apply.
 */
public interface NextTurnEventOrBuilder extends t0_2 {
    @Override
    s0_2 getDefaultInstanceForType();

    boolean isInitialized();
}
