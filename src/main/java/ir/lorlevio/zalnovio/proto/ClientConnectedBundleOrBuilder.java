package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.h_2;
import com.google.protobuf.s0_2;
import com.google.protobuf.t0_2;

/**
 * Implemented by both the message and its Builder. getFirstMessage never returns null, so call
 * hasFirstMessage to tell an unset field from an empty one.
 */
public interface ClientConnectedBundleOrBuilder extends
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

    /**
     * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
     */
    boolean hasFirstMessage();
    /**
     * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
     */
    FirstMessage getFirstMessage();

    boolean isInitialized();
}
