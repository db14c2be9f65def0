package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

public interface MoveBundleOrBuilder extends t0_2 {
    @Override
    s0_2 getDefaultInstanceForType();

    int getFrom();

    /**
     * getState never returns null; an unset state reads as the default instance, so use hasState.
     */
    State getState();

    int getTo();

    boolean hasState();

    boolean isInitialized();
}
