package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder. getFirstMessage never returns null, so call
 * hasFirstMessage to tell an unset field from an empty one.
 */
public interface ClientConnectedBundleOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string client_id = 1;</code>
     * @return The clientId.
     */
    String getClientId();
    /**
     * <code>string client_id = 1;</code>
     * @return The bytes for clientId.
     */
    ByteString
    getClientIdBytes();

    @Override
    MessageLite getDefaultInstanceForType();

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
