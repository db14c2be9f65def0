/*
 * Read view shared by SelectAction and its Builder.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SelectActionOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * Returns 0 when unset or cleared.
   */
  int getPoint();

  boolean isInitialized();
}
