/*
 * Read view shared by SendStateBundle and its Builder.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SendStateBundleOrBuilder extends
    MessageLiteOrBuilder {

  String getClientId();

  ByteString getClientIdBytes();

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * Never null: unset yields State's default instance; use hasState to tell them apart.
   */
  State getState();

  boolean hasState();

  boolean isInitialized();
}
