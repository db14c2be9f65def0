/*
 * Read-only view shared by DcAcceptedEvent and its Builder, so code can accept either form.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DcAcceptedEventOrBuilder extends
    // @@protoc_insertion_point(interface_extends:DcAcceptedEvent)
    MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * DcAcceptedEvent answers true, because its memoized initialization byte is fixed at 1.
   */
  boolean isInitialized();
}
