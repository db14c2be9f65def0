package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code Assets}
 */
public final class Assets extends GeneratedMessageLite<Assets, Assets.Builder> implements AssetsOrBuilder {
    private Assets() {
        this.list_ = emptyProtobufList();
    }

    public static final int LIST_FIELD_NUMBER = 1;
    private Internal.ProtobufList list_;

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
        Internal.ProtobufList tmp = list_;
        if (!tmp.isModifiable()) {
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
        com.google.protobuf.AbstractMessageLite.addAll(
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
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Assets parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Assets parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Assets parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Assets parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Assets parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Assets parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Assets parseFrom(InputStream input,
                                   ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Assets parseDelimitedFrom(InputStream input,
                                            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Assets parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Assets parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Assets parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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
            GeneratedMessageLite.Builder<Assets, Builder>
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
            GeneratedMessageLite.MethodToInvoke method,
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
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Assets.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        GeneratedMessageLite.registerDefaultInstance(
                Assets.class, defaultInstance);
    }

    public static Assets getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser PARSER;

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
