/*
 * Read-only view shared by DcRejectedAction and its Builder, so code can accept either form.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface DcRejectedActionOrBuilder extends
    // @@protoc_insertion_point(interface_extends:DcRejectedAction)
    MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * DcRejectedAction answers true, because its memoized initialization byte is fixed at 1.
   */
  boolean isInitialized();
}
