package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

public interface MoveEventOrBuilder extends t0_2 {
    @Override
    s0_2 getDefaultInstanceForType();

    /**
     * From and to have no presence check; an unset value reads as 0.
     */
    int getFrom();

    int getTo();

    boolean isInitialized();
}
