package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SendStateBundle extends x_2 implements SendStateBundleOrBuilder {
  public static final int CLIENT_ID_FIELD_NUMBER = 2;
  private static final SendStateBundle DEFAULT_INSTANCE;
  private static volatile a1_2 PARSER;
  public static final int STATE_FIELD_NUMBER = 1;
  private int bitField0_;
  private String clientId_ = "";
  private State state_;

  static {
    DEFAULT_INSTANCE = new SendStateBundle();
    x_2.registerDefaultInstance(SendStateBundle.class, DEFAULT_INSTANCE);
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

  public static a1_2 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static SendStateBundle parseDelimitedFrom(InputStream input) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SendStateBundle parseDelimitedFrom(InputStream input, p_2 extensionRegistry) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SendStateBundle parseFrom(ByteBuffer data) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SendStateBundle parseFrom(ByteBuffer data, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SendStateBundle parseFrom(byte[] data) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SendStateBundle parseFrom(byte[] data, p_2 extensionRegistry) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SendStateBundle parseFrom(InputStream input) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SendStateBundle parseFrom(InputStream input, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SendStateBundle parseFrom(h_2 data) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SendStateBundle parseFrom(h_2 data, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SendStateBundle parseFrom(i_2 input) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SendStateBundle parseFrom(i_2 input, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  private void setClientId(String value) {
    value.getClass();

    clientId_ = value;
  }

  private void setClientIdBytes(h_2 value) {
    com.google.protobuf.a_2.checkByteStringIsUtf8(value);
    clientId_ = value.M();
  }

  private void setState(State value) {
    value.getClass();
    state_ = value;
    bitField0_ |= 0x00000001;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(x_2.e_2 method, Object arg0, Object arg1) {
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
        a1_2 parser = PARSER;
        if (parser == null) {
          synchronized (SendStateBundle.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new x_2.b_2(DEFAULT_INSTANCE);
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
      x_2.a_2 implements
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
    public h_2 getClientIdBytes() {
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

    public Builder setClientIdBytes(h_2 value) {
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
  public h_2 getClientIdBytes() {
    return h_2.u(clientId_);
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
