package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PlayerReadyEvent extends x_2<PlayerReadyEvent, PlayerReadyEvent.Builder> implements PlayerReadyEventOrBuilder {
    private static final PlayerReadyEvent DEFAULT_INSTANCE;
    private static volatile a1_2<PlayerReadyEvent> PARSER;

    private PlayerReadyEvent() {
    }

    static {
        PlayerReadyEvent playerReadyEvent = new PlayerReadyEvent();
        DEFAULT_INSTANCE = playerReadyEvent;
        x_2.registerDefaultInstance(PlayerReadyEvent.class, playerReadyEvent);
    }

    public static PlayerReadyEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(PlayerReadyEvent playerReadyEvent) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(playerReadyEvent);
    }

    public static PlayerReadyEvent parseDelimitedFrom(InputStream input) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerReadyEvent parseDelimitedFrom(InputStream input, p_2 extensionRegistry) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerReadyEvent parseFrom(h_2 data) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerReadyEvent parseFrom(h_2 data, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerReadyEvent parseFrom(i_2 input) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerReadyEvent parseFrom(i_2 input, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerReadyEvent parseFrom(InputStream input) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PlayerReadyEvent parseFrom(InputStream input, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PlayerReadyEvent parseFrom(ByteBuffer data) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerReadyEvent parseFrom(ByteBuffer data, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PlayerReadyEvent parseFrom(byte[] data) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PlayerReadyEvent parseFrom(byte[] data, p_2 extensionRegistry) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static a1_2<PlayerReadyEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(x_2.e_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PlayerReadyEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return x_2.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                a1_2<PlayerReadyEvent> parser = PARSER;
                if (parser == null) {
                    synchronized (PlayerReadyEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new x_2.b_2<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends x_2.a_2<PlayerReadyEvent, Builder> implements PlayerReadyEventOrBuilder {
        private Builder() {
            super(PlayerReadyEvent.DEFAULT_INSTANCE);
        }
    }
}
