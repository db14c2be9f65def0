package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class IntArrayBundle extends
    GeneratedMessageLite<IntArrayBundle, IntArrayBundle.Builder> implements
    IntArrayBundleOrBuilder {
  private IntArrayBundle() {
    values_ = emptyIntList();
  }
  public static final int VALUES_FIELD_NUMBER = 1;
  private Internal.IntList values_;
  /**
   * repeated int32 values = 1;
   */
  @Override
  public List<Integer>
      getValuesList() {
    return values_;
  }
  /**
   * repeated int32 values = 1;
   */
  @Override
  public int getValuesCount() {
    return values_.size();
  }
  /**
   * repeated int32 values = 1;
   */
  @Override
  public int getValues(int index) {
    return values_.getInt(index);
  }
  private int valuesMemoizedSerializedSize = -1;
  /**
   * repeated int32 values = 1;
   */
  private void setValues(
      int index, int value) {
    ensureValuesIsMutable();
    values_.setInt(index, value);
  }
  /**
   * repeated int32 values = 1;
   */
  private void addValues(int value) {
    ensureValuesIsMutable();
    values_.addInt(value);
  }
  /**
   * repeated int32 values = 1;
   */
  private void addAllValues(
      Iterable<? extends Integer> values) {
    ensureValuesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, values_);
  }
  /**
   * repeated int32 values = 1;
   */
  private void clearValues() {
    values_ = emptyIntList();
  }
  /**
   * repeated int32 values = 1;
   */
  private void ensureValuesIsMutable() {
    Internal.IntList tmp = values_;
    if (!tmp.isModifiable()) {
      values_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public static IntArrayBundle parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IntArrayBundle parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IntArrayBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IntArrayBundle parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IntArrayBundle parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IntArrayBundle parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IntArrayBundle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IntArrayBundle parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IntArrayBundle parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IntArrayBundle parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IntArrayBundle parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  public static IntArrayBundle parseFrom(
      ByteBuffer buffer,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IntArrayBundle prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<IntArrayBundle, Builder> implements
      IntArrayBundleOrBuilder {
    // Construct using IntArrayBundle.newBuilder()
    private Builder() {
      super(IntArrayBundle.DEFAULT_INSTANCE);
    }


    /**
     * repeated int32 values = 1;
     */
    @Override
    public List<Integer>
        getValuesList() {
      return Collections.unmodifiableList(
          ((IntArrayBundle) instance).getValuesList());
    }
    /**
     * repeated int32 values = 1;
     */
    @Override
    public int getValuesCount() {
      return ((IntArrayBundle) instance).getValuesCount();
    }
    /**
     * repeated int32 values = 1;
     */
    @Override
    public int getValues(int index) {
      return ((IntArrayBundle) instance).getValues(index);
    }
    /**
     * repeated int32 values = 1;
     */
    public Builder setValues(
        int index, int value) {
      copyOnWrite();
      ((IntArrayBundle) instance).setValues(index, value);
      return this;
    }
    /**
     * repeated int32 values = 1;
     */
    public Builder addValues(int value) {
      copyOnWrite();
      ((IntArrayBundle) instance).addValues(value);
      return this;
    }
    /**
     * repeated int32 values = 1;
     */
    public Builder addAllValues(
        Iterable<? extends Integer> values) {
      copyOnWrite();
      ((IntArrayBundle) instance).addAllValues(values);
      return this;
    }
    /**
     * repeated int32 values = 1;
     */
    public Builder clearValues() {
      copyOnWrite();
      ((IntArrayBundle) instance).clearValues();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new IntArrayBundle();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "values_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\'";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (IntArrayBundle.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final IntArrayBundle DEFAULT_INSTANCE;
  static {
    IntArrayBundle defaultInstance = new IntArrayBundle();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      IntArrayBundle.class, defaultInstance);
  }

  public static IntArrayBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
