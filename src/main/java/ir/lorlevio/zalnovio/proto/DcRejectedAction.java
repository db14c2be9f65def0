package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DcRejectedAction extends x_2 implements DcRejectedActionOrBuilder {
  private DcRejectedAction() {
  }

  public static DcRejectedAction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static DcRejectedAction parseFrom(
      i_2 data)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DcRejectedAction parseFrom(
      i_2 data,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DcRejectedAction parseFrom(h_2 data)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DcRejectedAction parseFrom(
      h_2 data,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static DcRejectedAction parseFrom(byte[] data) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DcRejectedAction parseFrom(
      byte[] data,
      p_2 extensionRegistry) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static DcRejectedAction parseFrom(InputStream input)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static DcRejectedAction parseFrom(
      InputStream input,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DcRejectedAction parseDelimitedFrom(InputStream input) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static DcRejectedAction parseDelimitedFrom(
      InputStream input,
      p_2 extensionRegistry) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static DcRejectedAction parseFrom(ByteBuffer data)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static DcRejectedAction parseFrom(
      ByteBuffer data,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(DcRejectedAction prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code DcRejectedAction}
   */
  public static final class Builder extends
      x_2.a_2 implements
      DcRejectedActionOrBuilder {
    // Construct using DcRejectedAction.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    // @@protoc_insertion_point(builder_scope:DcRejectedAction)
  }

  @Override
  protected final Object dynamicMethod(
      x_2.e_2 method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new DcRejectedAction();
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
          synchronized (DcRejectedAction.class) {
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


  // @@protoc_insertion_point(class_scope:DcRejectedAction)
  private static final DcRejectedAction DEFAULT_INSTANCE;
  static {
    DcRejectedAction defaultInstance = new DcRejectedAction();
    x_2.registerDefaultInstance(
        DcRejectedAction.class, defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  private static volatile a1_2 PARSER;

  public static a1_2 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
