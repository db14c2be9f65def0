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
 * Protobuf type {@code ir.lorlevio.zalnovio.proto.ClientDisconnectedBundle}
 */
public final class ClientDisconnectedBundle extends
        x_2<ClientDisconnectedBundle, ClientDisconnectedBundle.Builder> implements
        ClientDisconnectedBundleOrBuilder {
    private ClientDisconnectedBundle() {
        clientId_ = "";
    }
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
    public h_2
    getClientIdBytes() {
        return h_2.u(clientId_);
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
            h_2 value) {
        com.google.protobuf.a_2.checkByteStringIsUtf8(value);
        clientId_ = value.M();
    }

    public static ClientDisconnectedBundle parseFrom(
            ByteBuffer data)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedBundle parseFrom(
            ByteBuffer data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientDisconnectedBundle parseFrom(h_2 data)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedBundle parseFrom(
            h_2 data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientDisconnectedBundle parseFrom(byte[] data) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ClientDisconnectedBundle parseFrom(
            byte[] data,
            p_2 extensionRegistry) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ClientDisconnectedBundle parseFrom(InputStream input) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientDisconnectedBundle parseFrom(
            InputStream input,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientDisconnectedBundle parseDelimitedFrom(InputStream input) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientDisconnectedBundle parseDelimitedFrom(
            InputStream input,
            p_2 extensionRegistry) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ClientDisconnectedBundle parseFrom(
            i_2 input)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ClientDisconnectedBundle parseFrom(
            i_2 input,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ClientDisconnectedBundle prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code ir.lorlevio.zalnovio.proto.ClientDisconnectedBundle}
     */
    public static final class Builder extends
            x_2.a_2<
                    ClientDisconnectedBundle, Builder> implements
            ClientDisconnectedBundleOrBuilder {
        // Construct using ir.lorlevio.zalnovio.proto.ClientDisconnectedBundle.newBuilder()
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
        public h_2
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
                h_2 value) {
            copyOnWrite();
            instance.setClientIdBytes(value);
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
                return new ClientDisconnectedBundle();

            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "clientId_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                a1_2<ClientDisconnectedBundle> parser = PARSER;
                if (parser == null) {
                    synchronized (ClientDisconnectedBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new x_2.b_2<ClientDisconnectedBundle>(DEFAULT_INSTANCE);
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


    private static final ClientDisconnectedBundle DEFAULT_INSTANCE;
    static {
        ClientDisconnectedBundle defaultInstance = new ClientDisconnectedBundle();
        DEFAULT_INSTANCE = defaultInstance;
        x_2.registerDefaultInstance(
                ClientDisconnectedBundle.class, defaultInstance);
    }

    public static ClientDisconnectedBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile a1_2<ClientDisconnectedBundle> PARSER;

    public static a1_2<ClientDisconnectedBundle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
