package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both the message and its Builder; an unset clientId reads as the empty string.
 */
public interface ClientDisconnectedBundleOrBuilder extends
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

    boolean isInitialized();
}
