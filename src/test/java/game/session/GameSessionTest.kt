/*
 * Tests GameSession as a host over a pipe transport held in memory. Each test builds real client
 * ConnectionManagers on PipeClient links, joins them, and watches the states that both sides
 * receive. The host's own player registers and sends its join in init, before start. join hands
 * the client's first message to the manager, connects within 10 s and waits for the welcome.
 * tearDown closes every manager that was made and shuts down the session. The tests cover
 * welcomes, refusals, a lost link, bursts of states, and a full game round checked against the
 * rules engine.
 */
package game.session

import app.connection.ConnectionManager
import app.connection.ConnectionType
import app.connection.Message
import app.connection.MessageFlag
import app.connection.MessageKind
import app.connection.ScanItem
import app.network.JoinException
import fx.MultiplayerGame
import ir.lorlevio.zalnovio.proto.Action
import ir.lorlevio.zalnovio.proto.DcAcceptedAction
import ir.lorlevio.zalnovio.proto.DcRejectedAction
import ir.lorlevio.zalnovio.proto.DcRequestAction
import ir.lorlevio.zalnovio.proto.DiceRequestAction
import ir.lorlevio.zalnovio.proto.Event.EventTypeCase
import ir.lorlevio.zalnovio.proto.FirstMessage
import ir.lorlevio.zalnovio.proto.IntArrayBundle
import ir.lorlevio.zalnovio.proto.MoveAction
import ir.lorlevio.zalnovio.proto.MoveBundle
import ir.lorlevio.zalnovio.proto.ReadyAction
import ir.lorlevio.zalnovio.proto.SelectAction
import ir.lorlevio.zalnovio.proto.State
import ir.lorlevio.zalnovio.proto.WelcomeMessage
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class GameSessionTest {
    private val pipe = PipeHost()
    private val session = GameSession(0, false, 3, false, true, null, "host", null)
    /**
     * Unlimited, so trySend from the session's callback never drops or blocks a state.
     */
    private val hostStates = Channel<State>(Channel.UNLIMITED)
    /**
     * Every manager made by join, closed in tearDown.
     */
    private val managers = ArrayList<ConnectionManager>()

    init {
        session.registerCallback(HOST) { hostStates.trySend(State.parseFrom(it.data)) }
        session.sendWithCallback(HOST, firstMessage(HOST, MultiplayerGame.PROTO_VERSION)) {}
        session.start(ConcurrentHashMap(mapOf(ConnectionType.BLUETOOTH_LE to pipe)))
    }

    @After
    fun tearDown() {
        managers.forEach { it.close() }
        session.shutdown()
    }

    private fun firstMessage(uuid: String, version: Int) =
        FirstMessage.newBuilder().setUuid(uuid).setName(uuid).setProtoVersion(version).build().toByteArray()

    /** Joins as a client through [client]; returns its manager and the host's welcome, which [onData] also sees. */
    private suspend fun join(
        uuid: String,
        version: Int = MultiplayerGame.PROTO_VERSION,
        client: PipeClient = PipeClient(pipe, "AA:$uuid"),
        onData: () -> Unit = {}
    ): Pair<ConnectionManager, ByteArray> {
        val welcome = CompletableDeferred<ByteArray>()
        val manager = ConnectionManager(ConcurrentHashMap(mapOf(ConnectionType.BLUETOOTH_LE to client)),
            object : ConnectionManager.Callback {
                override fun onData(connectionType: ConnectionType, data: ByteArray) {
                    onData()
                    welcome.complete(data)
                }

                override fun onConnectFailed(connectionType: ConnectionType, error: Exception) {}

                override fun onDisconnected(connectionType: ConnectionType, error: Exception?) {}
            })
        managers.add(manager)
        // The first message goes in before connect; its version decides whether the host accepts
        // the join.
        manager.setPendingDataBytes(firstMessage(uuid, version))
        // Connects with a Found item built in place rather than found by a scan; withTimeout turns
        // a connect that hangs into a TimeoutCancellationException.
        withTimeout(10_000) { manager.connect(ScanItem.Found(ConnectionType.BLUETOOTH_LE, "host", "host", 4)) }
        // The welcome can come through onData after connect returns, so it is awaited here.
        return manager to welcome.await()
    }

    @Test
    fun clientJoinsAndGetsItsWelcome() = runBlocking {
        val (manager, bytes) = join(CLIENT)
        val welcome = WelcomeMessage.parseFrom(bytes)
        assertEquals(CLIENT, welcome.uuid)
        // The client takes seat 1, since the host's player joined first in init.
        assertEquals(1, welcome.index)
        assertEquals(1, welcome.color)
        // The state that follows seats both players.
        val state = withTimeout(10_000) { State.parseFrom(manager.getSendQueue().receive().data) }
        assertTrue(state.playersList.all { it.connected })
        assertEquals(CLIENT, state.getPlayers(1).hashId)
    }

    private fun nextState(manager: ConnectionManager) =
        runBlocking { withTimeout(10_000) { State.parseFrom(manager.getSendQueue().receive().data) } }

    /** The host's own player, who has the first turn, selects [point]. */
    private fun hostSelects(point: Int, stateId: Int) {
        val action = Action.newBuilder().setUid(HOST).setStateId(stateId).setSelect(SelectAction.newBuilder().setPoint(point))
        // The host's action goes straight into the session, with no transport in between.
        session.pushMessage(HOST, Message(action.build().toByteArray(), MessageKind.NORMAL, MessageFlag.DATA))
    }

    @Test
    fun joinsWaitingForTheLoopAreEachAnswered() = runBlocking {
        val answers = Channel<Boolean>(Channel.UNLIMITED)
        // A second session that gets both joins before start is called, and no transports at all.
        val other = GameSession(0, false, 3, false, true, null, "host", null)
        for (uuid in listOf(HOST, CLIENT)) {
            other.sendWithCallback(uuid, firstMessage(uuid, MultiplayerGame.PROTO_VERSION)) { answers.trySend(it.isRetained) }
        }
        other.start(ConcurrentHashMap())
        try {
            // Both joins must be answered once the loop runs, each with isRetained true.
            withTimeout(10_000) { assertEquals(listOf(true, true), listOf(answers.receive(), answers.receive())) }
        } finally {
            other.shutdown()
        }
    }

    @Test
    fun statesSentWhileTheClientIsBusyAllArrive() {
        // The client's loop is held up while it takes the welcome, and the host goes on sending.
        var seated = 0
        val (manager, _) = runBlocking {
            join(CLIENT, onData = {
                seated = generateSequence { hostStates.tryReceive().getOrNull() }.last().seqId
                repeat(20) { hostSelects(5 + it % 2, seated + it) }
                Thread.sleep(1_000)
            })
        }
        val seen = ArrayList<Int>()
        // Reads until seqId seated + 20 arrives; the assertion then requires every id from seated
        // on, in order, with none lost or repeated.
        while (seen.lastOrNull() != seated + 20) seen += nextState(manager).seqId
        assertEquals((seated..seated + 20).toList(), seen)
    }

    @Test
    fun aLinkLostBeforeTheJoinFailsTheConnect() = runBlocking {
        try {
            // The pipe drops the link when the JOIN message goes out, so connect must fail with
            // that message rather than keep waiting.
            join(CLIENT, client = PipeClient(pipe, "AA:$CLIENT", linkLost = { it.flag == MessageFlag.JOIN }))
            fail("joined")
        } catch (e: TimeoutCancellationException) {
            fail("the connect still waits")
        } catch (e: Exception) {
            assertEquals("the link stopped before the join", e.message)
        }
    }

    @Test
    fun joinsAreRefusedWhenFullOrOfAnotherVersion() = runBlocking {
        join(CLIENT)
        // With CLIENT seated, versions 2 and 0 are refused on the version check, each message
        // naming the side that is old, and version 1 is refused only because the server is full.
        for ((version, text) in listOf(2 to "my version is old", 0 to "your version is old", 1 to "server is full")) {
            try {
                join("third$version", version)
                fail("joined")
            } catch (e: JoinException) {
                assertEquals(text, e.message)
            }
        }
    }

    @Test
    fun actionsOfBothPlayersComeBackAsTheEngineStates() = runBlocking {
        val (manager, _) = join(CLIENT)
        // A rules adapter with an empty sink, used only to ask the engine for movable checkers and
        // for the state after a move.
        val rules = SinkAdapter(WeakReference { _: String, _: State -> })
        // The newest host state; act stamps each action with its seqId.
        var latest = State.getDefaultInstance()

        // Skips host states until one arrives whose last event is among cases.
        suspend fun await(vararg cases: EventTypeCase): State {
            while (true) {
                val state = withTimeout(10_000) { hostStates.receive() }
                if (state.lastEvent.eventTypeCase in cases) return state
            }
        }

        fun movable(state: State) = IntArrayBundle.parseFrom(rules.callGetCheckersToMove(state.toByteArray())).valuesList

        // Sends seat's action based on the latest state and waits for its event; a turn that
        // cannot go on passes at once.
        suspend fun act(seat: Int, action: Action.Builder, vararg cases: EventTypeCase): State {
            val bytes = action.setUid(if (seat == 0) HOST else CLIENT).setStateId(latest.seqId).build().toByteArray()
            if (seat == 0) {
                session.pushMessage(HOST, Message(bytes, MessageKind.NORMAL, MessageFlag.DATA))
            } else {
                manager.sendData(bytes)
            }
            latest = await(*cases)
            // When a roll leaves no checker movable, the host passes the turn itself, so the
            // next-turn state is awaited as well.
            if (latest.gameStarted && !latest.gameFinishedDialog && latest.diceValuesList.any { it != 0 } && movable(latest).isEmpty()) {
                latest = await(EventTypeCase.NEXT_TURN)
            }
            return latest
        }

        // Plays the first legal move until the turn passes; each state is the one the rules give.
        suspend fun playTurn(seat: Int) {
            while (latest.turn == seat) {
                // Pairs each movable checker with every target from 0 to 23 and 26; a from of -1
                // is sent as 24 + seat.
                val moves = movable(latest).flatMap { from -> ((0..23) + 26).map { to -> (if (from == -1) 24 + seat else from) to to } }
                // Takes the first pair for which the rules return a state.
                val (from, to) = moves.first { rules.callMoveCheckerToPoint(bundle(latest, it)).isNotEmpty() }
                val expected = State.parseFrom(rules.callMoveCheckerToPoint(bundle(latest, from to to)))
                val state = act(seat, Action.newBuilder().setMove(MoveAction.newBuilder().setFrom(from).setTo(to)), EventTypeCase.MOVE, EventTypeCase.NEXT_TURN)
                // The host's board must equal the engine's result for the same move.
                assertEquals(expected.checkersList, state.checkersList)
            }
        }

        // Waits for the first state with no event, then for more until both seats are connected.
        latest = await(EventTypeCase.EVENTTYPE_NOT_SET)
        while (!latest.playersList.all { it.connected }) latest = await(EventTypeCase.EVENTTYPE_NOT_SET)
        // The starting layout, compared again after the rematch.
        val board = latest.checkersList
        while (!latest.gameStarted) {
            // Seat 0 rolls and the turn passes to seat 1; the loop repeats until a state has
            // gameStarted, ROLL_AGAIN being the other outcome.
            assertEquals(1, act(0, Action.newBuilder().setDice(DiceRequestAction.getDefaultInstance()), EventTypeCase.DICE).turn)
            act(1, Action.newBuilder().setDice(DiceRequestAction.getDefaultInstance()), EventTypeCase.GAME_STARTED, EventTypeCase.ROLL_AGAIN)
        }
        // The higher first die starts; for example, dice 5 and 3 make seat 0 the starter.
        val starter = if (latest.getDiceValues(0) > latest.getDiceValues(1)) 0 else 1
        val other = 1 - starter
        playTurn(starter)

        // The other player sends a DcRequest, and the state must then show dcDialog.
        assertTrue(act(other, Action.newBuilder().setDcRequest(DcRequestAction.getDefaultInstance()), EventTypeCase.DC_REQUEST).dcDialog)
        act(starter, Action.newBuilder().setDcAccepted(DcAcceptedAction.getDefaultInstance()), EventTypeCase.DC_ACCEPT)
        // Accepting leaves dc at 2, with dcSide the starter.
        assertEquals(2, latest.dc)
        assertEquals(starter, latest.dcSide)
        // The other player rolls on its turn; a roll with no moves ends in NEXT_TURN.
        act(other, Action.newBuilder().setDice(DiceRequestAction.getDefaultInstance()), EventTypeCase.DICE, EventTypeCase.NEXT_TURN)
        playTurn(other)

        act(starter, Action.newBuilder().setDcRequest(DcRequestAction.getDefaultInstance()), EventTypeCase.DC_REQUEST)
        // Rejecting ends the game: the starter wins and scores 2.
        act(other, Action.newBuilder().setDcRejected(DcRejectedAction.getDefaultInstance()), EventTypeCase.DC_REJECT)
        assertTrue(latest.gameFinishedDialog)
        assertEquals(starter, latest.winner)
        assertEquals(2, latest.getPlayers(starter).score)

        // After both Ready actions the board is back in its starting layout and the score is kept.
        act(other, Action.newBuilder().setReady(ReadyAction.getDefaultInstance()), EventTypeCase.PLAYER_READY)
        act(starter, Action.newBuilder().setReady(ReadyAction.getDefaultInstance()), EventTypeCase.EVENTTYPE_NOT_SET)
        assertFalse(latest.gameStarted)
        assertEquals(board, latest.checkersList)
        assertEquals(2, latest.getPlayers(starter).score)

        // The client saw the same states through the encrypted link.
        var seen = State.getDefaultInstance()
        // The client may lag, so its states are read until it reaches the host's latest seqId,
        // which must then match in full.
        while (seen.seqId < latest.seqId) seen = withTimeout(10_000) { State.parseFrom(manager.getSendQueue().receive().data) }
        assertEquals(latest, seen)
    }

    private fun bundle(state: State, move: Pair<Int, Int>) =
        MoveBundle.newBuilder().setState(state).setFrom(move.first).setTo(move.second).build().toByteArray()

    companion object {
        const val HOST = "host-uid"
        const val CLIENT = "client-uid"
    }
}
