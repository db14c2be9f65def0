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

public final class Action extends com.google.protobuf.GeneratedMessageLite<Action, Action.Builder> implements ActionOrBuilder {
    public static final int DC_ACCEPTED_FIELD_NUMBER = 8;
    public static final int DC_REJECTED_FIELD_NUMBER = 9;
    public static final int DC_REQUEST_FIELD_NUMBER = 7;
    private static final Action DEFAULT_INSTANCE;
    public static final int DICE_FIELD_NUMBER = 3;
    public static final int MOVE_FIELD_NUMBER = 4;
    private static volatile Parser<Action> PARSER = null;
    public static final int READY_FIELD_NUMBER = 5;
    public static final int SELECT_FIELD_NUMBER = 6;
    public static final int STATE_ID_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 1;
    private Object actionType_;
    private int actionTypeCase_ = 0;
    private int stateId_;
    private String uid_ = "";

    public enum ActionTypeCase {
        DICE(3),
        MOVE(4),
        READY(5),
        SELECT(6),
        DC_REQUEST(7),
        DC_ACCEPTED(8),
        DC_REJECTED(9),
        ACTIONTYPE_NOT_SET(0);
        
        private final int value;

        private ActionTypeCase(int value2) {
            this.value = value2;
        }

        @Deprecated
        public static ActionTypeCase valueOf(int value2) {
            return forNumber(value2);
        }

        public static ActionTypeCase forNumber(int value2) {
            if (value2 == 0) {
                return ACTIONTYPE_NOT_SET;
            }
            switch (value2) {
                case 3:
                    return DICE;
                case 4:
                    return MOVE;
                case 5:
                    return READY;
                case 6:
                    return SELECT;
                case 7:
                    return DC_REQUEST;
                case 8:
                    return DC_ACCEPTED;
                case 9:
                    return DC_REJECTED;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    private Action() {
    }

    public ActionTypeCase getActionTypeCase() {
        return ActionTypeCase.forNumber(this.actionTypeCase_);
    }

    private void clearActionType() {
        this.actionTypeCase_ = 0;
        this.actionType_ = null;
    }

    public String getUid() {
        return this.uid_;
    }

    public ByteString getUidBytes() {
        return ByteString.copyFromUtf8(this.uid_);
    }

    private void setUid(String value) {
        value.getClass();
        this.uid_ = value;
    }

    private void clearUid() {
        this.uid_ = getDefaultInstance().getUid();
    }

    private void setUidBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.uid_ = value.toStringUtf8();
    }

    public int getStateId() {
        return this.stateId_;
    }

    private void setStateId(int value) {
        this.stateId_ = value;
    }

    private void clearStateId() {
        this.stateId_ = 0;
    }

    public boolean hasDice() {
        return this.actionTypeCase_ == 3;
    }

    public DiceRequestAction getDice() {
        if (this.actionTypeCase_ == 3) {
            return (DiceRequestAction) this.actionType_;
        }
        return DiceRequestAction.getDefaultInstance();
    }

    private void setDice(DiceRequestAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 3;
    }

    private void mergeDice(DiceRequestAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 3 || this.actionType_ == DiceRequestAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((DiceRequestAction.Builder) DiceRequestAction.newBuilder((DiceRequestAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 3;
    }

    private void clearDice() {
        if (this.actionTypeCase_ == 3) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    public boolean hasMove() {
        return this.actionTypeCase_ == 4;
    }

    public MoveAction getMove() {
        if (this.actionTypeCase_ == 4) {
            return (MoveAction) this.actionType_;
        }
        return MoveAction.getDefaultInstance();
    }

    private void setMove(MoveAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 4;
    }

    private void mergeMove(MoveAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 4 || this.actionType_ == MoveAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((MoveAction.Builder) MoveAction.newBuilder((MoveAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 4;
    }

    private void clearMove() {
        if (this.actionTypeCase_ == 4) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    public boolean hasReady() {
        return this.actionTypeCase_ == 5;
    }

    public ReadyAction getReady() {
        if (this.actionTypeCase_ == 5) {
            return (ReadyAction) this.actionType_;
        }
        return ReadyAction.getDefaultInstance();
    }

    private void setReady(ReadyAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 5;
    }

    private void mergeReady(ReadyAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 5 || this.actionType_ == ReadyAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((ReadyAction.Builder) ReadyAction.newBuilder((ReadyAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 5;
    }

    private void clearReady() {
        if (this.actionTypeCase_ == 5) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    public boolean hasSelect() {
        return this.actionTypeCase_ == 6;
    }

    public SelectAction getSelect() {
        if (this.actionTypeCase_ == 6) {
            return (SelectAction) this.actionType_;
        }
        return SelectAction.getDefaultInstance();
    }

    private void setSelect(SelectAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 6;
    }

    private void mergeSelect(SelectAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 6 || this.actionType_ == SelectAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((SelectAction.Builder) SelectAction.newBuilder((SelectAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 6;
    }

    private void clearSelect() {
        if (this.actionTypeCase_ == 6) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    public boolean hasDcRequest() {
        return this.actionTypeCase_ == 7;
    }

    public DcRequestAction getDcRequest() {
        if (this.actionTypeCase_ == 7) {
            return (DcRequestAction) this.actionType_;
        }
        return DcRequestAction.getDefaultInstance();
    }

    private void setDcRequest(DcRequestAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 7;
    }

    private void mergeDcRequest(DcRequestAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 7 || this.actionType_ == DcRequestAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((DcRequestAction.Builder) DcRequestAction.newBuilder((DcRequestAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 7;
    }

    private void clearDcRequest() {
        if (this.actionTypeCase_ == 7) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    public boolean hasDcAccepted() {
        return this.actionTypeCase_ == 8;
    }

    public DcAcceptedAction getDcAccepted() {
        if (this.actionTypeCase_ == 8) {
            return (DcAcceptedAction) this.actionType_;
        }
        return DcAcceptedAction.getDefaultInstance();
    }

    private void setDcAccepted(DcAcceptedAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 8;
    }

    private void mergeDcAccepted(DcAcceptedAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 8 || this.actionType_ == DcAcceptedAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((DcAcceptedAction.Builder) DcAcceptedAction.newBuilder((DcAcceptedAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 8;
    }

    private void clearDcAccepted() {
        if (this.actionTypeCase_ == 8) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    public boolean hasDcRejected() {
        return this.actionTypeCase_ == 9;
    }

    public DcRejectedAction getDcRejected() {
        if (this.actionTypeCase_ == 9) {
            return (DcRejectedAction) this.actionType_;
        }
        return DcRejectedAction.getDefaultInstance();
    }

    private void setDcRejected(DcRejectedAction value) {
        value.getClass();
        this.actionType_ = value;
        this.actionTypeCase_ = 9;
    }

    private void mergeDcRejected(DcRejectedAction value) {
        value.getClass();
        if (this.actionTypeCase_ != 9 || this.actionType_ == DcRejectedAction.getDefaultInstance()) {
            this.actionType_ = value;
        } else {
            this.actionType_ = ((DcRejectedAction.Builder) DcRejectedAction.newBuilder((DcRejectedAction) this.actionType_).mergeFrom(value)).buildPartial();
        }
        this.actionTypeCase_ = 9;
    }

    private void clearDcRejected() {
        if (this.actionTypeCase_ == 9) {
            this.actionTypeCase_ = 0;
            this.actionType_ = null;
        }
    }

    public static Action parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Action parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Action parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Action parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Action parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Action parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Action parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Action parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Action parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Action) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Action parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Action) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Action parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Action parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Action) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Action prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Action, Builder> implements ActionOrBuilder {
        private Builder() {
            super(Action.DEFAULT_INSTANCE);
        }

        public ActionTypeCase getActionTypeCase() {
            return ((Action) this.instance).getActionTypeCase();
        }

        public Builder clearActionType() {
            copyOnWrite();
            ((Action) this.instance).clearActionType();
            return this;
        }

        public String getUid() {
            return ((Action) this.instance).getUid();
        }

        public ByteString getUidBytes() {
            return ((Action) this.instance).getUidBytes();
        }

        public Builder setUid(String value) {
            copyOnWrite();
            ((Action) this.instance).setUid(value);
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((Action) this.instance).clearUid();
            return this;
        }

        public Builder setUidBytes(ByteString value) {
            copyOnWrite();
            ((Action) this.instance).setUidBytes(value);
            return this;
        }

        public int getStateId() {
            return ((Action) this.instance).getStateId();
        }

        public Builder setStateId(int value) {
            copyOnWrite();
            ((Action) this.instance).setStateId(value);
            return this;
        }

        public Builder clearStateId() {
            copyOnWrite();
            ((Action) this.instance).clearStateId();
            return this;
        }

        public boolean hasDice() {
            return ((Action) this.instance).hasDice();
        }

        public DiceRequestAction getDice() {
            return ((Action) this.instance).getDice();
        }

        public Builder setDice(DiceRequestAction value) {
            copyOnWrite();
            ((Action) this.instance).setDice(value);
            return this;
        }

        public Builder setDice(DiceRequestAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setDice((DiceRequestAction) builderForValue.build());
            return this;
        }

        public Builder mergeDice(DiceRequestAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeDice(value);
            return this;
        }

        public Builder clearDice() {
            copyOnWrite();
            ((Action) this.instance).clearDice();
            return this;
        }

        public boolean hasMove() {
            return ((Action) this.instance).hasMove();
        }

        public MoveAction getMove() {
            return ((Action) this.instance).getMove();
        }

        public Builder setMove(MoveAction value) {
            copyOnWrite();
            ((Action) this.instance).setMove(value);
            return this;
        }

        public Builder setMove(MoveAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setMove((MoveAction) builderForValue.build());
            return this;
        }

        public Builder mergeMove(MoveAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeMove(value);
            return this;
        }

        public Builder clearMove() {
            copyOnWrite();
            ((Action) this.instance).clearMove();
            return this;
        }

        public boolean hasReady() {
            return ((Action) this.instance).hasReady();
        }

        public ReadyAction getReady() {
            return ((Action) this.instance).getReady();
        }

        public Builder setReady(ReadyAction value) {
            copyOnWrite();
            ((Action) this.instance).setReady(value);
            return this;
        }

        public Builder setReady(ReadyAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setReady((ReadyAction) builderForValue.build());
            return this;
        }

        public Builder mergeReady(ReadyAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeReady(value);
            return this;
        }

        public Builder clearReady() {
            copyOnWrite();
            ((Action) this.instance).clearReady();
            return this;
        }

        public boolean hasSelect() {
            return ((Action) this.instance).hasSelect();
        }

        public SelectAction getSelect() {
            return ((Action) this.instance).getSelect();
        }

        public Builder setSelect(SelectAction value) {
            copyOnWrite();
            ((Action) this.instance).setSelect(value);
            return this;
        }

        public Builder setSelect(SelectAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setSelect((SelectAction) builderForValue.build());
            return this;
        }

        public Builder mergeSelect(SelectAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeSelect(value);
            return this;
        }

        public Builder clearSelect() {
            copyOnWrite();
            ((Action) this.instance).clearSelect();
            return this;
        }

        public boolean hasDcRequest() {
            return ((Action) this.instance).hasDcRequest();
        }

        public DcRequestAction getDcRequest() {
            return ((Action) this.instance).getDcRequest();
        }

        public Builder setDcRequest(DcRequestAction value) {
            copyOnWrite();
            ((Action) this.instance).setDcRequest(value);
            return this;
        }

        public Builder setDcRequest(DcRequestAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setDcRequest((DcRequestAction) builderForValue.build());
            return this;
        }

        public Builder mergeDcRequest(DcRequestAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeDcRequest(value);
            return this;
        }

        public Builder clearDcRequest() {
            copyOnWrite();
            ((Action) this.instance).clearDcRequest();
            return this;
        }

        public boolean hasDcAccepted() {
            return ((Action) this.instance).hasDcAccepted();
        }

        public DcAcceptedAction getDcAccepted() {
            return ((Action) this.instance).getDcAccepted();
        }

        public Builder setDcAccepted(DcAcceptedAction value) {
            copyOnWrite();
            ((Action) this.instance).setDcAccepted(value);
            return this;
        }

        public Builder setDcAccepted(DcAcceptedAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setDcAccepted((DcAcceptedAction) builderForValue.build());
            return this;
        }

        public Builder mergeDcAccepted(DcAcceptedAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeDcAccepted(value);
            return this;
        }

        public Builder clearDcAccepted() {
            copyOnWrite();
            ((Action) this.instance).clearDcAccepted();
            return this;
        }

        public boolean hasDcRejected() {
            return ((Action) this.instance).hasDcRejected();
        }

        public DcRejectedAction getDcRejected() {
            return ((Action) this.instance).getDcRejected();
        }

        public Builder setDcRejected(DcRejectedAction value) {
            copyOnWrite();
            ((Action) this.instance).setDcRejected(value);
            return this;
        }

        public Builder setDcRejected(DcRejectedAction.Builder builderForValue) {
            copyOnWrite();
            ((Action) this.instance).setDcRejected((DcRejectedAction) builderForValue.build());
            return this;
        }

        public Builder mergeDcRejected(DcRejectedAction value) {
            copyOnWrite();
            ((Action) this.instance).mergeDcRejected(value);
            return this;
        }

        public Builder clearDcRejected() {
            copyOnWrite();
            ((Action) this.instance).clearDcRejected();
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Action();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field layout: uid, stateId and the members of the actionType oneof
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\t\u0001\u0000\u0001\t\t\u0000\u0000\u0000\u0001\u0208\u0002\u000b\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000", new Object[]{"actionType_", "actionTypeCase_", "uid_", "stateId_", DiceRequestAction.class, MoveAction.class, ReadyAction.class, SelectAction.class, DcRequestAction.class, DcAcceptedAction.class, DcRejectedAction.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Action> parser = PARSER;
                if (parser == null) {
                    synchronized (Action.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    static {
        Action defaultInstance = new Action();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Action.class, defaultInstance);
    }

    public static Action getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Action> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
