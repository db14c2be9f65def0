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

/**
 * Protobuf type {@code Assets}
 */
public final class Assets extends x_2 implements AssetsOrBuilder {
    private Assets() {
        this.list_ = emptyProtobufList();
    }

    public static final int LIST_FIELD_NUMBER = 1;
    private z_2.i_2 list_;

    @Override
    public List<Asset> getListList() {
        return list_;
    }

    public List<? extends AssetOrBuilder>
    getListOrBuilderList() {
        return list_;
    }

    @Override
    public int getListCount() {
        return list_.size();
    }

    @Override
    public Asset getList(int index) {
        return (Asset) list_.get(index);
    }

    /**
     * <code>repeated Asset list = 1;</code>
     */
    public AssetOrBuilder getListOrBuilder(
            int index) {
        return (AssetOrBuilder) list_.get(index);
    }

    private void ensureListIsMutable() {
        z_2.i_2 tmp = list_;
        if (!tmp.y()) {
            list_ =
                    mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated Asset list = 1;</code>
     */
    private void setList(
            int index, Asset value) {
        value.getClass();
        ensureListIsMutable();
        list_.set(index, value);
    }

    private void addList(Asset value) {
        value.getClass();
        ensureListIsMutable();
        list_.add(value);
    }

    private void addList(
            int index, Asset value) {
        value.getClass();
        ensureListIsMutable();
        list_.add(index, value);
    }

    private void addAllList(
            Iterable<? extends Asset> values) {
        ensureListIsMutable();
        com.google.protobuf.a_2.addAll(
                values, list_);
    }

    private void clearList() {
        list_ = emptyProtobufList();
    }

    private void removeList(int index) {
        ensureListIsMutable();
        list_.remove(index);
    }

    public static Assets parseFrom(
            h_2 data)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Assets parseFrom(
            i_2 input)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Assets parseFrom(InputStream input)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Assets parseDelimitedFrom(InputStream input) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Assets parseFrom(ByteBuffer data)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Assets parseFrom(byte[] data) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Assets parseFrom(byte[] data, p_2 extensionRegistry) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Assets parseFrom(InputStream input,
                                   p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Assets parseDelimitedFrom(InputStream input,
                                            p_2 extensionRegistry) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Assets parseFrom(
            i_2 input,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Assets parseFrom(
            h_2 data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Assets parseFrom(
            ByteBuffer data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Assets prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code Assets}
     */
    public static final class Builder extends
            x_2.a_2
            implements
            AssetsOrBuilder {
        // Construct using ir.lorlevio.zalnovio.proto.Assets.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public List<Asset> getListList() {
            return Collections.unmodifiableList(
                    ((Assets) instance).getListList());
        }

        @Override
        public int getListCount() {
            return ((Assets) instance).getListCount();
        }

        @Override
        public Asset getList(int index) {
            return ((Assets) instance).getList(index);
        }

        /**
         * <code>repeated Asset list = 1;</code>
         *
         * @param value The list to set.
         */
        public Builder setList(
                int index, Asset value) {
            copyOnWrite();
            ((Assets) instance).setList(index, value);
            return this;
        }

        /**
         * <code>repeated Asset list = 1;</code>
         *
         * @param builderForValue The list to set.
         * @return This builder for chaining.
         */
        public Builder setList(
                int index, Asset.Builder builderForValue) {
            copyOnWrite();
            ((Assets) instance).setList(index,
                    (Asset) builderForValue.build());
            return this;
        }

        /**
         * <code>repeated Asset list = 1;</code>
         *
         * @param value The list to add.
         * @return This builder for chaining.
         */
        public Builder addList(Asset value) {
            copyOnWrite();
            ((Assets) instance).addList(value);
            return this;
        }

        /**
         * <code>repeated Asset list = 1;</code>
         *
         * @param value The list to add.
         * @return This builder for chaining.
         */
        public Builder addList(
                int index, Asset value) {
            copyOnWrite();
            ((Assets) instance).addList(index, value);
            return this;
        }

        /**
         * <code>repeated Asset list = 1;</code>
         *
         * @param builderForValue The list to add.
         * @return This builder for chaining.
         */
        public Builder addList(
                Asset.Builder builderForValue) {
            copyOnWrite();
            ((Assets) instance).addList((Asset) builderForValue.build());
            return this;
        }

        /**
         * <code>repeated Asset list = 1;</code>
         *
         * @param builderForValue The list to add.
         * @return This builder for chaining.
         */
        public Builder addList(
                int index, Asset.Builder builderForValue) {
            copyOnWrite();
            ((Assets) instance).addList(index,
                    (Asset) builderForValue.build());
            return this;
        }

        /**
         * <code>repeated Asset list = 1;</code>
         *
         * @param values The list to add.
         * @return This builder for chaining.
         */
        public Builder addAllList(
                Iterable<? extends Asset> values) {
            copyOnWrite();
            ((Assets) instance).addAllList(values);
            return this;
        }

        /**
         * <code>repeated Asset list = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearList() {
            copyOnWrite();
            ((Assets) instance).clearList();
            return this;
        }

        /**
         * <code>repeated Asset list = 1;</code>
         *
         * @param index The index of the element to remove.
         * @return This builder for chaining.
         */
        public Builder removeList(int index) {
            copyOnWrite();
            ((Assets) instance).removeList(index);
            return this;
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            x_2.e_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Assets();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "list_",
                        Asset.class,
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return x_2.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                a1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (Assets.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new x_2.b_2(DEFAULT_INSTANCE);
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


    private static final Assets DEFAULT_INSTANCE;

    static {
        Assets defaultInstance = new Assets();
        DEFAULT_INSTANCE = defaultInstance;
        x_2.registerDefaultInstance(
                Assets.class, defaultInstance);
    }

    public static Assets getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile a1_2 PARSER;

    public static a1_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
