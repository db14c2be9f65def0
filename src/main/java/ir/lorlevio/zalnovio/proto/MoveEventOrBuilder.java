/*
 * Read accessors that both MoveEvent and its Builder implement; from and to read 0 when unset.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MoveEventOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getFrom();

    int getTo();

    boolean isInitialized();
}
