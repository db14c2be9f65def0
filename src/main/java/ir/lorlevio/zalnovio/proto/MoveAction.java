package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MoveAction extends
    GeneratedMessageLite<MoveAction, MoveAction.Builder> implements
    MoveActionOrBuilder {
  private MoveAction() {
  }
  public static final int FROM_FIELD_NUMBER = 1;
  private int from_;
  /**
   * uint32 from = 1;
   */
  @Override
  public int getFrom() {
    return from_;
  }
  /**
   * uint32 from = 1;
   */
  private void setFrom(int value) {
    
    from_ = value;
  }
  /**
   * uint32 from = 1;
   */
  private void clearFrom() {
    
    from_ = 0;
  }

  public static final int TO_FIELD_NUMBER = 2;
  private int to_;
  /**
   * uint32 to = 2;
   */
  @Override
  public int getTo() {
    return to_;
  }
  /**
   * uint32 to = 2;
   */
  private void setTo(int value) {
    
    to_ = value;
  }
  /**
   * uint32 to = 2;
   */
  private void clearTo() {
    
    to_ = 0;
  }

  public static MoveAction parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MoveAction parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MoveAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static MoveAction parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MoveAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MoveAction parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MoveAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MoveAction parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MoveAction parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static MoveAction parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static MoveAction parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  public static MoveAction parseFrom(
      ByteBuffer buffer,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(MoveAction prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<MoveAction, Builder> implements
      MoveActionOrBuilder {
    // Construct using MoveAction.newBuilder()
    private Builder() {
      super(MoveAction.DEFAULT_INSTANCE);
    }


    /**
     * uint32 from = 1;
     */
    @Override
    public int getFrom() {
      return ((MoveAction) instance).getFrom();
    }
    /**
     * uint32 from = 1;
     */
    public Builder setFrom(int value) {
      copyOnWrite();
      ((MoveAction) instance).setFrom(value);
      return this;
    }
    /**
     * uint32 from = 1;
     */
    public Builder clearFrom() {
      copyOnWrite();
      ((MoveAction) instance).clearFrom();
      return this;
    }

    /**
     * uint32 to = 2;
     */
    @Override
    public int getTo() {
      return ((MoveAction) instance).getTo();
    }
    /**
     * uint32 to = 2;
     */
    public Builder setTo(int value) {
      copyOnWrite();
      ((MoveAction) instance).setTo(value);
      return this;
    }
    /**
     * uint32 to = 2;
     */
    public Builder clearTo() {
      copyOnWrite();
      ((MoveAction) instance).clearTo();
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
        return new MoveAction();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "from_",
            "to_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (MoveAction.class) {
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


  private static final MoveAction DEFAULT_INSTANCE;
  static {
    MoveAction defaultInstance = new MoveAction();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      MoveAction.class, defaultInstance);
  }

  public static MoveAction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
