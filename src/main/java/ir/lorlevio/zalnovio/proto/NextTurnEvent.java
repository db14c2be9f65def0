package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NextTurnEvent extends
        x_2<NextTurnEvent, NextTurnEvent.Builder> implements
        NextTurnEventOrBuilder {
    private NextTurnEvent() {
    }

    public static NextTurnEvent parseFrom(
            ByteBuffer data)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextTurnEvent parseFrom(
            ByteBuffer data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextTurnEvent parseFrom(i_2 data)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextTurnEvent parseFrom(
            i_2 data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextTurnEvent parseFrom(byte[] data) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NextTurnEvent parseFrom(
            byte[] data,
            p_2 extensionRegistry) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NextTurnEvent parseFrom(InputStream input)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextTurnEvent parseFrom(
            InputStream input,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextTurnEvent parseDelimitedFrom(InputStream input) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NextTurnEvent parseDelimitedFrom(
            InputStream input,
            p_2 extensionRegistry) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NextTurnEvent parseFrom(
            h_2 input)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NextTurnEvent parseFrom(
            h_2 input,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NextTurnEvent prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            x_2.a_2<
                    NextTurnEvent, Builder> implements
            NextTurnEventOrBuilder {
        // Construct using NextTurnEvent.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    // Called by the protobuf runtime to create instances, describe the schema and supply the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            x_2.e_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new NextTurnEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = null;
                String info =
                        "\u0000\u0000";
                return x_2.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                a1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (NextTurnEvent.class) {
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


    private static final NextTurnEvent DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new NextTurnEvent();
        x_2.registerDefaultInstance(NextTurnEvent.class, DEFAULT_INSTANCE);
    }

    public static NextTurnEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static a1_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile a1_2 PARSER;
}
