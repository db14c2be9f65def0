/*
 * Read accessors that both MoveBundle and its Builder implement.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface MoveBundleOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    int getFrom();

    State getState();

    int getTo();

    /**
     * Tells an unset state apart from the default State that getState returns.
     */
    boolean hasState();

    boolean isInitialized();
}
