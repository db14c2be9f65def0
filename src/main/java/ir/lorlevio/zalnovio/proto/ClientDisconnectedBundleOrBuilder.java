package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.h_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Implemented by both the message and its Builder; an unset clientId reads as the empty string.
 */
public interface ClientDisconnectedBundleOrBuilder extends
        t0_2 {

    /**
     * <code>string client_id = 1;</code>
     * @return The clientId.
     */
    String getClientId();
    /**
     * <code>string client_id = 1;</code>
     * @return The bytes for clientId.
     */
    h_2
    getClientIdBytes();

    @Override
    s0_2 getDefaultInstanceForType();

    boolean isInitialized();
}
