package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;
import com.google.protobuf.z_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class IntArrayBundle extends
    x_2 implements
    IntArrayBundleOrBuilder {
  private IntArrayBundle() {
    values_ = emptyIntList();
  }
  public static final int VALUES_FIELD_NUMBER = 1;
  private z_2.g_2 values_;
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
    return values_.s(index);
  }
  private int valuesMemoizedSerializedSize = -1;
  /**
   * repeated int32 values = 1;
   */
  private void setValues(
      int index, int value) {
    ensureValuesIsMutable();
    values_.o(index, value);
  }
  /**
   * repeated int32 values = 1;
   */
  private void addValues(int value) {
    ensureValuesIsMutable();
    values_.p(value);
  }
  /**
   * repeated int32 values = 1;
   */
  private void addAllValues(
      Iterable<? extends Integer> values) {
    ensureValuesIsMutable();
    com.google.protobuf.a_2.addAll(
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
    z_2.g_2 tmp = values_;
    if (!tmp.y()) {
      values_ =
          x_2.mutableCopy(tmp);
    }
  }

  public static IntArrayBundle parseFrom(
      h_2 data)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IntArrayBundle parseFrom(
      h_2 data,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IntArrayBundle parseFrom(byte[] data) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IntArrayBundle parseFrom(
      byte[] data,
      p_2 extensionRegistry) {
    return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IntArrayBundle parseFrom(InputStream input) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IntArrayBundle parseFrom(
      InputStream input,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IntArrayBundle parseDelimitedFrom(InputStream input) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static IntArrayBundle parseDelimitedFrom(
      InputStream input,
      p_2 extensionRegistry) {
    return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IntArrayBundle parseFrom(
      i_2 input)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static IntArrayBundle parseFrom(
      i_2 input,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static IntArrayBundle parseFrom(ByteBuffer buffer) throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  public static IntArrayBundle parseFrom(
      ByteBuffer buffer,
      p_2 extensionRegistry)
      throws a0_2 {
    return x_2.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(IntArrayBundle prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      x_2.a_2 implements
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
      e_2 method,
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
        a1_2 parser = PARSER;
        if (parser == null) {
          synchronized (IntArrayBundle.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new x_2.b_2(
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
    x_2.registerDefaultInstance(
      IntArrayBundle.class, defaultInstance);
  }

  public static IntArrayBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile a1_2 PARSER;

  public static a1_2 parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
