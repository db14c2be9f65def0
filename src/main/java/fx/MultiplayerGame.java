package fx;

import go.Seq;
import com.google.protobuf.InvalidProtocolBufferException;
import ir.lorlevio.zalnovio.proto.Action;
import ir.lorlevio.zalnovio.proto.ClientConnectedBundle;
import ir.lorlevio.zalnovio.proto.ClientDisconnectedBundle;
import ir.lorlevio.zalnovio.proto.ClientDisconnectedEvent;
import ir.lorlevio.zalnovio.proto.DcAcceptedEvent;
import ir.lorlevio.zalnovio.proto.DcRejectedEvent;
import ir.lorlevio.zalnovio.proto.DcRequestEvent;
import ir.lorlevio.zalnovio.proto.DiceEvent;
import ir.lorlevio.zalnovio.proto.Event;
import ir.lorlevio.zalnovio.proto.FirstMessage;
import ir.lorlevio.zalnovio.proto.GameOverEvent;
import ir.lorlevio.zalnovio.proto.GameStartedEvent;
import ir.lorlevio.zalnovio.proto.IndexOrError;
import ir.lorlevio.zalnovio.proto.IntArrayBundle;
import ir.lorlevio.zalnovio.proto.MoveBundle;
import ir.lorlevio.zalnovio.proto.MoveEvent;
import ir.lorlevio.zalnovio.proto.NextTurnEvent;
import ir.lorlevio.zalnovio.proto.Player;
import ir.lorlevio.zalnovio.proto.PlayerReadyEvent;
import ir.lorlevio.zalnovio.proto.RollDiceAgainEvent;
import ir.lorlevio.zalnovio.proto.SelectEvent;
import ir.lorlevio.zalnovio.proto.SendStateBundle;
import ir.lorlevio.zalnovio.proto.State;
import java.util.Random;

/**
 * The host's game engine: seats two players and turns their actions into new states, which it
 * hands to every connected player through the LogicInterface. Only the App field takes part in
 * equality.
 */
public final class MultiplayerGame implements Seq.Proxy
{
    static { Fx.touch(); }

    /** The protocol version a joining client's FirstMessage must carry. */
    public static final int PROTO_VERSION = 1;

    private final Random random = new Random();
    private fx.App app;
    private LogicInterface logic;
    /** The state all players see; seq_id grows by one with every state handed out. */
    private State state;
    /** The starting position of every game of the match. */
    private State newState;

    private final int refnum;

    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }

    MultiplayerGame(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }

    public MultiplayerGame() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }

    private static int __New() { return Fx.newRefnum(); }

    /**
     * Starts from the initial state (a saved game or the fresh one) and keeps the new state for
     * the next games of the match. A state without players gets two empty seats; the first
     * player to join sits at index 0 with the host's colour.
     */
    public void newGame(fx.NewGameArgs args) {
        logic = args.getLogic();
        newState = parse(State::parseFrom, args.getNewState());
        State.Builder b = parse(State::parseFrom, args.getInitialState()).toBuilder();
        for (int i = b.getPlayersCount(); i < 2; i++) {
            b.addPlayers(Player.newBuilder().setIndex(i).setColor(i == 0 ? args.getHostColor() : 1 - args.getHostColor()));
        }
        for (int i = 0; i < 2; i++) {
            b.setPlayers(i, b.getPlayers(i).toBuilder().setConnected(false).setClientId(""));
        }
        state = b.build();
    }

    /**
     * Takes a ClientConnectedBundle and returns an IndexOrError. A known uuid gets its seat back,
     * a new one the first free seat.
     */
    public byte[] onPlayerConnected(byte[] data) {
        ClientConnectedBundle bundle = parse(ClientConnectedBundle::parseFrom, data);
        FirstMessage first = bundle.getFirstMessage();
        if (first.getProtoVersion() > PROTO_VERSION) return error("my version is old");
        if (first.getProtoVersion() < PROTO_VERSION) return error("your version is old");
        int seat = seatOf(first.getUuid());
        for (int i = 0; seat < 0 && i < 2; i++) {
            if (state.getPlayers(i).getHashId().isEmpty()) seat = i;
        }
        if (seat < 0) return error("server is full");
        Player player = state.getPlayers(seat).toBuilder().setHashId(first.getUuid())
                .setClientId(bundle.getClientId()).setName(first.getName()).setConnected(true).build();
        push(state.toBuilder().setPlayers(seat, player), null);
        return IndexOrError.newBuilder().setIndex(seat).setColor(player.getColor()).build().toByteArray();
    }

    /** Takes a ClientDisconnectedBundle; the seat stays the player's for a reconnect. */
    public byte[] onPlayerDisconnected(byte[] data) {
        String clientId = parse(ClientDisconnectedBundle::parseFrom, data).getClientId();
        for (int i = 0; i < 2; i++) {
            Player player = state.getPlayers(i);
            if (player.getConnected() && player.getClientId().equals(clientId)) {
                push(state.toBuilder().setPlayers(i, player.toBuilder().setConnected(false)),
                        Event.newBuilder().setClientDisconnected(ClientDisconnectedEvent.newBuilder().setIndex(i)));
                return IndexOrError.newBuilder().setIndex(i).build().toByteArray();
            }
        }
        return error("unknown client");
    }

    /**
     * Takes an Action of a seated player, based on the current seq_id (a ready needs none). An
     * action that does not fit the state hands the current state out again, so the sender drops
     * what it guessed.
     */
    public void onAction(byte[] data) {
        Action action = parse(Action::parseFrom, data);
        int seat = seatOf(action.getUid());
        if (seat < 0) return;
        if (!(action.hasReady() ? readyDone(seat) : action.getStateId() == state.getSeqId() && apply(action, seat))) {
            push(null, null);
        }
    }

    private boolean apply(Action action, int seat) {
        State.Builder b = state.toBuilder();
        boolean mine = seat == b.getTurn();
        if (b.getGameFinishedDialog()) return false;
        if (b.getDcDialog()) {
            if (mine) return false;
            b.setDcDialog(false);
            if (action.hasDcAccepted()) {
                push(b.setDc(b.getDc() * 2).setDcSide(seat), Event.newBuilder().setDcAccept(DcAcceptedEvent.getDefaultInstance()));
                return true;
            }
            if (!action.hasDcRejected()) return false;
            // The doubler wins what the cube stood at before the offer.
            gameOver(b, b.getDc(), Event.newBuilder().setDcReject(DcRejectedEvent.getDefaultInstance()));
            return true;
        }
        if (!mine) return false;
        boolean rolled = b.getGameStarted() && (b.getDiceValues(0) != 0 || b.getDiceValues(1) != 0);
        if (action.hasSelect()) {
            push(b.setSelectedPoint(action.getSelect().getPoint()), Event.newBuilder().setSelect(SelectEvent.getDefaultInstance()));
        } else if (action.hasDice() && !b.getGameStarted()) {
            openingRoll(b, seat);
        } else if (action.hasDice() && !rolled) {
            int d1 = 1 + random.nextInt(6), d2 = 1 + random.nextInt(6);
            for (int i = 0; i < 4; i++) b.setDiceValues(i, i < 2 || d1 == d2 ? (i % 2 == 0 ? d1 : d2) : 0);
            push(b, Event.newBuilder().setDice(DiceEvent.getDefaultInstance()));
            passIfStuck();
        } else if (action.hasDcRequest() && b.getGameStarted() && !rolled && b.getDc() < 64
                && (b.getDcSide() == -1 || b.getDcSide() == seat)) {
            push(b.setDcDialog(true), Event.newBuilder().setDcRequest(DcRequestEvent.getDefaultInstance()));
        } else if (action.hasMove() && rolled) {
            return move(action.getMove().getFrom(), action.getMove().getTo());
        } else {
            return false;
        }
        return true;
    }

    /** Before the game each player rolls one die; the higher starts and plays both. */
    private void openingRoll(State.Builder b, int seat) {
        b.setDiceValues(seat, 1 + random.nextInt(6)).setTurn(1 - seat);
        push(b, Event.newBuilder().setDice(DiceEvent.getDefaultInstance()));
        int mine = b.getDiceValues(seat), other = b.getDiceValues(1 - seat);
        if (other == 0) return;
        b = state.toBuilder();
        if (mine == other) {
            push(b.setDiceValues(0, 0).setDiceValues(1, 0), Event.newBuilder().setRollAgain(RollDiceAgainEvent.getDefaultInstance()));
            return;
        }
        b.setTurn(mine > other ? seat : 1 - seat).setGameStarted(true);
        push(b, Event.newBuilder().setGameStarted(GameStartedEvent.getDefaultInstance()));
        passIfStuck();
    }

    private boolean move(int from, int to) {
        byte[] moved = logic.callMoveCheckerToPoint(MoveBundle.newBuilder().setState(state).setFrom(from).setTo(to).build().toByteArray());
        if (moved.length == 0) return false;
        State.Builder b = parse(State::parseFrom, moved).toBuilder();
        push(b, Event.newBuilder().setMove(MoveEvent.newBuilder().setFrom(from).setTo(to)));
        int turn = state.getTurn();
        if (state.getCheckers(26 + turn) == 15) {
            gameOver(state.toBuilder(), state.getDc() * winFactor(), Event.newBuilder().setGameOver(GameOverEvent.getDefaultInstance()));
        } else {
            passIfStuck();
        }
        return true;
    }

    /** With no checker to move (all dice used or all blocked) the turn passes. */
    private void passIfStuck() {
        IntArrayBundle movable = parse(IntArrayBundle::parseFrom, logic.callGetCheckersToMove(state.toByteArray()));
        if (movable.getValuesCount() > 0) return;
        State.Builder b = state.toBuilder().setTurn(1 - state.getTurn()).setSelectedPoint(-2);
        for (int i = 0; i < 4; i++) b.setDiceValues(i, 0);
        push(b, Event.newBuilder().setNextTurn(NextTurnEvent.getDefaultInstance()));
    }

    /**
     * Counts as the offline game does: triple when the loser still has a checker on the bar or in
     * the winner's home board, double when the loser has borne none off.
     */
    private int winFactor() {
        int loser = 1 - state.getTurn();
        int loserColor = state.getPlayers(loser).getColor();
        int home = zalnovio.rules.ZalnovioRules.isForwardDirection(state) ? 0 : 18;
        boolean inHome = false;
        for (int i = home; i < home + 6; i++) {
            inHome |= zalnovio.rules.ZalnovioRules.getCheckerOwner(state.getCheckers(i)) == loserColor;
        }
        if (state.getCheckers(24 + loser) != 0 || inHome) return 3;
        return state.getCheckers(26 + loser) == 0 ? 2 : 1;
    }

    /** The player whose turn it is wins the game and the points. */
    private void gameOver(State.Builder b, int points, Event.Builder event) {
        int winner = b.getTurn();
        Player player = b.getPlayers(winner);
        b.setPlayers(winner, player.toBuilder().setScore(player.getScore() + points));
        for (int i = 0; i < 4; i++) b.setDiceValues(i, 0);
        push(b.setWinner(winner).setGameFinishedDialog(true).setSelectedPoint(-2), event);
    }

    /**
     * After a game both players say they are ready; then the next game starts from the new
     * state, keeping the scores unless the match is over.
     */
    private boolean readyDone(int seat) {
        if (!state.getGameFinishedDialog()) return false;
        State.Builder b = state.toBuilder().setPlayers(seat, state.getPlayers(seat).toBuilder().setReady(true));
        push(b, Event.newBuilder().setPlayerReady(PlayerReadyEvent.getDefaultInstance()));
        if (!state.getPlayers(1 - seat).getReady()) return true;
        boolean matchOver = false;
        for (Player player : state.getPlayersList()) matchOver |= player.getScore() >= state.getMaxScore();
        b = newState.toBuilder().clearPlayers().setSeqId(state.getSeqId());
        for (Player player : state.getPlayersList()) {
            b.addPlayers(player.toBuilder().setReady(false).setScore(matchOver ? 0 : player.getScore()));
        }
        push(b, null);
        return true;
    }

    /** The seat of the player with this uuid, or -1. */
    private int seatOf(String uuid) {
        for (int i = 0; i < 2; i++) {
            if (!uuid.isEmpty() && state.getPlayers(i).getHashId().equals(uuid)) return i;
        }
        return -1;
    }

    /**
     * Makes b (or, for null, the current state once more) the next state and hands it to every
     * connected player.
     */
    private void push(State.Builder b, Event.Builder event) {
        if (b != null) {
            b.setSeqId(b.getSeqId() + 1);
            if (event == null) b.clearLastEvent(); else b.setLastEvent(event);
            state = b.build();
        }
        for (Player player : state.getPlayersList()) {
            if (player.getConnected()) {
                logic.send(SendStateBundle.newBuilder().setState(state).setClientId(player.getClientId()).build().toByteArray());
            }
        }
    }

    private static byte[] error(String text) {
        return IndexOrError.newBuilder().setErr(text).build().toByteArray();
    }

    private interface Parser<T> {
        T parseFrom(byte[] bytes) throws InvalidProtocolBufferException;
    }

    private static <T> T parse(Parser<T> parser, byte[] bytes) {
        try {
            return parser.parseFrom(bytes);
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void destroy() {
        logic = null;
    }

    public final fx.App getApp() { return app; }

    public final void setApp(fx.App v) { app = v; }

    /**
     * Since App.equals is always true for two Apps, this is true unless exactly one side has a
     * null App.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MultiplayerGame)) {
            return false;
        }
        MultiplayerGame that = (MultiplayerGame)o;
        {
            App v1  = this.getApp();
            App v2  = that.getApp();
            if (v1 == null) {
                if (v2 != null) {
                    return false;
                }
            } else if (!v1 .equals(v2 )) {
                return false;
            }
        }
        return true;
    }

    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {getApp()});
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MultiplayerGame").append("{");
        b.append("App:").append(getApp()).append(",");
        b.append("}");
        return b.toString();
    }
}
