package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SendStateBundle extends GeneratedMessageLite<SendStateBundle, SendStateBundle.Builder> implements SendStateBundleOrBuilder {
  public static final int CLIENT_ID_FIELD_NUMBER = 2;
  private static final SendStateBundle DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
  public static final int STATE_FIELD_NUMBER = 1;
  private int bitField0_;
  private String clientId_ = "";
  private State state_;

  static {
    DEFAULT_INSTANCE = new SendStateBundle();
    GeneratedMessageLite.registerDefaultInstance(SendStateBundle.class, DEFAULT_INSTANCE);
  }

  private SendStateBundle() {}

  private void clearClientId() {

    clientId_ = getDefaultInstance().getClientId();
  }

  private void clearState() {
    state_ = null;
    bitField0_ &= ~0x00000001;
  }

  public static SendStateBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeState(State value) {
    value.getClass();
    State currentValue = state_;
    if (currentValue != null && currentValue != State.getDefaultInstance()) {
      currentValue =
          (State) ((State.Builder) State.newBuilder(state_).mergeFrom(value)).buildPartial();
    }
    else {
      currentValue = value;
    }
    state_ = currentValue;
    bitField0_ |= 0x00000001;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(SendStateBundle prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static SendStateBundle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SendStateBundle parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SendStateBundle parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SendStateBundle parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SendStateBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SendStateBundle parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SendStateBundle parseFrom(InputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SendStateBundle parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SendStateBundle parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SendStateBundle parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SendStateBundle parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SendStateBundle parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  private void setClientId(String value) {
    value.getClass();

    clientId_ = value;
  }

  private void setClientIdBytes(ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    clientId_ = value.toStringUtf8();
  }

  private void setState(State value) {
    value.getClass();
    state_ = value;
    bitField0_ |= 0x00000001;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SendStateBundle();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "state_",
            "clientId_",
        };
        String info =
            "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u1009\u0000\u0002\u0208";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (SendStateBundle.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

  
  public static final class Builder extends
      GeneratedMessageLite.Builder<SendStateBundle, Builder> implements
      SendStateBundleOrBuilder {
    // Construct using ir.lorlevio.zalnovio.proto.SendStateBundle.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setState(State.Builder builderForValue) {
      copyOnWrite();
      ((SendStateBundle) instance).setState((State) builderForValue.build());
      return this;
    }

    public Builder setState(State value) {
      copyOnWrite();
      ((SendStateBundle) instance).setState(value);
      return this;
    }

    public Builder clearClientId() {
      copyOnWrite();
      ((SendStateBundle) instance).clearClientId();
      return this;
    }

    public Builder clearState() {
      copyOnWrite();
      ((SendStateBundle) instance).clearState();
      return this;
    }

    @Override
    public String getClientId() {
      return ((SendStateBundle) instance).getClientId();
    }

    @Override
    public ByteString getClientIdBytes() {
      return ((SendStateBundle) instance).getClientIdBytes();
    }

    @Override
    public State getState() {
      return ((SendStateBundle) instance).getState();
    }

    @Override
    public boolean hasState() {
      return ((SendStateBundle) instance).hasState();
    }

    public Builder mergeState(State value) {
      copyOnWrite();
      ((SendStateBundle) instance).mergeState(value);
      return this;
    }

    public Builder setClientId(String value) {
      copyOnWrite();
      ((SendStateBundle) instance).setClientId(value);
      return this;
    }

    public Builder setClientIdBytes(ByteString value) {
      copyOnWrite();
      ((SendStateBundle) instance).setClientIdBytes(value);
      return this;
    }
  }

  @Override
  public String getClientId() {
    return clientId_;
  }

  @Override
  public ByteString getClientIdBytes() {
    return ByteString.copyFromUtf8(clientId_);
  }

  @Override
  public State getState() {
    return state_ == null ? State.getDefaultInstance() : state_;
  }

  @Override
  public boolean hasState() {
    return ((bitField0_ & 0x00000001) != 0);
  }

}
