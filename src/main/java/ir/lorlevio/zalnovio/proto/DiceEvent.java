/*
 * Declares a protobuf-lite message type with no field accessors; EventOrBuilder returns it from
 * getDice. Parsing goes through GeneratedMessageLite with DEFAULT_INSTANCE as the template, and
 * the library calls dynamicMethod for new instances, builders, message info and the parser.
 * DEFAULT_INSTANCE is set and registered once in the static initializer, and the parser is created
 * on first request and kept in PARSER_.
 */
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
 * Protobuf type {@code DiceEvent}
 */
public final class DiceEvent extends
        GeneratedMessageLite<DiceEvent, DiceEvent.Builder> implements
        // @@protoc_insertion_point(message_implements:DiceEvent)
        DiceEventOrBuilder {
/**
 * Private, so outside code cannot construct instances; newBuilder, the parse methods and
 * getDefaultInstance are the entry points.
 */
private DiceEvent() {
    }
    /**
     * Reads the buffer's remaining bytes as one message; bad input throws
     * InvalidProtocolBufferException.
     */
    public static DiceEvent parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DiceEvent parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DiceEvent parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DiceEvent parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DiceEvent parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DiceEvent parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * An empty array is valid input and yields a message equal to the default instance.
     */
    public static DiceEvent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DiceEvent parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads until the stream ends and treats everything as one message; use parseDelimitedFrom
     * when several messages share a stream.
     */
    public static DiceEvent parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DiceEvent parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, leaving the stream positioned
     * for the next message; null means the stream had already ended.
     */
    public static DiceEvent parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DiceEvent parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * Returns a builder holding a merged copy of the prototype; changes made through the builder
     * do not affect the prototype.
     */
    public static Builder newBuilder(DiceEvent prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code DiceEvent}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DiceEvent, Builder> implements
            // @@protoc_insertion_point(builder_implements:DiceEvent)
            DiceEventOrBuilder {
        /**
         * Private and reached only through dynamicMethod's NEW_BUILDER case, which createBuilder
         * invokes.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:DiceEvent)
    }

    /**
     * The library obtains instances, builders, message info and the parser for this type only
     * through this hook; unknown requests throw.
     */
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DiceEvent();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // newMessageInfo receives the info string and null objects and returns what the
            // library uses to parse and write this type.
            case BUILD_MESSAGE_INFO: {
                String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking keeps the usual path lock-free: it takes one volatile
                // read, and the lock is taken only while PARSER_ is still null.
                Parser<DiceEvent> PARSER = PARSER_;
                if (PARSER == null) {
                    synchronized (DiceEvent.class) {
                        // Second read inside the lock, because another thread may have finished
                        // creating the parser while this one waited.
                        PARSER = PARSER_;
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser<DiceEvent>(
                                            DEFAULT_INSTANCE);
                            PARSER_ = PARSER;
                        }
                    }
                }
                return PARSER;
            }
            // Returning 1 tells the library that every instance counts as initialized.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Returns null because there is no flag to store.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    // @@protoc_insertion_point(class_scope:DiceEvent)
    private static final DiceEvent DEFAULT_INSTANCE;
    /**
     * Written once, under the class lock, the first time a parser is requested.
     */
    private static volatile Parser<DiceEvent> PARSER_;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new DiceEvent();
        // Lets the library look up DEFAULT_INSTANCE by class; it runs after the assignment, so
        // what it registers is not null.
        GeneratedMessageLite.registerDefaultInstance(DiceEvent.class, DEFAULT_INSTANCE);
    }
    public static DiceEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The first call creates and caches the parser through GET_PARSER; later calls reuse it.
     */
    public static Parser<DiceEvent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
