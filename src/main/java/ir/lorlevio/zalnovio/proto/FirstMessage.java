package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FirstMessage extends GeneratedMessageLite<FirstMessage, FirstMessage.Builder> implements FirstMessageOrBuilder {
    private static final FirstMessage DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int PROTO_VERSION_FIELD_NUMBER = 4;
    public static final int UUID_FIELD_NUMBER = 1;
    public static final int VERSION_CODE_FIELD_NUMBER = 2;
    private int protoVersion_;
    private int versionCode_;
    private String uuid_ = "";
    private String name_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<FirstMessage, Builder> implements FirstMessageOrBuilder {
        private Builder() {
            super(FirstMessage.DEFAULT_INSTANCE);
        }

        public Builder clearName() {
            copyOnWrite();
            ((FirstMessage) this.instance).clearName();
            return this;
        }

        public Builder clearProtoVersion() {
            copyOnWrite();
            ((FirstMessage) this.instance).clearProtoVersion();
            return this;
        }

        public Builder clearUuid() {
            copyOnWrite();
            ((FirstMessage) this.instance).clearUuid();
            return this;
        }

        public Builder clearVersionCode() {
            copyOnWrite();
            ((FirstMessage) this.instance).clearVersionCode();
            return this;
        }

        @Override
        public String getName() {
            return ((FirstMessage) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((FirstMessage) this.instance).getNameBytes();
        }

        @Override
        public int getProtoVersion() {
            return ((FirstMessage) this.instance).getProtoVersion();
        }

        @Override
        public String getUuid() {
            return ((FirstMessage) this.instance).getUuid();
        }

        @Override
        public ByteString getUuidBytes() {
            return ((FirstMessage) this.instance).getUuidBytes();
        }

        @Override
        public int getVersionCode() {
            return ((FirstMessage) this.instance).getVersionCode();
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((FirstMessage) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((FirstMessage) this.instance).setNameBytes(value);
            return this;
        }

        public Builder setProtoVersion(int value) {
            copyOnWrite();
            ((FirstMessage) this.instance).setProtoVersion(value);
            return this;
        }

        public Builder setUuid(String value) {
            copyOnWrite();
            ((FirstMessage) this.instance).setUuid(value);
            return this;
        }

        public Builder setUuidBytes(ByteString value) {
            copyOnWrite();
            ((FirstMessage) this.instance).setUuidBytes(value);
            return this;
        }

        public Builder setVersionCode(int value) {
            copyOnWrite();
            ((FirstMessage) this.instance).setVersionCode(value);
            return this;
        }
    }

    static {
        FirstMessage defaultInstance = new FirstMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FirstMessage.class, defaultInstance);
    }

    private FirstMessage() {
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearProtoVersion() {
        this.protoVersion_ = 0;
    }

    private void clearUuid() {
        this.uuid_ = getDefaultInstance().getUuid();
    }

    private void clearVersionCode() {
        this.versionCode_ = 0;
    }

    public static FirstMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FirstMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FirstMessage parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FirstMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FirstMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FirstMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FirstMessage parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FirstMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FirstMessage parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FirstMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FirstMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FirstMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FirstMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FirstMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setProtoVersion(int value) {
        this.protoVersion_ = value;
    }

    private void setUuid(String value) {
        value.getClass();
        this.uuid_ = value;
    }

    private void setUuidBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uuid_ = value.toStringUtf8();
    }

    private void setVersionCode(int value) {
        this.versionCode_ = value;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FirstMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002\u000b\u0003Ȉ\u0004\u000b", new Object[]{"uuid_", "versionCode_", "name_", "protoVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (FirstMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override
    public int getProtoVersion() {
        return this.protoVersion_;
    }

    @Override
    public String getUuid() {
        return this.uuid_;
    }

    @Override
    public ByteString getUuidBytes() {
        return ByteString.copyFromUtf8(this.uuid_);
    }

    @Override
    public int getVersionCode() {
        return this.versionCode_;
    }
}
