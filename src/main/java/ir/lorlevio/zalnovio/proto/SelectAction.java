package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SelectAction extends x_2 implements SelectActionOrBuilder {
  private static final SelectAction DEFAULT_INSTANCE;
  public static final int POINT_FIELD_NUMBER = 1;
  private static volatile a1_2 PARSER;
  private int point_;

  static {
    DEFAULT_INSTANCE = new SelectAction();
    x_2.registerDefaultInstance(SelectAction.class, DEFAULT_INSTANCE);
  }

  private SelectAction() {}

  private void clearPoint() {

    point_ = 0;
  }

  public static SelectAction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(SelectAction prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static a1_2 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static SelectAction parseDelimitedFrom(InputStream input) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static SelectAction parseDelimitedFrom(InputStream input, p_2 extensionRegistry) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SelectAction parseFrom(ByteBuffer data) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SelectAction parseFrom(ByteBuffer data, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SelectAction parseFrom(byte[] data) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SelectAction parseFrom(byte[] data, p_2 extensionRegistry) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SelectAction parseFrom(InputStream input) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SelectAction parseFrom(InputStream input, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static SelectAction parseFrom(h_2 data) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static SelectAction parseFrom(h_2 data, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static SelectAction parseFrom(i_2 input) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static SelectAction parseFrom(i_2 input, p_2 extensionRegistry) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  private void setPoint(int value) {

    point_ = value;
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(x_2.e_2 method, Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SelectAction();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "point_",
        };
        String info =
            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        a1_2 parser = PARSER;
        if (parser == null) {
          synchronized (SelectAction.class) {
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
      SelectActionOrBuilder {
    // Construct using ir.lorlevio.zalnovio.proto.SelectAction.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder clearPoint() {
      copyOnWrite();
      ((SelectAction) instance).clearPoint();
      return this;
    }

    @Override
    public int getPoint() {
      return ((SelectAction) instance).getPoint();
    }

    public Builder setPoint(int value) {
      copyOnWrite();
      ((SelectAction) instance).setPoint(value);
      return this;
    }
  }

  @Override
  public int getPoint() {
    return point_;
  }

}
