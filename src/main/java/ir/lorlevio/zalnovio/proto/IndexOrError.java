package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IndexOrError extends
    GeneratedMessageLite<IndexOrError, IndexOrError.Builder> implements
    IndexOrErrorOrBuilder {
  private IndexOrError() {
    err_ = "";
  }
  private int bitField0_;
  public static final int INDEX_FIELD_NUMBER = 1;
  private int index_;
  /**
   * optional uint32 index = 1;
   */
  @Override
  public boolean hasIndex() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * optional uint32 index = 1;
   */
  @Override
  public int getIndex() {
    return index_;
  }
  /**
   * optional uint32 index = 1;
   */
  private void setIndex(int value) {
    bitField0_ |= 0x00000001;
    index_ = value;
  }
  /**
   * optional uint32 index = 1;
   */
  private void clearIndex() {
    bitField0_ = (bitField0_ & ~0x00000001);
    index_ = 0;
  }

  public static final int COLOR_FIELD_NUMBER = 2;
  private int color_;
  /**
   * optional uint32 color = 2;
   */
  @Override
  public boolean hasColor() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * optional uint32 color = 2;
   */
  @Override
  public int getColor() {
    return color_;
  }
  /**
   * optional uint32 color = 2;
   */
  private void setColor(int value) {
    bitField0_ |= 0x00000002;
    color_ = value;
  }
  /**
   * optional uint32 color = 2;
   */
  private void clearColor() {
    bitField0_ = (bitField0_ & ~0x00000002);
    color_ = 0;
  }

  public static final int ERR_FIELD_NUMBER = 3;
  private String err_;
  /**
   * string err = 3;
   */
  @Override
  public String getErr() {
    return err_;
  }
  /**
   * string err = 3;
   */
  @Override
  public ByteString
      getErrBytes() {
    return ByteString.copyFromUtf8(err_);
  }
  /**
   * string err = 3;
   */
  private void setErr(
      String value) {
    value.getClass();
  
    err_ = value;
  }
  /**
   * string err = 3;
   */
  private void clearErr() {
    
    err_ = getDefaultInstance().getErr();
  }
  /**
   * string err = 3;
   */
  private void setErrBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    err_ = value.toStringUtf8();
    
  }

  public static IndexOrError parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IndexOrError parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IndexOrError parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IndexOrError parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IndexOrError parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IndexOrError parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IndexOrError parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IndexOrError parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IndexOrError parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IndexOrError parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IndexOrError parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  public static IndexOrError parseFrom(
      ByteBuffer buffer,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IndexOrError prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<IndexOrError, Builder> implements
      IndexOrErrorOrBuilder {
    // Construct using IndexOrError.newBuilder()
    private Builder() {
      super(IndexOrError.DEFAULT_INSTANCE);
    }


    /**
     * optional uint32 index = 1;
     */
    @Override
    public boolean hasIndex() {
      return ((IndexOrError) instance).hasIndex();
    }
    /**
     * optional uint32 index = 1;
     */
    @Override
    public int getIndex() {
      return ((IndexOrError) instance).getIndex();
    }
    /**
     * optional uint32 index = 1;
     */
    public Builder setIndex(int value) {
      copyOnWrite();
      ((IndexOrError) instance).setIndex(value);
      return this;
    }
    /**
     * optional uint32 index = 1;
     */
    public Builder clearIndex() {
      copyOnWrite();
      ((IndexOrError) instance).clearIndex();
      return this;
    }

    /**
     * optional uint32 color = 2;
     */
    @Override
    public boolean hasColor() {
      return ((IndexOrError) instance).hasColor();
    }
    /**
     * optional uint32 color = 2;
     */
    @Override
    public int getColor() {
      return ((IndexOrError) instance).getColor();
    }
    /**
     * optional uint32 color = 2;
     */
    public Builder setColor(int value) {
      copyOnWrite();
      ((IndexOrError) instance).setColor(value);
      return this;
    }
    /**
     * optional uint32 color = 2;
     */
    public Builder clearColor() {
      copyOnWrite();
      ((IndexOrError) instance).clearColor();
      return this;
    }

    /**
     * string err = 3;
     */
    @Override
    public String getErr() {
      return ((IndexOrError) instance).getErr();
    }
    /**
     * string err = 3;
     */
    @Override
    public ByteString
        getErrBytes() {
      return ((IndexOrError) instance).getErrBytes();
    }
    /**
     * string err = 3;
     */
    public Builder setErr(
        String value) {
      copyOnWrite();
      ((IndexOrError) instance).setErr(value);
      return this;
    }
    /**
     * string err = 3;
     */
    public Builder clearErr() {
      copyOnWrite();
      ((IndexOrError) instance).clearErr();
      return this;
    }
    /**
     * string err = 3;
     */
    public Builder setErrBytes(
        ByteString value) {
      copyOnWrite();
      ((IndexOrError) instance).setErrBytes(value);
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
        return new IndexOrError();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "index_",
            "color_",
            "err_",
          };
          String info =
              "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100b\u0000\u0002" +
              "\u100b\u0001\u0003\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (IndexOrError.class) {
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


  private static final IndexOrError DEFAULT_INSTANCE;
  static {
    IndexOrError defaultInstance = new IndexOrError();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      IndexOrError.class, defaultInstance);
  }

  public static IndexOrError getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
