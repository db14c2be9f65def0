package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Implemented by message and Builder; an unset index reads as 0.
 */
public interface ClientDisconnectedEventOrBuilder extends
        t0_2 {

    @Override
    s0_2 getDefaultInstanceForType();

    /**
     * <code>uint32 index = 1;</code>
     * @return The index.
     */
    int getIndex();

    boolean isInitialized();
}
