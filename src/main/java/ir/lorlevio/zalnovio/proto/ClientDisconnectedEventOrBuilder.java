/*
 * Read-only accessors shared by ClientDisconnectedEvent and its Builder, so callers can read the
 * index from either one.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface ClientDisconnectedEventOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * <code>uint32 index = 1;</code>
     * @return The index.
     */
    int getIndex();

    boolean isInitialized();
}
