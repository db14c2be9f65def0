package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by the message and its Builder. Only index and color track presence, so an err that was
 * never set cannot be detected.
 */
public interface IndexOrErrorOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * optional uint32 index = 1;
   */
  boolean hasIndex();
  /**
   * optional uint32 index = 1;
   */
  int getIndex();

  /**
   * optional uint32 color = 2;
   */
  boolean hasColor();
  /**
   * optional uint32 color = 2;
   */
  int getColor();

  /**
   * string err = 3;
   */
  String getErr();
  /**
   * string err = 3;
   */
  ByteString
      getErrBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
