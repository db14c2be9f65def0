package ir.lorlevio.zalnovio.proto;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class State
        extends GeneratedMessageLite<State, State.Builder>
        implements StateOrBuilder {

    public static final int AUTO_DICE_FIELD_NUMBER = 12;
    public static final int CHECKERS_FIELD_NUMBER = 1;
    public static final int DICE_VALUES_FIELD_NUMBER = 6;
    public static final int DC_DIALOG_FIELD_NUMBER = 15;
    public static final int DC_FIELD_NUMBER = 7;
    public static final int DC_SIDE_FIELD_NUMBER = 8;
    public static final int GAME_FINISHED_DIALOG_FIELD_NUMBER = 16;
    public static final int GAME_STARTED_FIELD_NUMBER = 4;
    public static final int LAST_EVENT_FIELD_NUMBER = 10;
    public static final int MAX_SCORE_FIELD_NUMBER = 5;
    public static final int NAME_FIELD_NUMBER = 18;
    public static final int PLAYERS_FIELD_NUMBER = 2;
    public static final int REVERSED_FIELD_NUMBER = 9;
    public static final int SELECTED_POINT_FIELD_NUMBER = 14;
    public static final int SEQ_ID_FIELD_NUMBER = 11;
    public static final int SHOW_HIGHLIGHTS_FIELD_NUMBER = 13;
    public static final int TURN_FIELD_NUMBER = 3;
    public static final int WINNER_FIELD_NUMBER = 17;
    private static final State DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        State defaultInstance = new State();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(State.class, defaultInstance);
    }

    private boolean autoDice_;
    private int bitField0_;
    private boolean dcDialog_;
    private int dcSide_;
    private int dc_;
    private boolean gameFinishedDialog_;
    private boolean gameStarted_;
    private Event lastEvent_;
    private int maxScore_;
    private boolean reversed_;
    private int selectedPoint_;
    private int seqId_;
    private boolean showHighlights_;
    private int turn_;
    private int winner_;
    private int checkersMemoizedSerializedSize = -1;
    private int diceValuesMemoizedSerializedSize = -1;
    private Internal.IntList checkers_ = GeneratedMessageLite.emptyIntList();
    private Internal.ProtobufList players_ = GeneratedMessageLite.emptyProtobufList();
    private Internal.IntList diceValues_ = GeneratedMessageLite.emptyIntList();
    private String name_ = "";

    private State() {
    }

    private void addAllCheckers(Iterable<? extends Integer> iterable) {
        this.ensureCheckersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.checkers_);
    }

    private void addAllDiceValues(Iterable<? extends Integer> iterable) {
        this.ensureDiceValuesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.diceValues_);
    }

    private void addAllPlayers(Iterable<? extends Player> iterable) {
        this.ensurePlayersIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(iterable, this.players_);
    }

    private void addCheckers(int value) {
        this.ensureCheckersIsMutable();
        this.checkers_.addInt(value);
    }

    private void addDiceValues(int value) {
        this.ensureDiceValuesIsMutable();
        this.diceValues_.addInt(value);
    }

    private void addPlayers(int index, Player player) {
        Objects.requireNonNull(player);
        this.ensurePlayersIsMutable();
        this.players_.add(index, player);
    }

    private void addPlayers(Player player) {
        Objects.requireNonNull(player);
        this.ensurePlayersIsMutable();
        this.players_.add(player);
    }

    private void clearAutoDice() {
        this.autoDice_ = false;
    }

    private void clearCheckers() {
        this.checkers_ = GeneratedMessageLite.emptyIntList();
    }

    private void clearDc() {
        this.dc_ = 0;
    }

    private void clearDcDialog() {
        this.dcDialog_ = false;
    }

    private void clearDcSide() {
        this.dcSide_ = 0;
    }

    private void clearDiceValues() {
        this.diceValues_ = GeneratedMessageLite.emptyIntList();
    }

    private void clearGameFinishedDialog() {
        this.gameFinishedDialog_ = false;
    }

    private void clearGameStarted() {
        this.gameStarted_ = false;
    }

    private void clearLastEvent() {
        this.lastEvent_ = null;
        this.bitField0_ &= -2;
    }

    private void clearMaxScore() {
        this.maxScore_ = 0;
    }

    private void clearName() {
        this.name_ = State.getDefaultInstance().getName();
    }

    private void clearPlayers() {
        this.players_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void clearReversed() {
        this.reversed_ = false;
    }

    private void clearSelectedPoint() {
        this.selectedPoint_ = 0;
    }

    private void clearSeqId() {
        this.seqId_ = 0;
    }

    private void clearShowHighlights() {
        this.showHighlights_ = false;
    }

    private void clearTurn() {
        this.turn_ = 0;
    }

    private void clearWinner() {
        this.winner_ = 0;
    }

    private void ensureCheckersIsMutable() {
        Internal.IntList list = this.checkers_;
        if (!list.isModifiable()) {
            this.checkers_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void ensureDiceValuesIsMutable() {
        Internal.IntList list = this.diceValues_;
        if (!list.isModifiable()) {
            this.diceValues_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    private void ensurePlayersIsMutable() {
        Internal.ProtobufList list = this.players_;
        if (!list.isModifiable()) {
            this.players_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static State getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeLastEvent(Event event) {
        Objects.requireNonNull(event);
        Event current = this.lastEvent_;
        this.lastEvent_ = current != null && current != Event.getDefaultInstance() ? (Event) ((Event.Builder) Event.newBuilder(this.lastEvent_).mergeFrom(event)).buildPartial() : event;
        this.bitField0_ |= 0x1;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removePlayers(int index) {
        this.ensurePlayersIsMutable();
        this.players_.remove(index);
    }

    private void setAutoDice(boolean value) {
        this.autoDice_ = value;
    }

    private void setCheckers(int index, int value) {
        this.ensureCheckersIsMutable();
        this.checkers_.setInt(index, value);
    }

    private void setDc(int value) {
        this.dc_ = value;
    }

    private void setDcDialog(boolean value) {
        this.dcDialog_ = value;
    }

    private void setDcSide(int value) {
        this.dcSide_ = value;
    }

    private void setDiceValues(int index, int value) {
        this.ensureDiceValuesIsMutable();
        this.diceValues_.setInt(index, value);
    }

    private void setGameFinishedDialog(boolean value) {
        this.gameFinishedDialog_ = value;
    }

    private void setGameStarted(boolean value) {
        this.gameStarted_ = value;
    }

    private void setLastEvent(Event event) {
        Objects.requireNonNull(event);
        this.lastEvent_ = event;
        this.bitField0_ |= 0x1;
    }

    private void setMaxScore(int value) {
        this.maxScore_ = value;
    }

    private void setName(String value) {
        Objects.requireNonNull(value);
        this.name_ = value;
    }

    private void setNameBytes(ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.name_ = bytes.toStringUtf8();
    }

    private void setPlayers(int index, Player player) {
        Objects.requireNonNull(player);
        this.ensurePlayersIsMutable();
        this.players_.set(index, player);
    }

    private void setReversed(boolean value) {
        this.reversed_ = value;
    }

    private void setSelectedPoint(int value) {
        this.selectedPoint_ = value;
    }

    private void setSeqId(int value) {
        this.seqId_ = value;
    }

    private void setShowHighlights(boolean value) {
        this.showHighlights_ = value;
    }

    private void setTurn(int value) {
        this.turn_ = value;
    }

    private void setWinner(int value) {
        this.winner_ = value;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(State state) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(state);
    }

    public static State parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static State parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static State parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static State parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public static State parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static State parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static State parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static State parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static State parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static State parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static State parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static State parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new State();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Field names in the order the encoded message info refers to them
                Object[] objectArray = new Object[]{"bitField0_", "checkers_", "players_", Player.class, "turn_", "gameStarted_", "maxScore_", "diceValues_", "dc_", "dcSide_", "reversed_", "lastEvent_", "seqId_", "autoDice_", "showHighlights_", "selectedPoint_", "dcDialog_", "gameFinishedDialog_", "winner_", "name_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0012\u0000\u0001\u0001\u0012\u0012\u0000\u0003\u0000\u0001/\u0002\u001b\u0003\u000f\u0004\u0007\u0005\u000b\u0006/\u0007\u000f\b\u000f\t\u0007\n\u1009\u0000\u000b\u000b\f\u0007\r\u0007\u000e\u000f\u000f\u0007\u0010\u0007\u0011\u000f\u0012\u0208", objectArray);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (State.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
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
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public boolean getAutoDice() {
        return this.autoDice_;
    }

    @Override
    public int getCheckers(int index) {
        return this.checkers_.getInt(index);
    }

    @Override
    public int getCheckersCount() {
        return this.checkers_.size();
    }

    @Override
    public List<Integer> getCheckersList() {
        return this.checkers_;
    }

    @Override
    public int getDc() {
        return this.dc_;
    }

    @Override
    public boolean getDcDialog() {
        return this.dcDialog_;
    }

    @Override
    public int getDcSide() {
        return this.dcSide_;
    }

    @Override
    public int getDiceValues(int index) {
        return this.diceValues_.getInt(index);
    }

    @Override
    public int getDiceValuesCount() {
        return this.diceValues_.size();
    }

    @Override
    public List<Integer> getDiceValuesList() {
        return this.diceValues_;
    }

    @Override
    public boolean getGameFinishedDialog() {
        return this.gameFinishedDialog_;
    }

    @Override
    public boolean getGameStarted() {
        return this.gameStarted_;
    }

    @Override
    public Event getLastEvent() {
        Event event = this.lastEvent_;
        if (event == null) {
            event = Event.getDefaultInstance();
        }
        return event;
    }

    @Override
    public int getMaxScore() {
        return this.maxScore_;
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
    public Player getPlayers(int index) {
        return (Player) this.players_.get(index);
    }

    @Override
    public int getPlayersCount() {
        return this.players_.size();
    }

    @Override
    public List<Player> getPlayersList() {
        return this.players_;
    }

    public PlayerOrBuilder getPlayersOrBuilder(int index) {
        return (PlayerOrBuilder) this.players_.get(index);
    }

    public List<? extends PlayerOrBuilder> getPlayersOrBuilderList() {
        return this.players_;
    }

    @Override
    public boolean getReversed() {
        return this.reversed_;
    }

    @Override
    public int getSelectedPoint() {
        return this.selectedPoint_;
    }

    @Override
    public int getSeqId() {
        return this.seqId_;
    }

    @Override
    public boolean getShowHighlights() {
        return this.showHighlights_;
    }

    @Override
    public int getTurn() {
        return this.turn_;
    }

    @Override
    public int getWinner() {
        return this.winner_;
    }

    @Override
    public boolean hasLastEvent() {
        boolean present = (this.bitField0_ & 0x1) != 0;
        return present;
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<State, Builder>
            implements StateOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public boolean getAutoDice() {
            return ((State) this.instance).getAutoDice();
        }

        @Override
        public int getCheckers(int index) {
            return ((State) this.instance).getCheckers(index);
        }

        @Override
        public int getCheckersCount() {
            return ((State) this.instance).getCheckersCount();
        }

        @Override
        public List<Integer> getCheckersList() {
            return Collections.unmodifiableList(((State) this.instance).getCheckersList());
        }

        @Override
        public int getDc() {
            return ((State) this.instance).getDc();
        }

        @Override
        public boolean getDcDialog() {
            return ((State) this.instance).getDcDialog();
        }

        @Override
        public int getDcSide() {
            return ((State) this.instance).getDcSide();
        }

        @Override
        public int getDiceValues(int index) {
            return ((State) this.instance).getDiceValues(index);
        }

        @Override
        public int getDiceValuesCount() {
            return ((State) this.instance).getDiceValuesCount();
        }

        @Override
        public List<Integer> getDiceValuesList() {
            return Collections.unmodifiableList(((State) this.instance).getDiceValuesList());
        }

        @Override
        public boolean getGameFinishedDialog() {
            return ((State) this.instance).getGameFinishedDialog();
        }

        @Override
        public boolean getGameStarted() {
            return ((State) this.instance).getGameStarted();
        }

        @Override
        public Event getLastEvent() {
            return ((State) this.instance).getLastEvent();
        }

        @Override
        public int getMaxScore() {
            return ((State) this.instance).getMaxScore();
        }

        @Override
        public String getName() {
            return ((State) this.instance).getName();
        }

        @Override
        public ByteString getNameBytes() {
            return ((State) this.instance).getNameBytes();
        }

        @Override
        public Player getPlayers(int index) {
            return ((State) this.instance).getPlayers(index);
        }

        @Override
        public int getPlayersCount() {
            return ((State) this.instance).getPlayersCount();
        }

        @Override
        public List<Player> getPlayersList() {
            return Collections.unmodifiableList(((State) this.instance).getPlayersList());
        }

        @Override
        public boolean getReversed() {
            return ((State) this.instance).getReversed();
        }

        @Override
        public int getSelectedPoint() {
            return ((State) this.instance).getSelectedPoint();
        }

        @Override
        public int getSeqId() {
            return ((State) this.instance).getSeqId();
        }

        @Override
        public boolean getShowHighlights() {
            return ((State) this.instance).getShowHighlights();
        }

        @Override
        public int getTurn() {
            return ((State) this.instance).getTurn();
        }

        @Override
        public int getWinner() {
            return ((State) this.instance).getWinner();
        }

        @Override
        public boolean hasLastEvent() {
            return ((State) this.instance).hasLastEvent();
        }

        public Builder addAllCheckers(Iterable<? extends Integer> iterable) {
            this.copyOnWrite();
            ((State) this.instance).addAllCheckers(iterable);
            return this;
        }

        public Builder addAllDiceValues(Iterable<? extends Integer> iterable) {
            this.copyOnWrite();
            ((State) this.instance).addAllDiceValues(iterable);
            return this;
        }

        public Builder addAllPlayers(Iterable<? extends Player> iterable) {
            this.copyOnWrite();
            ((State) this.instance).addAllPlayers(iterable);
            return this;
        }

        public Builder addCheckers(int value) {
            this.copyOnWrite();
            ((State) this.instance).addCheckers(value);
            return this;
        }

        public Builder addDiceValues(int value) {
            this.copyOnWrite();
            ((State) this.instance).addDiceValues(value);
            return this;
        }

        public Builder addPlayers(int index, Player.Builder builder) {
            this.copyOnWrite();
            ((State) this.instance).addPlayers(index, (Player) builder.build());
            return this;
        }

        public Builder addPlayers(int index, Player player) {
            this.copyOnWrite();
            ((State) this.instance).addPlayers(index, player);
            return this;
        }

        public Builder addPlayers(Player.Builder builder) {
            this.copyOnWrite();
            ((State) this.instance).addPlayers((Player) builder.build());
            return this;
        }

        public Builder addPlayers(Player player) {
            this.copyOnWrite();
            ((State) this.instance).addPlayers(player);
            return this;
        }

        public Builder clearAutoDice() {
            this.copyOnWrite();
            ((State) this.instance).clearAutoDice();
            return this;
        }

        public Builder clearCheckers() {
            this.copyOnWrite();
            ((State) this.instance).clearCheckers();
            return this;
        }

        public Builder clearDc() {
            this.copyOnWrite();
            ((State) this.instance).clearDc();
            return this;
        }

        public Builder clearDcDialog() {
            this.copyOnWrite();
            ((State) this.instance).clearDcDialog();
            return this;
        }

        public Builder clearDcSide() {
            this.copyOnWrite();
            ((State) this.instance).clearDcSide();
            return this;
        }

        public Builder clearDiceValues() {
            this.copyOnWrite();
            ((State) this.instance).clearDiceValues();
            return this;
        }

        public Builder clearGameFinishedDialog() {
            this.copyOnWrite();
            ((State) this.instance).clearGameFinishedDialog();
            return this;
        }

        public Builder clearGameStarted() {
            this.copyOnWrite();
            ((State) this.instance).clearGameStarted();
            return this;
        }

        public Builder clearLastEvent() {
            this.copyOnWrite();
            ((State) this.instance).clearLastEvent();
            return this;
        }

        public Builder clearMaxScore() {
            this.copyOnWrite();
            ((State) this.instance).clearMaxScore();
            return this;
        }

        public Builder clearName() {
            this.copyOnWrite();
            ((State) this.instance).clearName();
            return this;
        }

        public Builder clearPlayers() {
            this.copyOnWrite();
            ((State) this.instance).clearPlayers();
            return this;
        }

        public Builder clearReversed() {
            this.copyOnWrite();
            ((State) this.instance).clearReversed();
            return this;
        }

        public Builder clearSelectedPoint() {
            this.copyOnWrite();
            ((State) this.instance).clearSelectedPoint();
            return this;
        }

        public Builder clearSeqId() {
            this.copyOnWrite();
            ((State) this.instance).clearSeqId();
            return this;
        }

        public Builder clearShowHighlights() {
            this.copyOnWrite();
            ((State) this.instance).clearShowHighlights();
            return this;
        }

        public Builder clearTurn() {
            this.copyOnWrite();
            ((State) this.instance).clearTurn();
            return this;
        }

        public Builder clearWinner() {
            this.copyOnWrite();
            ((State) this.instance).clearWinner();
            return this;
        }

        public Builder mergeLastEvent(Event event) {
            this.copyOnWrite();
            ((State) this.instance).mergeLastEvent(event);
            return this;
        }

        public Builder removePlayers(int index) {
            this.copyOnWrite();
            ((State) this.instance).removePlayers(index);
            return this;
        }

        public Builder setAutoDice(boolean value) {
            this.copyOnWrite();
            ((State) this.instance).setAutoDice(value);
            return this;
        }

        public Builder setCheckers(int index, int value) {
            this.copyOnWrite();
            ((State) this.instance).setCheckers(index, value);
            return this;
        }

        public Builder setDc(int value) {
            this.copyOnWrite();
            ((State) this.instance).setDc(value);
            return this;
        }

        public Builder setDcDialog(boolean value) {
            this.copyOnWrite();
            ((State) this.instance).setDcDialog(value);
            return this;
        }

        public Builder setDcSide(int value) {
            this.copyOnWrite();
            ((State) this.instance).setDcSide(value);
            return this;
        }

        public Builder setDiceValues(int index, int value) {
            this.copyOnWrite();
            ((State) this.instance).setDiceValues(index, value);
            return this;
        }

        public Builder setGameFinishedDialog(boolean value) {
            this.copyOnWrite();
            ((State) this.instance).setGameFinishedDialog(value);
            return this;
        }

        public Builder setGameStarted(boolean value) {
            this.copyOnWrite();
            ((State) this.instance).setGameStarted(value);
            return this;
        }

        public Builder setLastEvent(Event.Builder builder) {
            this.copyOnWrite();
            ((State) this.instance).setLastEvent((Event) builder.build());
            return this;
        }

        public Builder setLastEvent(Event event) {
            this.copyOnWrite();
            ((State) this.instance).setLastEvent(event);
            return this;
        }

        public Builder setMaxScore(int value) {
            this.copyOnWrite();
            ((State) this.instance).setMaxScore(value);
            return this;
        }

        public Builder setName(String value) {
            this.copyOnWrite();
            ((State) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString bytes) {
            this.copyOnWrite();
            ((State) this.instance).setNameBytes(bytes);
            return this;
        }

        public Builder setPlayers(int index, Player.Builder builder) {
            this.copyOnWrite();
            ((State) this.instance).setPlayers(index, (Player) builder.build());
            return this;
        }

        public Builder setPlayers(int index, Player player) {
            this.copyOnWrite();
            ((State) this.instance).setPlayers(index, player);
            return this;
        }

        public Builder setReversed(boolean value) {
            this.copyOnWrite();
            ((State) this.instance).setReversed(value);
            return this;
        }

        public Builder setSelectedPoint(int value) {
            this.copyOnWrite();
            ((State) this.instance).setSelectedPoint(value);
            return this;
        }

        public Builder setSeqId(int value) {
            this.copyOnWrite();
            ((State) this.instance).setSeqId(value);
            return this;
        }

        public Builder setShowHighlights(boolean value) {
            this.copyOnWrite();
            ((State) this.instance).setShowHighlights(value);
            return this;
        }

        public Builder setTurn(int value) {
            this.copyOnWrite();
            ((State) this.instance).setTurn(value);
            return this;
        }

        public Builder setWinner(int value) {
            this.copyOnWrite();
            ((State) this.instance).setWinner(value);
            return this;
        }
    }
}
