package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.a0_2;
import com.google.protobuf.a1_2;
import com.google.protobuf.h_2;
import com.google.protobuf.i_2;
import com.google.protobuf.p_2;
import com.google.protobuf.x_2;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class FirstMessage extends x_2 implements FirstMessageOrBuilder {
    private static final FirstMessage DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 3;
    private static volatile a1_2 PARSER = null;
    public static final int PROTO_VERSION_FIELD_NUMBER = 4;
    public static final int UUID_FIELD_NUMBER = 1;
    public static final int VERSION_CODE_FIELD_NUMBER = 2;
    private int protoVersion_;
    private int versionCode_;
    private String uuid_ = "";
    private String name_ = "";

    public static final class Builder extends a_2 implements FirstMessageOrBuilder {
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
        public h_2 getNameBytes() {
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
        public h_2 getUuidBytes() {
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

        public Builder setNameBytes(h_2 value) {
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

        public Builder setUuidBytes(h_2 value) {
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
        x_2.registerDefaultInstance(FirstMessage.class, defaultInstance);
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

    public static FirstMessage parseDelimitedFrom(InputStream input) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FirstMessage parseDelimitedFrom(InputStream input, p_2 extensionRegistry) {
        return x_2.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FirstMessage parseFrom(h_2 data) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FirstMessage parseFrom(h_2 data, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FirstMessage parseFrom(i_2 input) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FirstMessage parseFrom(i_2 input, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FirstMessage parseFrom(InputStream input) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FirstMessage parseFrom(InputStream input, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FirstMessage parseFrom(ByteBuffer data) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FirstMessage parseFrom(ByteBuffer data, p_2 extensionRegistry) throws a0_2 {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FirstMessage parseFrom(byte[] data) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FirstMessage parseFrom(byte[] data, p_2 extensionRegistry) {
        return x_2.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static a1_2 parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(h_2 value) {
        com.google.protobuf.a_2.checkByteStringIsUtf8(value);
        this.name_ = value.M();
    }

    private void setProtoVersion(int value) {
        this.protoVersion_ = value;
    }

    private void setUuid(String value) {
        value.getClass();
        this.uuid_ = value;
    }

    private void setUuidBytes(h_2 value) {
        com.google.protobuf.a_2.checkByteStringIsUtf8(value);
        this.uuid_ = value.M();
    }

    private void setVersionCode(int value) {
        this.versionCode_ = value;
    }

    @Override
    protected final Object dynamicMethod(e_2 method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FirstMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return x_2.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001Ȉ\u0002\u000b\u0003Ȉ\u0004\u000b", new Object[]{"uuid_", "versionCode_", "name_", "protoVersion_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                a1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (FirstMessage.class) {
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

    @Override
    public String getName() {
        return this.name_;
    }

    @Override
    public h_2 getNameBytes() {
        return h_2.u(this.name_);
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
    public h_2 getUuidBytes() {
        return h_2.u(this.uuid_);
    }

    @Override
    public int getVersionCode() {
        return this.versionCode_;
    }
}
