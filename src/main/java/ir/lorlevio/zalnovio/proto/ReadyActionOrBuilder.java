package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Shared by ReadyAction and its Builder; with no fields, every instance equals the default.
 */
public interface ReadyActionOrBuilder extends t0_2 {
    @Override
    s0_2 getDefaultInstanceForType();

    boolean isInitialized();
}
