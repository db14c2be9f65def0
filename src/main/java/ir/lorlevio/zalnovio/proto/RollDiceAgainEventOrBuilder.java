/*
 * Read view shared by RollDiceAgainEvent and its Builder, which carry no fields.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface RollDiceAgainEventOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
