/*
 * Read-only view of a welcome message's uuid string and its colour and index integers, implemented
 * by both WelcomeMessage and its Builder.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface WelcomeMessageOrBuilder extends MessageLiteOrBuilder {
    int getColor();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    int getIndex();

    String getUuid();

    /**
     * UTF-8 encoding of the same uuid string.
     */
    ByteString getUuidBytes();

    boolean isInitialized();
}
