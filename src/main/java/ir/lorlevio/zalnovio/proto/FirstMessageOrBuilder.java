/*
 * Lets callers read the same four fields from either a built message or its builder, which
 * forwards each read to its instance.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FirstMessageOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getName();

    ByteString getNameBytes();

    int getProtoVersion();

    String getUuid();

    ByteString getUuidBytes();

    int getVersionCode();

    boolean isInitialized();
}
