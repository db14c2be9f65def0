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
 * <pre>
 * Double Cube
 * </pre>
 *
 * Protobuf type {@code DcRequestEvent}
 */
public final class DcRequestEvent extends
        x_2<DcRequestEvent, DcRequestEvent.Builder> implements
        // @@protoc_insertion_point(message_implements:DcRequestEvent)
        DcRequestEventOrBuilder {
/**
 * The constructor is private so instances come only from parsing, the builder or the shared
 * default instance.
 */
private DcRequestEvent() {
    }
    public static DcRequestEvent parseFrom(
            ByteBuffer data)
            throws a0_2 {
        // Parsing is delegated to the base class, with the default instance telling it which
        // message type to build.
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DcRequestEvent parseFrom(
            ByteBuffer data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DcRequestEvent parseFrom(
            h_2 data)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DcRequestEvent parseFrom(
            h_2 data,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DcRequestEvent parseFrom(
            i_2 input)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DcRequestEvent parseFrom(
            i_2 input,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Unlike the other overloads, this one declares no checked exception.
     */
    public static DcRequestEvent parseFrom(byte[] data) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DcRequestEvent parseFrom(
            byte[] data,
            p_2 extensionRegistry) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DcRequestEvent parseFrom(InputStream input)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DcRequestEvent parseFrom(
            InputStream input,
            p_2 extensionRegistry)
            throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix before the message, so several messages can share one stream.
     */
    public static DcRequestEvent parseDelimitedFrom(InputStream input) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DcRequestEvent parseDelimitedFrom(
            InputStream input,
            p_2 extensionRegistry) {
        return x_2.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Builders start from the shared default instance, which they never modify in place.
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(DcRequestEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Double Cube
     * </pre>
     *
     * Protobuf type {@code DcRequestEvent}
     */
    public static final class Builder extends
            x_2.a_2<
                    DcRequestEvent, Builder> implements
            // @@protoc_insertion_point(builder_implements:DcRequestEvent)
            DcRequestEventOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:DcRequestEvent)
    }

    @Override
    protected final Object dynamicMethod(
            e_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DcRequestEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // The schema string describes an empty message, so every encoded field is treated
                // as unknown.
                String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile field lets later callers skip the lock once
                // the parser exists.
                a1_2<DcRequestEvent> PARSER = PARSER_;
                if (PARSER == null) {
                    synchronized (DcRequestEvent.class) {
                        // Re-read inside the lock so two threads racing here create only one
                        // parser.
                        PARSER = PARSER_;
                        if (PARSER == null) {
                            PARSER =
                                    new b_2<DcRequestEvent>(
                                            DEFAULT_INSTANCE);
                            PARSER_ = PARSER;
                        }
                    }
                }
                return PARSER;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // With no required fields, the message always reports itself as initialized.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        // Any operation not handled above is rejected rather than silently ignored.
        throw new UnsupportedOperationException();
    }

    // @@protoc_insertion_point(class_scope:DcRequestEvent)
    private static final DcRequestEvent DEFAULT_INSTANCE;
    /**
     * Volatile so a parser published by one thread is fully visible to other threads.
     */
    private static volatile a1_2<DcRequestEvent> PARSER_;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new DcRequestEvent();
        // Registration has to run before any parse so the base class can find this type's default
        // instance.
        x_2.registerDefaultInstance(DcRequestEvent.class, DEFAULT_INSTANCE);
    }
    public static DcRequestEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static a1_2<DcRequestEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
