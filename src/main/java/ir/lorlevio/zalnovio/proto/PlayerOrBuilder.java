/*
 * Read-only field accessors shared by Player and its Builder, so code reads a finished or
 * in-progress message alike.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface PlayerOrBuilder extends MessageLiteOrBuilder {
    String getClientId();

    /**
     * Each Bytes getter returns a fresh UTF-8 encoding of the string field.
     */
    ByteString getClientIdBytes();

    int getColor();

    boolean getConnected();

    @Override
    MessageLite getDefaultInstanceForType();

    String getHashId();

    ByteString getHashIdBytes();

    int getIndex();

    String getName();

    ByteString getNameBytes();

    boolean getReady();

    int getScore();

    boolean isInitialized();
}
