/*
 * Read accessors for a from/to pair of uint32 values, shared by MoveAction and its Builder.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * No has-methods exist, so an unset or cleared field reads as zero.
 */
public interface MoveActionOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * uint32 from = 1;
   */
  int getFrom();

  /**
   * uint32 to = 2;
   */
  int getTo();

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
