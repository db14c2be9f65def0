package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Event extends GeneratedMessageLite<Event, Event.Builder> implements EventOrBuilder {
    public static final int CLIENT_DISCONNECTED_FIELD_NUMBER = 4;
    public static final int DC_ACCEPT_FIELD_NUMBER = 11;
    public static final int DC_REJECT_FIELD_NUMBER = 12;
    public static final int DC_REQUEST_FIELD_NUMBER = 10;
    private static final Event DEFAULT_INSTANCE;
    public static final int DICE_FIELD_NUMBER = 2;
    public static final int GAME_OVER_FIELD_NUMBER = 9;
    public static final int GAME_STARTED_FIELD_NUMBER = 1;
    public static final int MOVE_FIELD_NUMBER = 3;
    public static final int NEXT_TURN_FIELD_NUMBER = 6;
    private static volatile Parser PARSER = null;
    public static final int PLAYER_READY_FIELD_NUMBER = 7;
    public static final int ROLL_AGAIN_FIELD_NUMBER = 5;
    public static final int SELECT_FIELD_NUMBER = 8;
    private Object eventType_;
    private int eventTypeCase_ = 0;

    public enum EventTypeCase {
        GAME_STARTED(1),
        DICE(2),
        MOVE(3),
        CLIENT_DISCONNECTED(4),
        ROLL_AGAIN(5),
        NEXT_TURN(6),
        PLAYER_READY(7),
        SELECT(8),
        GAME_OVER(9),
        DC_REQUEST(10),
        DC_ACCEPT(11),
        DC_REJECT(12),
        EVENTTYPE_NOT_SET(0);

        private final int value;

        private EventTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static EventTypeCase valueOf(int number) {
            return forNumber(number);
        }

        public static EventTypeCase forNumber(int number) {
            if (number == 0) {
                return EVENTTYPE_NOT_SET;
            }
            switch (number) {
                case 1:
                    return GAME_STARTED;
                case 2:
                    return DICE;
                case 3:
                    return MOVE;
                case 4:
                    return CLIENT_DISCONNECTED;
                case 5:
                    return ROLL_AGAIN;
                case 6:
                    return NEXT_TURN;
                case 7:
                    return PLAYER_READY;
                case 8:
                    return SELECT;
                case 9:
                    return GAME_OVER;
                case 10:
                    return DC_REQUEST;
                case 11:
                    return DC_ACCEPT;
                case 12:
                    return DC_REJECT;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    private Event() {
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public EventTypeCase getEventTypeCase() {
        return EventTypeCase.forNumber(this.eventTypeCase_);
    }

    private void clearEventType() {
        this.eventTypeCase_ = 0;
        this.eventType_ = null;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasGameStarted() {
        return this.eventTypeCase_ == 1;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public GameStartedEvent getGameStarted() {
        if (this.eventTypeCase_ == 1) {
            return (GameStartedEvent) this.eventType_;
        }
        return GameStartedEvent.getDefaultInstance();
    }

    private void setGameStarted(GameStartedEvent gameStartedEvent) {
        gameStartedEvent.getClass();
        this.eventType_ = gameStartedEvent;
        this.eventTypeCase_ = 1;
    }

    private void mergeGameStarted(GameStartedEvent gameStartedEvent) {
        gameStartedEvent.getClass();
        if (this.eventTypeCase_ != 1 || this.eventType_ == GameStartedEvent.getDefaultInstance()) {
            this.eventType_ = gameStartedEvent;
        } else {
            this.eventType_ = ((GameStartedEvent.Builder) GameStartedEvent.newBuilder((GameStartedEvent) this.eventType_).mergeFrom(gameStartedEvent)).buildPartial();
        }
        this.eventTypeCase_ = 1;
    }

    private void clearGameStarted() {
        if (this.eventTypeCase_ == 1) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasDice() {
        return this.eventTypeCase_ == 2;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public DiceEvent getDice() {
        if (this.eventTypeCase_ == 2) {
            return (DiceEvent) this.eventType_;
        }
        return DiceEvent.getDefaultInstance();
    }

    private void setDice(DiceEvent diceEvent) {
        diceEvent.getClass();
        this.eventType_ = diceEvent;
        this.eventTypeCase_ = 2;
    }

    private void mergeDice(DiceEvent diceEvent) {
        diceEvent.getClass();
        if (this.eventTypeCase_ != 2 || this.eventType_ == DiceEvent.getDefaultInstance()) {
            this.eventType_ = diceEvent;
        } else {
            this.eventType_ = ((DiceEvent.Builder) DiceEvent.newBuilder((DiceEvent) this.eventType_).mergeFrom(diceEvent)).buildPartial();
        }
        this.eventTypeCase_ = 2;
    }

    private void clearDice() {
        if (this.eventTypeCase_ == 2) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasMove() {
        return this.eventTypeCase_ == 3;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public MoveEvent getMove() {
        if (this.eventTypeCase_ == 3) {
            return (MoveEvent) this.eventType_;
        }
        return MoveEvent.getDefaultInstance();
    }

    private void setMove(MoveEvent moveEvent) {
        moveEvent.getClass();
        this.eventType_ = moveEvent;
        this.eventTypeCase_ = 3;
    }

    private void mergeMove(MoveEvent moveEvent) {
        moveEvent.getClass();
        if (this.eventTypeCase_ != 3 || this.eventType_ == MoveEvent.getDefaultInstance()) {
            this.eventType_ = moveEvent;
        } else {
            this.eventType_ = ((MoveEvent.Builder) MoveEvent.newBuilder((MoveEvent) this.eventType_).mergeFrom(moveEvent)).buildPartial();
        }
        this.eventTypeCase_ = 3;
    }

    private void clearMove() {
        if (this.eventTypeCase_ == 3) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasClientDisconnected() {
        return this.eventTypeCase_ == 4;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public ClientDisconnectedEvent getClientDisconnected() {
        if (this.eventTypeCase_ == 4) {
            return (ClientDisconnectedEvent) this.eventType_;
        }
        return ClientDisconnectedEvent.getDefaultInstance();
    }

    private void setClientDisconnected(ClientDisconnectedEvent clientDisconnectedEvent) {
        clientDisconnectedEvent.getClass();
        this.eventType_ = clientDisconnectedEvent;
        this.eventTypeCase_ = 4;
    }

    private void mergeClientDisconnected(ClientDisconnectedEvent clientDisconnectedEvent) {
        clientDisconnectedEvent.getClass();
        if (this.eventTypeCase_ != 4 || this.eventType_ == ClientDisconnectedEvent.getDefaultInstance()) {
            this.eventType_ = clientDisconnectedEvent;
        } else {
            this.eventType_ = ((ClientDisconnectedEvent.Builder) ClientDisconnectedEvent.newBuilder((ClientDisconnectedEvent) this.eventType_).mergeFrom(clientDisconnectedEvent)).buildPartial();
        }
        this.eventTypeCase_ = 4;
    }

    private void clearClientDisconnected() {
        if (this.eventTypeCase_ == 4) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasRollAgain() {
        return this.eventTypeCase_ == 5;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public RollDiceAgainEvent getRollAgain() {
        if (this.eventTypeCase_ == 5) {
            return (RollDiceAgainEvent) this.eventType_;
        }
        return RollDiceAgainEvent.getDefaultInstance();
    }

    private void setRollAgain(RollDiceAgainEvent rollDiceAgainEvent) {
        rollDiceAgainEvent.getClass();
        this.eventType_ = rollDiceAgainEvent;
        this.eventTypeCase_ = 5;
    }

    private void mergeRollAgain(RollDiceAgainEvent rollDiceAgainEvent) {
        rollDiceAgainEvent.getClass();
        if (this.eventTypeCase_ != 5 || this.eventType_ == RollDiceAgainEvent.getDefaultInstance()) {
            this.eventType_ = rollDiceAgainEvent;
        } else {
            this.eventType_ = ((RollDiceAgainEvent.Builder) RollDiceAgainEvent.newBuilder((RollDiceAgainEvent) this.eventType_).mergeFrom(rollDiceAgainEvent)).buildPartial();
        }
        this.eventTypeCase_ = 5;
    }

    private void clearRollAgain() {
        if (this.eventTypeCase_ == 5) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasNextTurn() {
        return this.eventTypeCase_ == 6;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public NextTurnEvent getNextTurn() {
        if (this.eventTypeCase_ == 6) {
            return (NextTurnEvent) this.eventType_;
        }
        return NextTurnEvent.getDefaultInstance();
    }

    private void setNextTurn(NextTurnEvent nextTurnEvent) {
        nextTurnEvent.getClass();
        this.eventType_ = nextTurnEvent;
        this.eventTypeCase_ = 6;
    }

    private void mergeNextTurn(NextTurnEvent nextTurnEvent) {
        nextTurnEvent.getClass();
        if (this.eventTypeCase_ != 6 || this.eventType_ == NextTurnEvent.getDefaultInstance()) {
            this.eventType_ = nextTurnEvent;
        } else {
            this.eventType_ = ((NextTurnEvent.Builder) NextTurnEvent.newBuilder((NextTurnEvent) this.eventType_).mergeFrom(nextTurnEvent)).buildPartial();
        }
        this.eventTypeCase_ = 6;
    }

    private void clearNextTurn() {
        if (this.eventTypeCase_ == 6) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasPlayerReady() {
        return this.eventTypeCase_ == 7;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public PlayerReadyEvent getPlayerReady() {
        if (this.eventTypeCase_ == 7) {
            return (PlayerReadyEvent) this.eventType_;
        }
        return PlayerReadyEvent.getDefaultInstance();
    }

    private void setPlayerReady(PlayerReadyEvent playerReadyEvent) {
        playerReadyEvent.getClass();
        this.eventType_ = playerReadyEvent;
        this.eventTypeCase_ = 7;
    }

    private void mergePlayerReady(PlayerReadyEvent playerReadyEvent) {
        playerReadyEvent.getClass();
        if (this.eventTypeCase_ != 7 || this.eventType_ == PlayerReadyEvent.getDefaultInstance()) {
            this.eventType_ = playerReadyEvent;
        } else {
            this.eventType_ = ((PlayerReadyEvent.Builder) PlayerReadyEvent.newBuilder((PlayerReadyEvent) this.eventType_).mergeFrom(playerReadyEvent)).buildPartial();
        }
        this.eventTypeCase_ = 7;
    }

    private void clearPlayerReady() {
        if (this.eventTypeCase_ == 7) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasSelect() {
        return this.eventTypeCase_ == 8;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public SelectEvent getSelect() {
        if (this.eventTypeCase_ == 8) {
            return (SelectEvent) this.eventType_;
        }
        return SelectEvent.getDefaultInstance();
    }

    private void setSelect(SelectEvent selectEvent) {
        selectEvent.getClass();
        this.eventType_ = selectEvent;
        this.eventTypeCase_ = 8;
    }

    private void mergeSelect(SelectEvent selectEvent) {
        selectEvent.getClass();
        if (this.eventTypeCase_ != 8 || this.eventType_ == SelectEvent.getDefaultInstance()) {
            this.eventType_ = selectEvent;
        } else {
            this.eventType_ = ((SelectEvent.Builder) SelectEvent.newBuilder((SelectEvent) this.eventType_).mergeFrom(selectEvent)).buildPartial();
        }
        this.eventTypeCase_ = 8;
    }

    private void clearSelect() {
        if (this.eventTypeCase_ == 8) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasGameOver() {
        return this.eventTypeCase_ == 9;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public GameOverEvent getGameOver() {
        if (this.eventTypeCase_ == 9) {
            return (GameOverEvent) this.eventType_;
        }
        return GameOverEvent.getDefaultInstance();
    }

    private void setGameOver(GameOverEvent gameOverEvent) {
        gameOverEvent.getClass();
        this.eventType_ = gameOverEvent;
        this.eventTypeCase_ = 9;
    }

    private void mergeGameOver(GameOverEvent gameOverEvent) {
        gameOverEvent.getClass();
        if (this.eventTypeCase_ != 9 || this.eventType_ == GameOverEvent.getDefaultInstance()) {
            this.eventType_ = gameOverEvent;
        } else {
            this.eventType_ = ((GameOverEvent.Builder) GameOverEvent.newBuilder((GameOverEvent) this.eventType_).mergeFrom(gameOverEvent)).buildPartial();
        }
        this.eventTypeCase_ = 9;
    }

    private void clearGameOver() {
        if (this.eventTypeCase_ == 9) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasDcRequest() {
        return this.eventTypeCase_ == 10;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public DcRequestEvent getDcRequest() {
        if (this.eventTypeCase_ == 10) {
            return (DcRequestEvent) this.eventType_;
        }
        return DcRequestEvent.getDefaultInstance();
    }

    private void setDcRequest(DcRequestEvent dcRequestEvent) {
        dcRequestEvent.getClass();
        this.eventType_ = dcRequestEvent;
        this.eventTypeCase_ = 10;
    }

    private void mergeDcRequest(DcRequestEvent dcRequestEvent) {
        dcRequestEvent.getClass();
        if (this.eventTypeCase_ != 10 || this.eventType_ == DcRequestEvent.getDefaultInstance()) {
            this.eventType_ = dcRequestEvent;
        } else {
            this.eventType_ = ((DcRequestEvent.Builder) DcRequestEvent.newBuilder((DcRequestEvent) this.eventType_).mergeFrom(dcRequestEvent)).buildPartial();
        }
        this.eventTypeCase_ = 10;
    }

    private void clearDcRequest() {
        if (this.eventTypeCase_ == 10) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasDcAccept() {
        return this.eventTypeCase_ == 11;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public DcAcceptedEvent getDcAccept() {
        if (this.eventTypeCase_ == 11) {
            return (DcAcceptedEvent) this.eventType_;
        }
        return DcAcceptedEvent.getDefaultInstance();
    }

    private void setDcAccept(DcAcceptedEvent dcAcceptedEvent) {
        dcAcceptedEvent.getClass();
        this.eventType_ = dcAcceptedEvent;
        this.eventTypeCase_ = 11;
    }

    private void mergeDcAccept(DcAcceptedEvent dcAcceptedEvent) {
        dcAcceptedEvent.getClass();
        if (this.eventTypeCase_ != 11 || this.eventType_ == DcAcceptedEvent.getDefaultInstance()) {
            this.eventType_ = dcAcceptedEvent;
        } else {
            this.eventType_ = ((DcAcceptedEvent.Builder) DcAcceptedEvent.newBuilder((DcAcceptedEvent) this.eventType_).mergeFrom(dcAcceptedEvent)).buildPartial();
        }
        this.eventTypeCase_ = 11;
    }

    private void clearDcAccept() {
        if (this.eventTypeCase_ == 11) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public boolean hasDcReject() {
        return this.eventTypeCase_ == 12;
    }

    @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
    public DcRejectedEvent getDcReject() {
        if (this.eventTypeCase_ == 12) {
            return (DcRejectedEvent) this.eventType_;
        }
        return DcRejectedEvent.getDefaultInstance();
    }

    private void setDcReject(DcRejectedEvent dcRejectedEvent) {
        dcRejectedEvent.getClass();
        this.eventType_ = dcRejectedEvent;
        this.eventTypeCase_ = 12;
    }

    private void mergeDcReject(DcRejectedEvent dcRejectedEvent) {
        dcRejectedEvent.getClass();
        if (this.eventTypeCase_ != 12 || this.eventType_ == DcRejectedEvent.getDefaultInstance()) {
            this.eventType_ = dcRejectedEvent;
        } else {
            this.eventType_ = ((DcRejectedEvent.Builder) DcRejectedEvent.newBuilder((DcRejectedEvent) this.eventType_).mergeFrom(dcRejectedEvent)).buildPartial();
        }
        this.eventTypeCase_ = 12;
    }

    private void clearDcReject() {
        if (this.eventTypeCase_ == 12) {
            this.eventTypeCase_ = 0;
            this.eventType_ = null;
        }
    }

    public static Event parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Event parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionLookup) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionLookup);
    }

    public static Event parseFrom(ByteString byteInput) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteInput);
    }

    public static Event parseFrom(ByteString byteInput, ExtensionRegistryLite extensionLookup) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteInput, extensionLookup);
    }

    public static Event parseFrom(CodedInputStream streamInput) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, streamInput);
    }

    public static Event parseFrom(CodedInputStream streamInput, ExtensionRegistryLite extensionLookup) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, streamInput, extensionLookup);
    }

    public static Event parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static Event parseFrom(byte[] bytes, ExtensionRegistryLite extensionLookup) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionLookup);
    }

    public static Event parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Event parseFrom(InputStream inputStream, ExtensionRegistryLite extensionLookup) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionLookup);
    }

    public static Event parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionLookup) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionLookup);
    }

    public static Event parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Event event) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(event);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Event, Builder> implements EventOrBuilder {
        private Builder() {
            super(Event.DEFAULT_INSTANCE);
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public EventTypeCase getEventTypeCase() {
            return ((Event) this.instance).getEventTypeCase();
        }

        public Builder clearEventType() {
            copyOnWrite();
            ((Event) this.instance).clearEventType();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasGameStarted() {
            return ((Event) this.instance).hasGameStarted();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public GameStartedEvent getGameStarted() {
            return ((Event) this.instance).getGameStarted();
        }

        public Builder setGameStarted(GameStartedEvent gameStartedEvent) {
            copyOnWrite();
            ((Event) this.instance).setGameStarted(gameStartedEvent);
            return this;
        }

        public Builder setGameStarted(GameStartedEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setGameStarted((GameStartedEvent) builder.build());
            return this;
        }

        public Builder mergeGameStarted(GameStartedEvent gameStartedEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeGameStarted(gameStartedEvent);
            return this;
        }

        public Builder clearGameStarted() {
            copyOnWrite();
            ((Event) this.instance).clearGameStarted();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasDice() {
            return ((Event) this.instance).hasDice();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public DiceEvent getDice() {
            return ((Event) this.instance).getDice();
        }

        public Builder setDice(DiceEvent diceEvent) {
            copyOnWrite();
            ((Event) this.instance).setDice(diceEvent);
            return this;
        }

        public Builder setDice(DiceEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setDice((DiceEvent) builder.build());
            return this;
        }

        public Builder mergeDice(DiceEvent diceEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeDice(diceEvent);
            return this;
        }

        public Builder clearDice() {
            copyOnWrite();
            ((Event) this.instance).clearDice();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasMove() {
            return ((Event) this.instance).hasMove();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public MoveEvent getMove() {
            return ((Event) this.instance).getMove();
        }

        public Builder setMove(MoveEvent moveEvent) {
            copyOnWrite();
            ((Event) this.instance).setMove(moveEvent);
            return this;
        }

        public Builder setMove(MoveEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setMove((MoveEvent) builder.build());
            return this;
        }

        public Builder mergeMove(MoveEvent moveEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeMove(moveEvent);
            return this;
        }

        public Builder clearMove() {
            copyOnWrite();
            ((Event) this.instance).clearMove();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasClientDisconnected() {
            return ((Event) this.instance).hasClientDisconnected();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public ClientDisconnectedEvent getClientDisconnected() {
            return ((Event) this.instance).getClientDisconnected();
        }

        public Builder setClientDisconnected(ClientDisconnectedEvent clientDisconnectedEvent) {
            copyOnWrite();
            ((Event) this.instance).setClientDisconnected(clientDisconnectedEvent);
            return this;
        }

        public Builder setClientDisconnected(ClientDisconnectedEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setClientDisconnected((ClientDisconnectedEvent) builder.build());
            return this;
        }

        public Builder mergeClientDisconnected(ClientDisconnectedEvent clientDisconnectedEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeClientDisconnected(clientDisconnectedEvent);
            return this;
        }

        public Builder clearClientDisconnected() {
            copyOnWrite();
            ((Event) this.instance).clearClientDisconnected();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasRollAgain() {
            return ((Event) this.instance).hasRollAgain();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public RollDiceAgainEvent getRollAgain() {
            return ((Event) this.instance).getRollAgain();
        }

        public Builder setRollAgain(RollDiceAgainEvent rollDiceAgainEvent) {
            copyOnWrite();
            ((Event) this.instance).setRollAgain(rollDiceAgainEvent);
            return this;
        }

        public Builder setRollAgain(RollDiceAgainEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setRollAgain((RollDiceAgainEvent) builder.build());
            return this;
        }

        public Builder mergeRollAgain(RollDiceAgainEvent rollDiceAgainEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeRollAgain(rollDiceAgainEvent);
            return this;
        }

        public Builder clearRollAgain() {
            copyOnWrite();
            ((Event) this.instance).clearRollAgain();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasNextTurn() {
            return ((Event) this.instance).hasNextTurn();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public NextTurnEvent getNextTurn() {
            return ((Event) this.instance).getNextTurn();
        }

        public Builder setNextTurn(NextTurnEvent nextTurnEvent) {
            copyOnWrite();
            ((Event) this.instance).setNextTurn(nextTurnEvent);
            return this;
        }

        public Builder setNextTurn(NextTurnEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setNextTurn((NextTurnEvent) builder.build());
            return this;
        }

        public Builder mergeNextTurn(NextTurnEvent nextTurnEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeNextTurn(nextTurnEvent);
            return this;
        }

        public Builder clearNextTurn() {
            copyOnWrite();
            ((Event) this.instance).clearNextTurn();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasPlayerReady() {
            return ((Event) this.instance).hasPlayerReady();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public PlayerReadyEvent getPlayerReady() {
            return ((Event) this.instance).getPlayerReady();
        }

        public Builder setPlayerReady(PlayerReadyEvent playerReadyEvent) {
            copyOnWrite();
            ((Event) this.instance).setPlayerReady(playerReadyEvent);
            return this;
        }

        public Builder setPlayerReady(PlayerReadyEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setPlayerReady((PlayerReadyEvent) builder.build());
            return this;
        }

        public Builder mergePlayerReady(PlayerReadyEvent playerReadyEvent) {
            copyOnWrite();
            ((Event) this.instance).mergePlayerReady(playerReadyEvent);
            return this;
        }

        public Builder clearPlayerReady() {
            copyOnWrite();
            ((Event) this.instance).clearPlayerReady();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasSelect() {
            return ((Event) this.instance).hasSelect();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public SelectEvent getSelect() {
            return ((Event) this.instance).getSelect();
        }

        public Builder setSelect(SelectEvent selectEvent) {
            copyOnWrite();
            ((Event) this.instance).setSelect(selectEvent);
            return this;
        }

        public Builder setSelect(SelectEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setSelect((SelectEvent) builder.build());
            return this;
        }

        public Builder mergeSelect(SelectEvent selectEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeSelect(selectEvent);
            return this;
        }

        public Builder clearSelect() {
            copyOnWrite();
            ((Event) this.instance).clearSelect();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasGameOver() {
            return ((Event) this.instance).hasGameOver();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public GameOverEvent getGameOver() {
            return ((Event) this.instance).getGameOver();
        }

        public Builder setGameOver(GameOverEvent gameOverEvent) {
            copyOnWrite();
            ((Event) this.instance).setGameOver(gameOverEvent);
            return this;
        }

        public Builder setGameOver(GameOverEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setGameOver((GameOverEvent) builder.build());
            return this;
        }

        public Builder mergeGameOver(GameOverEvent gameOverEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeGameOver(gameOverEvent);
            return this;
        }

        public Builder clearGameOver() {
            copyOnWrite();
            ((Event) this.instance).clearGameOver();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasDcRequest() {
            return ((Event) this.instance).hasDcRequest();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public DcRequestEvent getDcRequest() {
            return ((Event) this.instance).getDcRequest();
        }

        public Builder setDcRequest(DcRequestEvent dcRequestEvent) {
            copyOnWrite();
            ((Event) this.instance).setDcRequest(dcRequestEvent);
            return this;
        }

        public Builder setDcRequest(DcRequestEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setDcRequest((DcRequestEvent) builder.build());
            return this;
        }

        public Builder mergeDcRequest(DcRequestEvent dcRequestEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeDcRequest(dcRequestEvent);
            return this;
        }

        public Builder clearDcRequest() {
            copyOnWrite();
            ((Event) this.instance).clearDcRequest();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasDcAccept() {
            return ((Event) this.instance).hasDcAccept();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public DcAcceptedEvent getDcAccept() {
            return ((Event) this.instance).getDcAccept();
        }

        public Builder setDcAccept(DcAcceptedEvent dcAcceptedEvent) {
            copyOnWrite();
            ((Event) this.instance).setDcAccept(dcAcceptedEvent);
            return this;
        }

        public Builder setDcAccept(DcAcceptedEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setDcAccept((DcAcceptedEvent) builder.build());
            return this;
        }

        public Builder mergeDcAccept(DcAcceptedEvent dcAcceptedEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeDcAccept(dcAcceptedEvent);
            return this;
        }

        public Builder clearDcAccept() {
            copyOnWrite();
            ((Event) this.instance).clearDcAccept();
            return this;
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public boolean hasDcReject() {
            return ((Event) this.instance).hasDcReject();
        }

        @Override // ir.lorlevio.zalnovio.proto.EventOrBuilder
        public DcRejectedEvent getDcReject() {
            return ((Event) this.instance).getDcReject();
        }

        public Builder setDcReject(DcRejectedEvent dcRejectedEvent) {
            copyOnWrite();
            ((Event) this.instance).setDcReject(dcRejectedEvent);
            return this;
        }

        public Builder setDcReject(DcRejectedEvent.Builder builder) {
            copyOnWrite();
            ((Event) this.instance).setDcReject((DcRejectedEvent) builder.build());
            return this;
        }

        public Builder mergeDcReject(DcRejectedEvent dcRejectedEvent) {
            copyOnWrite();
            ((Event) this.instance).mergeDcReject(dcRejectedEvent);
            return this;
        }

        public Builder clearDcReject() {
            copyOnWrite();
            ((Event) this.instance).clearDcReject();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new Event();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0001\u0000\u0001\f\f\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000\u0007<\u0000\b<\u0000\t<\u0000\n<\u0000\u000b<\u0000\f<\u0000", new Object[]{"eventType_", "eventTypeCase_", GameStartedEvent.class, DiceEvent.class, MoveEvent.class, ClientDisconnectedEvent.class, RollDiceAgainEvent.class, NextTurnEvent.class, PlayerReadyEvent.class, SelectEvent.class, GameOverEvent.class, DcRequestEvent.class, DcAcceptedEvent.class, DcRejectedEvent.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Event.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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
        Event event = new Event();
        DEFAULT_INSTANCE = event;
        GeneratedMessageLite.registerDefaultInstance(Event.class, event);
    }

    public static Event getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
