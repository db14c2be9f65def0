package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GameOverEvent extends x_2 implements GameOverEventOrBuilder {
    private static final GameOverEvent DEFAULT_INSTANCE;
    private static volatile a1_2 PARSER = null;

    public static final class Builder extends a_2 implements GameOverEventOrBuilder {
        private Builder() {
            super(GameOverEvent.DEFAULT_INSTANCE);
        }
    }

    static {
        GameOverEvent defaultInstance = new GameOverEvent();
        DEFAULT_INSTANCE = defaultInstance;
        x_2.registerDefaultInstance(GameOverEvent.class, defaultInstance);
    }

    private GameOverEvent() {
    }

    public static GameOverEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GameOverEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GameOverEvent parseDelimitedFrom(InputStream input) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GameOverEvent parseDelimitedFrom(InputStream input, p_2 extensionRegistry) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GameOverEvent parseFrom(h_2 data) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GameOverEvent parseFrom(h_2 data, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GameOverEvent parseFrom(i_2 input) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GameOverEvent parseFrom(i_2 input, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GameOverEvent parseFrom(InputStream input) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GameOverEvent parseFrom(InputStream input, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GameOverEvent parseFrom(ByteBuffer data) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GameOverEvent parseFrom(ByteBuffer data, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GameOverEvent parseFrom(byte[] data) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GameOverEvent parseFrom(byte[] data, p_2 extensionRegistry) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static a1_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(e_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GameOverEvent();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return x_2.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                a1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (GameOverEvent.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new b_2(DEFAULT_INSTANCE);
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
}
