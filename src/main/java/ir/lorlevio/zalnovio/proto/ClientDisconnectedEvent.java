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
 * Protobuf type {@code ir.lorlevio.zalnovio.proto.ClientDisconnectedEvent}
 */
public final class ClientDisconnectedEvent extends
        GeneratedMessageLite<ClientDisconnectedEvent, ClientDisconnectedEvent.Builder> implements
        ClientDisconnectedEventOrBuilder {
    private ClientDisconnectedEvent() {
    }
    public static final int INDEX_FIELD_NUMBER = 1;
    private int index_;
    /**
     * <code>uint32 index = 1;</code>
     *
     * @return The index.
     */
    @Override
    public int getIndex() {
        return index_;
    }

    /**
     * <code>uint32 index = 1;</code>
     *
     * @param value The index to set.
     */
    private void setIndex(int value) {

        index_ = value;
    }

    /**
     * <code>uint32 index = 1;</code>
     */
    private void clearIndex() {

        index_ = 0;
    }

    public static ClientDisconnectedEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientDisconnectedEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientDisconnectedEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientDisconnectedEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ClientDisconnectedEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ir.lorlevio.zalnovio.proto.ClientDisconnectedEvent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ClientDisconnectedEvent, Builder> implements
            ClientDisconnectedEventOrBuilder {
        // Construct using ir.lorlevio.zalnovio.proto.ClientDisconnectedEvent.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint32 index = 1;</code>
         *
         * @return The index.
         */
        @Override
        public int getIndex() {
            return instance.getIndex();
        }

        /**
         * <code>uint32 index = 1;</code>
         *
         * @param value The index to set.
         * @return This builder for chaining.
         */
        public Builder setIndex(int value) {
            copyOnWrite();
            instance.setIndex(value);
            return this;
        }

        /**
         * <code>uint32 index = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIndex() {
            copyOnWrite();
            instance.clearIndex();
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
                return new ClientDisconnectedEvent();

            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "index_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ClientDisconnectedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientDisconnectedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<ClientDisconnectedEvent>(DEFAULT_INSTANCE);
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


    private static final ClientDisconnectedEvent DEFAULT_INSTANCE;
    static {
        ClientDisconnectedEvent defaultInstance = new ClientDisconnectedEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                ClientDisconnectedEvent.class, defaultInstance);
    }

    public static ClientDisconnectedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<ClientDisconnectedEvent> PARSER;

    public static Parser<ClientDisconnectedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
