package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MoveBundle extends
        GeneratedMessageLite<MoveBundle, MoveBundle.Builder> implements
        MoveBundleOrBuilder {
    private MoveBundle() {
    }

    private int bitField0_;

    public static final int STATE_FIELD_NUMBER = 1;
    private State state_;

    /**
     * @return Whether the state field is set.
     */
    @Override
    public boolean hasState() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * @return The state.
     */
    @Override
    public State getState() {
        return state_ == null ? State.getDefaultInstance() : state_;
    }

    private void setState(State value) {
        value.getClass();
        state_ = value;
        bitField0_ |= 0x00000001;
    }

    private void mergeState(State value) {
        value.getClass();
        if (state_ != null && state_ != State.getDefaultInstance()) {
            state_ =
                    State.newBuilder(state_).mergeFrom(value).buildPartial();
        } else {
            state_ = value;
        }
        bitField0_ |= 0x00000001;
    }

    private void clearState() {
        state_ = null;
        bitField0_ &= ~0x00000001;
    }

    public static final int FROM_FIELD_NUMBER = 2;
    private int from_;

    /**
     * @return The from.
     */
    @Override
    public int getFrom() {
        return from_;
    }

    /**
     * @param value The from to set.
     */
    private void setFrom(int value) {

        from_ = value;
    }

    private void clearFrom() {

        from_ = 0;
    }

    public static final int TO_FIELD_NUMBER = 3;
    private int to_;

    /**
     * @return The to.
     */
    @Override
    public int getTo() {
        return to_;
    }

    /**
     * @param value The to to set.
     */
    private void setTo(int value) {

        to_ = value;
    }

    private void clearTo() {

        to_ = 0;
    }

    public static MoveBundle parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MoveBundle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MoveBundle parseFrom(CodedInputStream data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MoveBundle parseFrom(
            CodedInputStream data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MoveBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MoveBundle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MoveBundle parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MoveBundle parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MoveBundle parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MoveBundle parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MoveBundle parseFrom(
            ByteString input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MoveBundle parseFrom(
            ByteString input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MoveBundle prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    MoveBundle, Builder> implements
            MoveBundleOrBuilder {
        // Construct using MoveBundle.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return Whether the state field is set.
         */
        @Override
        public boolean hasState() {
            return instance.hasState();
        }

        /**
         * @return The state.
         */
        @Override
        public State getState() {
            return instance.getState();
        }

        public Builder setState(State value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }

        public Builder setState(
                State.Builder builderForValue) {
            copyOnWrite();
            instance.setState(builderForValue.build());
            return this;
        }

        public Builder mergeState(State value) {
            copyOnWrite();
            instance.mergeState(value);
            return this;
        }

        public Builder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }

        /**
         * @return The from.
         */
        @Override
        public int getFrom() {
            return instance.getFrom();
        }

        /**
         * @param value The from to set.
         */
        public Builder setFrom(int value) {
            copyOnWrite();
            instance.setFrom(value);
            return this;
        }

        public Builder clearFrom() {
            copyOnWrite();
            instance.clearFrom();
            return this;
        }

        /**
         * @return The to.
         */
        @Override
        public int getTo() {
            return instance.getTo();
        }

        /**
         * @param value The to to set.
         */
        public Builder setTo(int value) {
            copyOnWrite();
            instance.setTo(value);
            return this;
        }

        public Builder clearTo() {
            copyOnWrite();
            instance.clearTo();
            return this;
        }
    }

    // Called by the protobuf runtime to create instances, describe the schema and supply the parser.
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new MoveBundle();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "state_",
                        "from_",
                        "to_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1009\u0000" +
                                "\u0002\u000b\u0003\u000b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MoveBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


    private static final MoveBundle DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MoveBundle();
        GeneratedMessageLite.registerDefaultInstance(MoveBundle.class, DEFAULT_INSTANCE);
    }

    public static MoveBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static volatile Parser PARSER;
}
