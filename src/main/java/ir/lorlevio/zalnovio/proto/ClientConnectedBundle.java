package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code ir.lorlevio.zalnovio.proto.ClientConnectedBundle}
 */
public final class ClientConnectedBundle extends
        GeneratedMessageLite<ClientConnectedBundle, ClientConnectedBundle.Builder> implements
        ClientConnectedBundleOrBuilder {
    private ClientConnectedBundle() {
        clientId_ = "";
    }

    private int bitField0_;
    public static final int CLIENT_ID_FIELD_NUMBER = 1;
    private String clientId_;
    /**
     * <code>string client_id = 1;</code>
     *
     * @return The clientId.
     */
    @Override
    public String getClientId() {
        return clientId_;
    }

    /**
     * <code>string client_id = 1;</code>
     *
     * @return The bytes for clientId.
     */
    @Override
    public ByteString
    getClientIdBytes() {
        return ByteString.copyFromUtf8(clientId_);
    }

    /**
     * <code>string client_id = 1;</code>
     *
     * @param value The clientId to set.
     */
    private void setClientId(
            String value) {
        value.getClass();
        clientId_ = value;
    }

    /**
     * <code>string client_id = 1;</code>
     */
    private void clearClientId() {
        clientId_ = getDefaultInstance().getClientId();
    }

    /**
     * <code>string client_id = 1;</code>
     *
     * @param value The bytes for clientId to set.
     */
    private void setClientIdBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        clientId_ = value.toStringUtf8();
    }

    public static final int FIRST_MESSAGE_FIELD_NUMBER = 2;
    private FirstMessage firstMessage_;
    /**
     * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
     */
    @Override
    public boolean hasFirstMessage() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
     */
    @Override
    public FirstMessage getFirstMessage() {
        return firstMessage_ == null ? FirstMessage.getDefaultInstance() : firstMessage_;
    }
    /**
     * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
     */
    private void setFirstMessage(FirstMessage value) {
        value.getClass();
        firstMessage_ = value;
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeFirstMessage(FirstMessage value) {
        value.getClass();
        if (firstMessage_ != null &&
                firstMessage_ != FirstMessage.getDefaultInstance()) {
            firstMessage_ =
                    FirstMessage.newBuilder(firstMessage_).mergeFrom(value).buildPartial();
        } else {
            firstMessage_ = value;
        }
        bitField0_ |= 0x00000001;
    }
    /**
     * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
     */
    private void clearFirstMessage() {
        firstMessage_ = null;
        bitField0_ = (bitField0_ & ~0x00000001);
    }
    public static ClientConnectedBundle parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientConnectedBundle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientConnectedBundle parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientConnectedBundle parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientConnectedBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientConnectedBundle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientConnectedBundle parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientConnectedBundle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientConnectedBundle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientConnectedBundle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientConnectedBundle parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientConnectedBundle parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ClientConnectedBundle prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ir.lorlevio.zalnovio.proto.ClientConnectedBundle}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ClientConnectedBundle, Builder> implements
            ClientConnectedBundleOrBuilder {
        // Construct using ir.lorlevio.zalnovio.proto.ClientConnectedBundle.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string client_id = 1;</code>
         *
         * @return The clientId.
         */
        @Override
        public String getClientId() {
            return instance.getClientId();
        }

        /**
         * <code>string client_id = 1;</code>
         *
         * @return The bytes for clientId.
         */
        @Override
        public ByteString
        getClientIdBytes() {
            return instance.getClientIdBytes();
        }

        /**
         * <code>string client_id = 1;</code>
         *
         * @param value The clientId to set.
         * @return This builder for chaining.
         */
        public Builder setClientId(
                String value) {
            copyOnWrite();
            instance.setClientId(value);
            return this;
        }

        /**
         * <code>string client_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClientId() {
            copyOnWrite();
            instance.clearClientId();
            return this;
        }

        /**
         * <code>string client_id = 1;</code>
         *
         * @param value The bytes for clientId to set.
         * @return This builder for chaining.
         */
        public Builder setClientIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setClientIdBytes(value);
            return this;
        }

        /**
         * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
         */
        @Override
        public boolean hasFirstMessage() {
            return instance.hasFirstMessage();
        }
        /**
         * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
         */
        @Override
        public FirstMessage getFirstMessage() {
            return instance.getFirstMessage();
        }
        /**
         * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
         */
        public Builder setFirstMessage(FirstMessage value) {
            copyOnWrite();
            instance.setFirstMessage(value);
            return this;
        }
        /**
         * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
         */
        public Builder setFirstMessage(
                FirstMessage.Builder builderForValue) {
            copyOnWrite();
            instance.setFirstMessage(builderForValue.build());
            return this;
        }
        /**
         * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
         */
        public Builder mergeFirstMessage(FirstMessage value) {
            copyOnWrite();
            instance.mergeFirstMessage(value);
            return this;
        }
        /**
         * <code>.ir.lorlevio.zalnovio.proto.FirstMessage first_message = 2;</code>
         */
        public Builder clearFirstMessage() {  copyOnWrite();
            instance.clearFirstMessage();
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
                return new ClientConnectedBundle();

            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "bitField0_",
                        "clientId_",
                        "firstMessage_",
                };
                String info =
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                "\u0002\u1009\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ClientConnectedBundle> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientConnectedBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ClientConnectedBundle>(DEFAULT_INSTANCE);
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


    private static final ClientConnectedBundle DEFAULT_INSTANCE;
    static {
        ClientConnectedBundle defaultInstance = new ClientConnectedBundle();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ClientConnectedBundle.class, defaultInstance);
    }

    public static ClientConnectedBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ClientConnectedBundle> PARSER;

    public static Parser<ClientConnectedBundle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
