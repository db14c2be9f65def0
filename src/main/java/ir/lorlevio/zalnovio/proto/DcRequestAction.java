/*
 * Declares a protobuf-lite message type with no field accessors, along with its Builder, static
 * parse methods and a shared default instance. Each parse method hands DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls back into dynamicMethod to create instances and fetch the
 * parser. The static initializer builds and registers DEFAULT_INSTANCE on first use of the class,
 * before any of these calls can run. PARSER_ is the only state set lazily after that.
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
 * <pre>
 * Double Cube
 * </pre>
 *
 * Protobuf type {@code DcRequestAction}
 */
public final class DcRequestAction extends
        GeneratedMessageLite<DcRequestAction, DcRequestAction.Builder> implements
        // @@protoc_insertion_point(message_implements:DcRequestAction)
        DcRequestActionOrBuilder {
/**
 * Private, so outside code gets instances only by parsing, from newBuilder or from
 * getDefaultInstance.
 */
private DcRequestAction() {
    }
    /**
     * Parses the buffer's remaining bytes as one message; malformed input throws
     * InvalidProtocolBufferException instead of returning a partial result.
     */
    public static DcRequestAction parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DcRequestAction parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DcRequestAction parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DcRequestAction parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static DcRequestAction parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DcRequestAction parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static DcRequestAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static DcRequestAction parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as a single message, so it cannot read several messages back to
     * back; parseDelimitedFrom handles that case.
     */
    public static DcRequestAction parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static DcRequestAction parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then only that many bytes, which lets several messages
     * share one stream; the protobuf library returns null if the stream is already at its end.
     */
    public static DcRequestAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static DcRequestAction parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    /**
     * Merges the prototype's contents into a fresh builder; the prototype itself is left
     * unchanged.
     */
    public static Builder newBuilder(DcRequestAction prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * Double Cube
     * </pre>
     *
     * Protobuf type {@code DcRequestAction}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    DcRequestAction, Builder> implements
            // @@protoc_insertion_point(builder_implements:DcRequestAction)
            DcRequestActionOrBuilder {
        /**
         * Private, so builders come only from newBuilder, which reaches this constructor through
         * dynamicMethod's NEW_BUILDER case.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        // @@protoc_insertion_point(builder_scope:DcRequestAction)
    }

    /**
     * The library calls this hook to get instances, builders, schema info and the parser; no case
     * here reads arg0 or arg1.
     */
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new DcRequestAction();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // The info string and the null object array go to newMessageInfo, whose result the
            // library uses to parse and serialize this type.
            case BUILD_MESSAGE_INFO: {
                String info =
                        "\0\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Copies the volatile field into a local, so once the parser exists each call
                // costs one volatile read.
                Parser<DcRequestAction> PARSER = PARSER_;
                if (PARSER == null) {
                    synchronized (DcRequestAction.class) {
                        // Re-reads under the lock because another thread may have set PARSER_
                        // after the first check; without this, a second parser could replace the
                        // first.
                        PARSER = PARSER_;
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser<DcRequestAction>(
                                            DEFAULT_INSTANCE);
                            PARSER_ = PARSER;
                        }
                    }
                }
                return PARSER;
            }
            // Returns 1, so isInitialized always reports true for this type.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            // Stores nothing, since the answer above never changes.
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    // @@protoc_insertion_point(class_scope:DcRequestAction)
    private static final DcRequestAction DEFAULT_INSTANCE;
    /**
     * Stays null until the first GET_PARSER request, then is written once under the class lock.
     */
    private static volatile Parser<DcRequestAction> PARSER_;

    static {
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = new DcRequestAction();
        // Registration lets the library find the default instance by class; it comes after the
        // assignment so the registered value is never null.
        GeneratedMessageLite.registerDefaultInstance(DcRequestAction.class, DEFAULT_INSTANCE);
    }
    public static DcRequestAction getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The first call creates the parser through GET_PARSER; later calls get the same one.
     */
    public static Parser<DcRequestAction> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
