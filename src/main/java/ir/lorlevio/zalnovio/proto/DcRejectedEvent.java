package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DcRejectedEvent extends x_2 implements DcRejectedEventOrBuilder {
  private DcRejectedEvent() {
  }

  public static DcRejectedEvent getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DcRejectedEvent parseFrom(
      i_2 data)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DcRejectedEvent parseFrom(
      i_2 data,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DcRejectedEvent parseFrom(h_2 data)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DcRejectedEvent parseFrom(
      h_2 data,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DcRejectedEvent parseFrom(byte[] data) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DcRejectedEvent parseFrom(
      byte[] data,
      p_2 extensionRegistry) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DcRejectedEvent parseFrom(InputStream input)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DcRejectedEvent parseFrom(
      InputStream input,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DcRejectedEvent parseDelimitedFrom(InputStream input) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DcRejectedEvent parseDelimitedFrom(
      InputStream input,
      p_2 extensionRegistry) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DcRejectedEvent parseFrom(ByteBuffer data)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DcRejectedEvent parseFrom(
      ByteBuffer data,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DcRejectedEvent prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code DcRejectedEvent}
   */
  public static final class Builder extends
      x_2.a_2 implements
      DcRejectedEventOrBuilder {
    // Construct using DcRejectedEvent.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    // @@protoc_insertion_point(builder_scope:DcRejectedEvent)
  }

  @Override
  protected final Object dynamicMethod(
      x_2.e_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DcRejectedEvent();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        String info =
            "\u0000\u0000";
        return newMessageInfo(DEFAULT_INSTANCE, info, null);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        a1_2 parser = PARSER;
        if (parser == null) {
          synchronized (DcRejectedEvent.class) {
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


  // @@protoc_insertion_point(class_scope:DcRejectedEvent)
  private static final DcRejectedEvent DEFAULT_INSTANCE;
  static {
    DcRejectedEvent defaultInstance = new DcRejectedEvent();
    x_2.registerDefaultInstance(
        DcRejectedEvent.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile a1_2 PARSER;

  public static a1_2 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
