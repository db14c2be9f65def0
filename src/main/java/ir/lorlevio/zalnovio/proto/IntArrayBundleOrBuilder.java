/*
 * Read accessors for a list of int32 values, shared by the IntArrayBundle message and its Builder.
 */
package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * The Builder's getValuesList wraps the list as unmodifiable, while the message returns its own
 * list.
 */
public interface IntArrayBundleOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * repeated int32 values = 1;
   */
  List<Integer> getValuesList();
  /**
   * repeated int32 values = 1;
   */
  int getValuesCount();
  /**
   * repeated int32 values = 1;
   */
  int getValues(int index);

  @Override
  MessageLite getDefaultInstanceForType();

  boolean isInitialized();
}
