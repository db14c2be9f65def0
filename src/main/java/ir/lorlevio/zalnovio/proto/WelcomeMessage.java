package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WelcomeMessage extends GeneratedMessageLite<WelcomeMessage, WelcomeMessage.Builder> implements WelcomeMessageOrBuilder {
    public static final int COLOR_FIELD_NUMBER = 2;
    private static final WelcomeMessage DEFAULT_INSTANCE;
    public static final int INDEX_FIELD_NUMBER = 3;
    private static volatile Parser<WelcomeMessage> PARSER = null;
    public static final int UUID_FIELD_NUMBER = 1;
    private int color_;
    private int index_;
    private String uuid_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<WelcomeMessage, Builder> implements WelcomeMessageOrBuilder {
        private Builder() {
            super(WelcomeMessage.DEFAULT_INSTANCE);
        }

        public Builder clearColor() {
            copyOnWrite();
            ((WelcomeMessage) this.instance).clearColor();
            return this;
        }

        public Builder clearIndex() {
            copyOnWrite();
            ((WelcomeMessage) this.instance).clearIndex();
            return this;
        }

        public Builder clearUuid() {
            copyOnWrite();
            ((WelcomeMessage) this.instance).clearUuid();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.WelcomeMessageOrBuilder
        public int getColor() {
            return ((WelcomeMessage) this.instance).getColor();
        }

        @Override // ir.lorlevio.zalnovio.proto.WelcomeMessageOrBuilder
        public int getIndex() {
            return ((WelcomeMessage) this.instance).getIndex();
        }

        @Override // ir.lorlevio.zalnovio.proto.WelcomeMessageOrBuilder
        public String getUuid() {
            return ((WelcomeMessage) this.instance).getUuid();
        }

        @Override // ir.lorlevio.zalnovio.proto.WelcomeMessageOrBuilder
        public ByteString getUuidBytes() {
            return ((WelcomeMessage) this.instance).getUuidBytes();
        }

        public Builder setColor(int value) {
            copyOnWrite();
            ((WelcomeMessage) this.instance).setColor(value);
            return this;
        }

        public Builder setIndex(int value) {
            copyOnWrite();
            ((WelcomeMessage) this.instance).setIndex(value);
            return this;
        }

        public Builder setUuid(String str) {
            copyOnWrite();
            ((WelcomeMessage) this.instance).setUuid(str);
            return this;
        }

        public Builder setUuidBytes(ByteString bytes) {
            copyOnWrite();
            ((WelcomeMessage) this.instance).setUuidBytes(bytes);
            return this;
        }
    }

    static {
        WelcomeMessage welcomeMessage = new WelcomeMessage();
        DEFAULT_INSTANCE = welcomeMessage;
        GeneratedMessageLite.registerDefaultInstance(WelcomeMessage.class, welcomeMessage);
    }

    private WelcomeMessage() {
    }

    private void clearColor() {
        this.color_ = 0;
    }

    private void clearIndex() {
        this.index_ = 0;
    }

    private void clearUuid() {
        this.uuid_ = getDefaultInstance().getUuid();
    }

    public static WelcomeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(WelcomeMessage welcomeMessage) {
        return DEFAULT_INSTANCE.createBuilder(welcomeMessage);
    }

    public static WelcomeMessage parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WelcomeMessage parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static WelcomeMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static WelcomeMessage parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static WelcomeMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static WelcomeMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static WelcomeMessage parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static WelcomeMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static WelcomeMessage parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static WelcomeMessage parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static WelcomeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static WelcomeMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (WelcomeMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<WelcomeMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setColor(int value) {
        this.color_ = value;
    }

    private void setIndex(int value) {
        this.index_ = value;
    }

    private void setUuid(String str) {
        str.getClass();
        this.uuid_ = str;
    }

    private void setUuidBytes(ByteString bytes) {
        AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.uuid_ = bytes.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE,"\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001Ȉ\u0002\u000b\u0003\u000b", new Object[]{"uuid_","color_","index_"});
            default:
                throw new UnsupportedOperationException();
            case NEW_BUILDER:
                return new Builder();
            case NEW_MUTABLE_INSTANCE:
                return new WelcomeMessage();
            case GET_PARSER:
                // Lazily create the parser, double-checked under the class lock
                Object parser = PARSER;
                if (parser == null) {
                    synchronized (WelcomeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = (Parser<WelcomeMessage>) parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.WelcomeMessageOrBuilder
    public int getColor() {
        return this.color_;
    }

    @Override // ir.lorlevio.zalnovio.proto.WelcomeMessageOrBuilder
    public int getIndex() {
        return this.index_;
    }

    @Override // ir.lorlevio.zalnovio.proto.WelcomeMessageOrBuilder
    public String getUuid() {
        return this.uuid_;
    }

    @Override // ir.lorlevio.zalnovio.proto.WelcomeMessageOrBuilder
    public ByteString getUuidBytes() {
        return ByteString.copyFromUtf8(this.uuid_);
    }
}
