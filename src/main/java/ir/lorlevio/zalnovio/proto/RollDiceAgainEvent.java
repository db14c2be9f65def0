package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RollDiceAgainEvent extends x_2 implements RollDiceAgainEventOrBuilder {
  private static final RollDiceAgainEvent DEFAULT_INSTANCE;
  private static volatile a1_2 PARSER;

  static {
    DEFAULT_INSTANCE = new RollDiceAgainEvent();
    x_2.registerDefaultInstance(RollDiceAgainEvent.class, DEFAULT_INSTANCE);
  }

  private RollDiceAgainEvent() {}

  public static RollDiceAgainEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(RollDiceAgainEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static a1_2 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static RollDiceAgainEvent parseDelimitedFrom(InputStream input) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static RollDiceAgainEvent parseDelimitedFrom(InputStream input, p_2 extensionRegistry) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RollDiceAgainEvent parseFrom(ByteBuffer data) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RollDiceAgainEvent parseFrom(ByteBuffer data, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RollDiceAgainEvent parseFrom(byte[] data) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RollDiceAgainEvent parseFrom(byte[] data, p_2 extensionRegistry) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RollDiceAgainEvent parseFrom(InputStream input) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static RollDiceAgainEvent parseFrom(InputStream input, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RollDiceAgainEvent parseFrom(h_2 data) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static RollDiceAgainEvent parseFrom(h_2 data, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static RollDiceAgainEvent parseFrom(i_2 input) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static RollDiceAgainEvent parseFrom(i_2 input, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(x_2.e_2 method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RollDiceAgainEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = null;
        String info =
            "\u0000\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        a1_2 parser = PARSER;
        if (parser == null) {
          synchronized (RollDiceAgainEvent.class) {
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
      RollDiceAgainEventOrBuilder {
    // Construct using ir.lorlevio.zalnovio.proto.RollDiceAgainEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }

}
