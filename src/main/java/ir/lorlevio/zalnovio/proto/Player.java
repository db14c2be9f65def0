package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Player extends GeneratedMessageLite<Player, Player.Builder> implements PlayerOrBuilder {
    public static final int CLIENT_ID_FIELD_NUMBER = 2;
    public static final int COLOR_FIELD_NUMBER = 3;
    public static final int CONNECTED_FIELD_NUMBER = 6;
    private static final Player DEFAULT_INSTANCE;
    public static final int HASH_ID_FIELD_NUMBER = 8;
    public static final int INDEX_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 4;
    private static volatile Parser<Player> PARSER = null;
    public static final int READY_FIELD_NUMBER = 7;
    public static final int SCORE_FIELD_NUMBER = 5;
    private int color_;
    private boolean connected_;
    private int index_;
    private boolean ready_;
    private int score_;
    private String clientId_ = "";
    private String name_ = "";
    private String hashId_ = "";

    private Player() {
    }

    static {
        Player player = new Player();
        DEFAULT_INSTANCE = player;
        GeneratedMessageLite.registerDefaultInstance(Player.class, player);
    }

    private void clearClientId() {
        this.clientId_ = getDefaultInstance().getClientId();
    }

    private void clearColor() {
        this.color_ = 0;
    }

    private void clearConnected() {
        this.connected_ = false;
    }

    private void clearHashId() {
        this.hashId_ = getDefaultInstance().getHashId();
    }

    private void clearIndex() {
        this.index_ = 0;
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    private void clearReady() {
        this.ready_ = false;
    }

    private void clearScore() {
        this.score_ = 0;
    }

    public static Player getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Player player) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(player);
    }

    public static Player parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Player parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Player parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Player parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Player parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Player parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Player parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Player parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Player parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Player parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Player parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Player parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<Player> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setClientId(String value) {
        value.getClass();
        this.clientId_ = value;
    }

    private void setClientIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.clientId_ = value.toStringUtf8();
    }

    private void setColor(int value) {
        this.color_ = value;
    }

    private void setConnected(boolean value) {
        this.connected_ = value;
    }

    private void setHashId(String value) {
        value.getClass();
        this.hashId_ = value;
    }

    private void setHashIdBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.hashId_ = value.toStringUtf8();
    }

    private void setIndex(int value) {
        this.index_ = value;
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void setReady(boolean value) {
        this.ready_ = value;
    }

    private void setScore(int value) {
        this.score_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Player();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u000b\u0002Ȉ\u0003\u000b\u0004Ȉ\u0005\u000b\u0006\u0007\u0007\u0007\bȈ", new Object[]{"index_", "clientId_", "color_", "name_", "score_", "connected_", "ready_", "hashId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Player> parser = PARSER;
                if (parser == null) {
                    synchronized (Player.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public String getClientId() {
        return this.clientId_;
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public ByteString getClientIdBytes() {
        return ByteString.copyFromUtf8(this.clientId_);
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public int getColor() {
        return this.color_;
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public boolean getConnected() {
        return this.connected_;
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public String getHashId() {
        return this.hashId_;
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public ByteString getHashIdBytes() {
        return ByteString.copyFromUtf8(this.hashId_);
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public int getIndex() {
        return this.index_;
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public String getName() {
        return this.name_;
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public boolean getReady() {
        return this.ready_;
    }

    @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
    public int getScore() {
        return this.score_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Player, Builder> implements PlayerOrBuilder {
        private Builder() {
            super(Player.DEFAULT_INSTANCE);
        }

        public Builder clearClientId() {
            copyOnWrite();
            ((Player) this.instance).clearClientId();
            return this;
        }

        public Builder clearColor() {
            copyOnWrite();
            ((Player) this.instance).clearColor();
            return this;
        }

        public Builder clearConnected() {
            copyOnWrite();
            ((Player) this.instance).clearConnected();
            return this;
        }

        public Builder clearHashId() {
            copyOnWrite();
            ((Player) this.instance).clearHashId();
            return this;
        }

        public Builder clearIndex() {
            copyOnWrite();
            ((Player) this.instance).clearIndex();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((Player) this.instance).clearName();
            return this;
        }

        public Builder clearReady() {
            copyOnWrite();
            ((Player) this.instance).clearReady();
            return this;
        }

        public Builder clearScore() {
            copyOnWrite();
            ((Player) this.instance).clearScore();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public String getClientId() {
            return ((Player) this.instance).getClientId();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public ByteString getClientIdBytes() {
            return ((Player) this.instance).getClientIdBytes();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public int getColor() {
            return ((Player) this.instance).getColor();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public boolean getConnected() {
            return ((Player) this.instance).getConnected();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public String getHashId() {
            return ((Player) this.instance).getHashId();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public ByteString getHashIdBytes() {
            return ((Player) this.instance).getHashIdBytes();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public int getIndex() {
            return ((Player) this.instance).getIndex();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public String getName() {
            return ((Player) this.instance).getName();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public ByteString getNameBytes() {
            return ((Player) this.instance).getNameBytes();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public boolean getReady() {
            return ((Player) this.instance).getReady();
        }

        @Override // ir.lorlevio.zalnovio.proto.PlayerOrBuilder
        public int getScore() {
            return ((Player) this.instance).getScore();
        }

        public Builder setClientId(String value) {
            copyOnWrite();
            ((Player) this.instance).setClientId(value);
            return this;
        }

        public Builder setClientIdBytes(ByteString value) {
            copyOnWrite();
            ((Player) this.instance).setClientIdBytes(value);
            return this;
        }

        public Builder setColor(int value) {
            copyOnWrite();
            ((Player) this.instance).setColor(value);
            return this;
        }

        public Builder setConnected(boolean value) {
            copyOnWrite();
            ((Player) this.instance).setConnected(value);
            return this;
        }

        public Builder setHashId(String value) {
            copyOnWrite();
            ((Player) this.instance).setHashId(value);
            return this;
        }

        public Builder setHashIdBytes(ByteString value) {
            copyOnWrite();
            ((Player) this.instance).setHashIdBytes(value);
            return this;
        }

        public Builder setIndex(int value) {
            copyOnWrite();
            ((Player) this.instance).setIndex(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((Player) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((Player) this.instance).setNameBytes(value);
            return this;
        }

        public Builder setReady(boolean value) {
            copyOnWrite();
            ((Player) this.instance).setReady(value);
            return this;
        }

        public Builder setScore(int value) {
            copyOnWrite();
            ((Player) this.instance).setScore(value);
            return this;
        }
    }
}
