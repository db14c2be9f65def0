package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code ir.lorlevio.zalnovio.proto.ClientDisconnectedEvent}
 */
public final class ClientDisconnectedEvent extends
        x_2<ClientDisconnectedEvent, ClientDisconnectedEvent.Builder> implements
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
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedEvent parseFrom(
            ByteBuffer data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseFrom(h_2 data)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedEvent parseFrom(
            h_2 data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseFrom(byte[] data) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedEvent parseFrom(
            byte[] data,
            p_2 extensionRegistry) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseFrom(InputStream input) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientDisconnectedEvent parseFrom(
            InputStream input,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseDelimitedFrom(InputStream input) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientDisconnectedEvent parseDelimitedFrom(
            InputStream input,
            p_2 extensionRegistry) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientDisconnectedEvent parseFrom(
            i_2 input)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientDisconnectedEvent parseFrom(
            i_2 input,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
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
            x_2.a_2<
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
            x_2.e_2 method,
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
                a1_2<ClientDisconnectedEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientDisconnectedEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new x_2.b_2<ClientDisconnectedEvent>(DEFAULT_INSTANCE);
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
        x_2.registerDefaultInstance(
                ClientDisconnectedEvent.class, defaultInstance);
    }

    public static ClientDisconnectedEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile a1_2<ClientDisconnectedEvent> PARSER;

    public static a1_2<ClientDisconnectedEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
