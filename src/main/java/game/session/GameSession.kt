/*
 * Hosts a multiplayer game session: it builds the starting board State, hands it to a
 * MultiplayerGame, and routes the game's state output to connected clients. start() creates a
 * HostConnectionManager whose callbacks only push events onto channels. One coroutine drains those
 * channels with select, so joins, disconnects and actions reach the game one at a time. Outgoing
 * state goes to a locally registered callback when the client id has one, and otherwise to the
 * server. shutdown() stops that coroutine before it destroys the game and closes the channels.
 */
package game.session

import app.connection.HostConnectionManager
import app.connection.Message
import app.connection.MessageFlag
import app.connection.MessageKind
import app.glide.AssetLoader
import app.connection.ConnectionType
import fx.MultiplayerGame
import fx.NewGameArgs
import ir.lorlevio.zalnovio.proto.Action
import ir.lorlevio.zalnovio.proto.ClientConnectedBundle
import ir.lorlevio.zalnovio.proto.ClientDisconnectedBundle
import ir.lorlevio.zalnovio.proto.FirstMessage
import ir.lorlevio.zalnovio.proto.IndexOrError
import ir.lorlevio.zalnovio.proto.State
import ir.lorlevio.zalnovio.proto.WelcomeMessage
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.selects.select
import scanner.Connection

class GameSession(
    hostColor: Int,
    reverse: Boolean,
    maxScore: Int,
    autoDice: Boolean,
    showHighlights: Boolean,
    initial: State?,
    name: String,
    private var listener: ((ConnectionType, Exception, String) -> Unit)?,
) {
    /**
     * The event loop launched in start() is the only job run in this scope, and shutdown() cancels
     * and joins it through the scope's job.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Client ids that receive state in-process; sendToClient checks this map before falling back
     * to the server.
     */
    private val callbacks: HashMap<String, (Message) -> Unit> = HashMap()

    /**
     * Null until start() runs, so state sent to a client without a registered callback before then
     * is dropped by the safe call.
     */
    private var server: HostConnectionManager? = null

    /**
     * Unbounded, so a second sendWithCallback before the loop takes the first is kept and its
     * callback is invoked too.
     */
    private val pendingMessages =
        Channel<PendingMessage>(Channel.UNLIMITED)
    /**
     * trySend fails rather than suspends when this buffer is full, so a delivery arriving while
     * ten are still queued is not enqueued; the same holds for the bounded channels below.
     */
    private val requests =
        Channel<HostConnectionManager.MessageDelivery>(10)
    private val disconnects = Channel<String>(10)
    private val messages =
        Channel<HostConnectionManager.IncomingMessage>(100)
    private val errors =
        Channel<HostConnectionManager.Event>(10)

    private val state: State
    private val game: MultiplayerGame
    /**
     * Kept in a field because SinkAdapter receives only a WeakReference to it, and this field
     * keeps the lambda reachable for the session's lifetime.
     */
    private val stateHandler: (String, State) -> Unit

    init {
        state = State.newBuilder()
            .addAllCheckers(
                // starting checker layout, mirrored to the other side when the board is reversed
                listOf(-2, 0, 0, 0, 0, 5, 0, 3, 0, 0, 0, -5, 5, 0, 0, 0, -3, 0, -5, 0, 0, 0, 0, 2, 0, 0, 0, 0).map {
                    // Negating each entry swaps sides, so with reverse the leading -2 becomes 2
                    // and the 2 at index 23 becomes -2.
                    if (reverse) -it else it
                }
            )
            .setTurn(0)
            .setGameStarted(false)
            .setMaxScore(maxScore)
            .addAllDiceValues(listOf(0, 0, 0, 0))
            .setDc(1)
            .setDcSide(-1)
            .setReversed(reverse)
            .setSeqId(1)
            .setAutoDice(autoDice)
            .setShowHighlights(showHighlights)
            .setSelectedPoint(-2)
            .setWinner(-1)
            .setName(name)
            .build()

        stateHandler = { clientId, s ->
            sendToClient(clientId, s.toByteArray())
        }

        game = MultiplayerGame()

        game.setApp(AssetLoader.INSTANCE.app)
        try {
            val args = NewGameArgs()
            // A supplied initial state is used to resume a game, but newState is always the
            // freshly built starting state.
            args.initialState = (initial ?: state).toByteArray()
            args.hostColor = hostColor
            args.newState = state.toByteArray()
            args.logic = SinkAdapter(WeakReference(stateHandler))

            // Any exception from game setup is printed and swallowed, so the session is still
            // constructed.
            game.newGame(args)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns a client's first bytes into a join: a parse failure or a non-empty err from
     * onPlayerConnected gives StateUpdate(false, reason bytes), while success gives
     * StateUpdate(true, welcome) with the client's uuid echoed plus the color and index assigned
     * by the game.
     */
    private fun handleFirstMessage(id: String, bytes: ByteArray): HostConnectionManager.StateUpdate {
        val firstMessage = try {
            FirstMessage.parseFrom(bytes)
        } catch (e: Exception) {
            return HostConnectionManager.StateUpdate(false, "bad first message".toByteArray())
        }
        val joined = try {
            val connectedBundle = ClientConnectedBundle.newBuilder()
                .setClientId(id)
                .setFirstMessage(firstMessage)
                .build()
            val result = IndexOrError.parseFrom(game.onPlayerConnected(connectedBundle.toByteArray()))
            if (result.err != null && result.err != "") {
                throw Exception(result.err)
            }
            result
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions without a message fall back to their toString(), so the rejection payload
            // always has text.
            return HostConnectionManager.StateUpdate(false, (e.message ?: e.toString()).toByteArray())
        }
        val welcome = WelcomeMessage.newBuilder()
            .setUuid(firstMessage.uuid)
            .setColor(joined.color)
            .setIndex(joined.index)
            .build()
            .toByteArray()
        return HostConnectionManager.StateUpdate(true, welcome)
    }

    private fun processMessage(incoming: HostConnectionManager.IncomingMessage) {
        val message = incoming.message

        try {
            // Parsing only validates the bytes; data that is not an Action is dropped silently,
            // and the game receives the original bytes, not the parsed object.
            Action.parseFrom(message.data)
        } catch (e: Exception) {
            return
        }
        game.onAction(message.data)
    }

    private fun sendToClient(id: String, data: ByteArray) {
        if (callbacks.containsKey(id)) {
            val cb = callbacks[id]!!
            cb(Message(
                data = data,
                kind = MessageKind.NORMAL,
                flag = MessageFlag.DATA
            ))
        } else {
            // Reached for every client id without a local callback.
            server?.updateState(id, data)
        }
    }

    fun shutdown() {
        // Cleared first, so an error event handled during shutdown is no longer reported.
        listener = null

        callbacks.clear()

        // The loop is cancelled and waited for before the game is destroyed and the channels are
        // closed, so neither a queued event nor a running handler reaches the destroyed game.
        runBlocking { scope.coroutineContext.job.cancelAndJoin() }
        game.destroy()

        server?.close()

        // Once closed, trySend from late server callbacks, sendWithCallback or pushMessage just
        // fails, so nothing is queued after shutdown.
        requests.close()
        pendingMessages.close()
        disconnects.close()
        messages.close()
        errors.close()
    }

    /**
     * The connection callbacks run on the server's threads and only enqueue with trySend, so all
     * game calls happen on the loop coroutine.
     */
    fun start(servers: ConcurrentHashMap<ConnectionType, Connection>) {
        server = HostConnectionManager(
            servers,
            object : HostConnectionManager.Callback {
                override fun onMessage(
                    connectionType: ConnectionType,
                    clientId: String,
                    message: Message
                ) {
                    messages.trySend(
                        HostConnectionManager.IncomingMessage(
                            connectionType,
                            clientId,
                            message
                        )
                    )
                }

                override fun onError(
                    connectionType: ConnectionType,
                    exception: Exception,
                    logMessage: String
                ) {
                    errors.trySend(
                        HostConnectionManager.FatalError(
                            connectionType,
                            exception,
                            logMessage
                        )
                    )
                }

                override fun onResult(
                    connectionType: ConnectionType,
                    result: HostConnectionManager.MessageDelivery
                ) {
                    // Each delivery is treated as a join request, and its result is completed with
                    // the handleFirstMessage outcome.
                    requests.trySend(result)
                }

                override fun onDisconnect(connectionType: ConnectionType, clientId: String) {
                    disconnects.trySend(clientId)
                }
            })

        scope.launch {
            var stop = false
            while (true) {
                try {
                    // select takes one ready clause per pass and, when several are ready, prefers
                    // the first listed, so errors win over the queues below it.
                    select<Unit> {
                        errors.onReceive {
                            // fatal error from server, abort
                            when (it) {
                                is HostConnectionManager.FatalError ->
                                    listener?.invoke(it.connectionType, it.exception, it.logMessage)
                            }
                            // Set for any event on the errors channel, whether or not it is a
                            // FatalError, so the loop ends after this pass.
                            stop = true
                        }
                        pendingMessages.onReceive {
                            // The callback runs on the loop coroutine, not on the caller of
                            // sendWithCallback.
                            it.callback(handleFirstMessage(it.clientId, it.message))
                        }
                        requests.onReceive {
                            it.result.complete(handleFirstMessage(it.clientId, it.message))
                        }
                        disconnects.onReceive {
                            try {
                                val bundle = ClientDisconnectedBundle.newBuilder()
                                    .setClientId(it)
                                    .build()
                                // A failed disconnect is only logged and the loop continues.
                                val res = IndexOrError.parseFrom(game.onPlayerDisconnected(bundle.toByteArray()))
                                if (res.err != null && res.err != "") {
                                    throw Exception(res.err)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        messages.onReceive {
                            processMessage(it)
                        }
                    }

                    if (stop) {
                        break
                    }
                } catch (e: Exception) {
                    // Any exception ends the loop, including the CancellationException from
                    // shutdown(), a receive from a closed channel, and errors thrown by the game
                    // inside a handler.
                    break
                }
            }
        }
    }

    /**
     * With the unlimited channel, trySend succeeds until shutdown closes it, so a join queued
     * before start() is handled once the loop runs.
     */
    fun sendWithCallback(clientId: String, data: ByteArray, callback: (HostConnectionManager.StateUpdate) -> Unit) {
        pendingMessages.trySend(
            PendingMessage(
                clientId,
                data,
                callback
            )
        )
    }

    /**
     * A null connection type marks a locally injected message; it passes through the same Action
     * check as network messages.
     */
    fun pushMessage(clientId: String, message: Message) {
        messages.trySend(
            HostConnectionManager.IncomingMessage(
                null,
                clientId,
                message
            )
        )
    }

    /**
     * A later registration for the same id replaces the earlier one, and shutdown() clears them
     * all.
     */
    fun registerCallback(clientId: String, callback: (Message) -> Unit) {
        callbacks[clientId] = callback
    }

    /**
     * Carries a local join request through pendingMessages until the loop hands its result to the
     * callback.
     */
    class PendingMessage(
        val clientId: String,
        val message: ByteArray,
        val callback: (HostConnectionManager.StateUpdate) -> Unit
    )
}
