/*
 * Read-only view shared by DcAcceptedAction and its Builder, so code can accept either form.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DcAcceptedActionOrBuilder extends
    // @@protoc_insertion_point(interface_extends:DcAcceptedAction)
    MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * DcAcceptedAction answers true, because its memoized initialization byte is fixed at 1.
   */
  boolean isInitialized();
}
