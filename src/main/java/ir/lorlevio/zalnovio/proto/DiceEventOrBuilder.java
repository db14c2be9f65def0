package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Read-only view shared by the message and its builder; it has no field accessors because the
 * message has no fields.
 */
public interface DiceEventOrBuilder extends
        // @@protoc_insertion_point(interface_extends:DiceEvent)
        t0_2 {
    @Override
    s0_2 getDefaultInstanceForType();

    boolean isInitialized();
}
