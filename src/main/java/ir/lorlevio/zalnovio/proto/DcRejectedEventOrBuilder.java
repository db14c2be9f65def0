/*
 * Read-only view shared by DcRejectedEvent and its Builder, so code can accept either form.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DcRejectedEventOrBuilder extends
    // @@protoc_insertion_point(interface_extends:DcRejectedEvent)
    MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * DcRejectedEvent answers true, because its memoized initialization byte is fixed at 1.
   */
  boolean isInitialized();
}
