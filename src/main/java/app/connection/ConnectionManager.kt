/*
 * Manages device links through one ScanController per connection type: it scans for devices,
 * connects to them and runs a HandshakeSession over the connected link. Callbacks from the
 * controllers, from each connect attempt and from the session become Event objects on an unbounded
 * queue. A single coroutine drains that queue, moves `state` through DISCONNECTED, CONNECTING and
 * JOINED, and reports outcomes to Callback. Each connect attempt gets a random id and suspends
 * until the loop resumes it on the session's first data, or fails it on an error.
 * `setPendingDataBytes` must be called before a link connects, because each new session is built
 * from those bytes.
 */
package app.connection

import android.content.Context
import app.network.JoinException
import errors.ConnectionCancelledException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import scanner.ConnectCallback
import scanner.DataCallback
import scanner.ScanCallback
import scanner.ScanController
import util.randomString

/**
 * Each controller in `clients` is keyed by its connection type, and every event it raises is
 * tagged with that key. Construction registers data callbacks on all controllers, starts their
 * scan loops and starts the event loop.
 */
class ConnectionManager(
    private val clients: ConcurrentHashMap<ConnectionType, ScanController>,
    callback: Callback
) {
    /**
     * Handshake session of the current link. It is replaced when a Connected event is adopted and
     * closed on every teardown path, and it stays null until the first link connects.
     */
    private var session: HandshakeSession? = null
    /**
     * Bytes handed to each new session. They must be non-null when a Connected event is adopted,
     * or the `!!` in the event loop throws there.
     */
    private var pendingData: ByteArray? = null
    /**
     * Id of the adopted connect attempt. Connected, ConnectFailed, DataReceived and SendFailed
     * events carrying any other id are ignored.
     */
    private var currentConnectionId: String? = null
    /** The `connect` call of the adopted attempt, failed when its link stops before the join. */
    private var pendingConnect: CancellableContinuation<Unit>? = null
    /**
     * All event handling runs on this one coroutine scope, so `state`, `session` and
     * `currentConnectionId` are only changed from the single loop below and need no locking.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Holds up to 1000 outgoing messages, and DROP_OLDEST makes `trySend` always succeed. When
     * 1000 messages are unread, adding one more discards the oldest.
     */
    private val sendQueue = Channel<Message>(1000, BufferOverflow.DROP_OLDEST)
    /**
     * Unbounded, so `trySend` from callbacks never blocks the caller and no event is lost under a
     * burst of ack or message events.
     */
    private val eventQueue = Channel<Event>(Channel.UNLIMITED)
    /**
     * DISCONNECTED at start, CONNECTING once a Connecting event is adopted, and JOINED after the
     * handshake's first data.
     */
    private var state = State.DISCONNECTED
    private val channelLabel = "connection channel"
    /**
     * Lets only one `connect` run at a time. Because `connect` uses `tryLock`, a second caller
     * fails at once instead of queueing.
     */
    private val mutex = Mutex()

    init {
        // Makes this instance the one the companion returns. A later construction replaces it, and
        // `close` clears it only while it still points here.
        running = this
    }



    private fun updateState(s: State) {
        state = s
    }

    init {
        // Each controller's callbacks carry its own connection type, so the loop can later
        // disconnect or query the matching controller.
        for ((connectionType, controller) in clients) {
            controller.setDataCallback(object : DataCallback {
                override fun onMessage(message: Message) {
                    eventQueue.trySend(Event.MessageReceived(connectionType, message))
                }

                override fun onAck(id: Int, nonce: Int) {
                    eventQueue.trySend(Event.Acked(connectionType, id, nonce))
                }

                override fun onStop() {
                    eventQueue.trySend(Event.Stop(connectionType))
                }
            })
            controller.startScanLoop()
        }

        // The only consumer of `eventQueue`, so events are handled one at a time in queue order.
        // It runs until the queue is closed or `scope` is cancelled.
        scope.launch {
            for (event in eventQueue) {
                when (event) {
                    is Event.Connecting -> {
                        // A new attempt is adopted unless another is still connecting; it takes
                        // over a joined link. Its id becomes `currentConnectionId`, and later
                        // events carrying any other id are ignored as stale.
                        if (state != State.CONNECTING) {
                            currentConnectionId = event.connectionId
                            pendingConnect = event.cont
                            updateState(State.CONNECTING)
                        }
                    }
                    is Event.Connected -> {
                        // The cancelled branch covers a caller that went away before the link came
                        // up, so the new link is dropped at once. A Connected event that arrives
                        // after the attempt already left CONNECTING builds no session.
                        if (event.connectionId == currentConnectionId) {
                            if (event.cont.isCancelled) {
                                clients[event.connectionType]?.disconnect()
                                session?.close()
                                updateState(State.DISCONNECTED)
                            } else if (state == State.CONNECTING) {
                                // Closing the previous session before replacing it keeps two
                                // sessions from running over links at once.
                                session?.close()
                                // The session captures this attempt's continuation and id, so its
                                // data and failure events can be matched against
                                // `currentConnectionId` later. `pendingData` must have been set
                                // through `setPendingDataBytes` before a connection reaches this
                                // point.
                                session = HandshakeSession(
                                    false,
                                    scope,
                                    pendingData!!,
                                    { message: Message -> clients[event.connectionType]?.sendMessage(message) },
                                    { message: Message -> sendQueue.trySend(message) },
                                    { e: Throwable ->
                                        eventQueue.trySend(
                                            Event.Error(event.connectionType, e as? Exception ?: Exception(e), event.cont)
                                        )
                                    },
                                    { data: ByteArray ->
                                        eventQueue.trySend(
                                            Event.DataReceived(event.connectionType, data, event.cont, event.connectionId)
                                        )
                                    },
                                    { e: Exception ->
                                        eventQueue.trySend(
                                            Event.SendFailed(event.connectionType, e, event.cont, event.connectionId)
                                        )
                                    },
                                    null
                                )
                            }
                        }

                    }
                    is Event.Disconnected -> {
                        // Disconnected is posted when a connect's continuation is cancelled, for
                        // example by `withTimeout` in `scanAndConnect`. Its id is not checked, so
                        // it resets whatever attempt or link is current and reports according to
                        // the state at that moment.
                        clients[event.connectionType]?.cancelConnect()
                        session?.close()
                        if (state == State.CONNECTING) {
                            callback.onConnectFailed(event.connectionType, ConnectionCancelledException())
                        } else if (state == State.JOINED) {
                            callback.onDisconnected(event.connectionType, null)
                        }
                        updateState(State.DISCONNECTED)
                    }

                    is Event.ConnectFailed -> {
                        // Only the adopted attempt, still waiting and still CONNECTING, is failed.
                        // State goes to DISCONNECTED before the callback and resume, so the caller
                        // sees the reset state when `connect` throws.
                        if (event.connectionId == currentConnectionId && event.cont.isActive && state == State.CONNECTING) {
                            updateState(State.DISCONNECTED)
                            clients[event.connectionType]?.disconnect()
                            session?.close()
                            callback.onConnectFailed(event.connectionType, event.error)
                            if (event.cont.isActive) {
                                event.cont.resumeWithException(event.error)
                            }
                        }
                    }

                    is Event.DataReceived -> {
                        // The first data of the handshake completes the join: `onData`, then
                        // JOINED, then `connect` returns. After that resume the continuation is
                        // neither active nor cancelled, so later DataReceived events for the same
                        // id fall through both branches.
                        if (event.connectionId == currentConnectionId) {
                            if (event.cont.isActive) {
                                if (state == State.CONNECTING) {
                                    callback.onData(event.connectionType, event.data)
                                    updateState(State.JOINED)
                                    event.cont.resume(Unit)
                                }
                            } else if (event.cont.isCancelled) {
                                // Data that arrives for an attempt whose caller has already gone
                                // away closes the connection again, so no orphan link stays open;
                                // a link whose connect has returned keeps going.
                                clients[event.connectionType]?.disconnect()
                                session?.close()
                                updateState(State.DISCONNECTED)
                            }
                        }
                    }

                    is Event.SendFailed -> {
                        // During the handshake a send failure fails the waiting `connect` and
                        // reports `onConnectFailed`. Once the continuation has been resumed or
                        // cancelled, the link is torn down with no callback.
                        if (event.connectionId == currentConnectionId) {
                            if (event.cont.isActive) {
                                if (state == State.CONNECTING) {
                                    clients[event.connectionType]?.disconnect()
                                    session?.close()
                                    updateState(State.DISCONNECTED)
                                    callback.onConnectFailed(event.connectionType, event.error)
                                    event.cont.resumeWithException(event.error)
                                }
                            } else {
                                clients[event.connectionType]?.disconnect()
                                session?.close()
                                updateState(State.DISCONNECTED)
                            }
                        }
                    }

                    is Event.MessageReceived -> {
                        // Incoming messages and acks are passed to the session only while a
                        // connection is not DISCONNECTED.
                        if (state != State.DISCONNECTED) {
                            // Hands the message to the session; see `sendToSession`.
                            sendToSession(event.message)
                        }
                    }

                    is Event.Acked -> {
                        if (state != State.DISCONNECTED) {
                            // Acks carry the id and nonce given by the controller and go straight
                            // to the session. Nothing is done when the session is null.
                            session?.onAck(event.id, event.nonce)
                        }
                    }

                    is Event.Error -> {
                        // A joined link reports a disconnect; during the handshake the waiting
                        // connect fails at once.
                        if (state == State.JOINED) {
                            // Error events carry no connection id, so they act on whatever link is
                            // current. In CONNECTING they act only while the carried continuation
                            // is still waiting.
                            clients[event.connectionType]?.disconnect()
                            session?.close()
                            updateState(State.DISCONNECTED)
                            callback.onDisconnected(event.connectionType, event.error)
                        } else if (state == State.CONNECTING && event.cont.isActive) {
                            clients[event.connectionType]?.disconnect()
                            session?.close()
                            updateState(State.DISCONNECTED)
                            callback.onConnectFailed(event.connectionType, event.error)
                            event.cont.resumeWithException(event.error)
                        }
                    }
                    is Event.Stop -> {
                        // Stop is not matched against an attempt id. In CONNECTING it fails
                        // `pendingConnect`, the continuation of the adopted attempt, rather than
                        // the one belonging to the event.
                        if (state != State.DISCONNECTED) {
                            session?.close()
                            // A joined link reports a disconnect; during CONNECTING the waiting
                            // connect fails.
                            if (state == State.JOINED) {
                                callback.onDisconnected(event.connectionType, null)
                            } else if (pendingConnect?.isActive == true) {
                                // Built here because a stop carries no error of its own. The same
                                // instance goes to the callback and to the waiting `connect`.
                                val error = Exception("the link stopped before the join")
                                callback.onConnectFailed(event.connectionType, error)
                                pendingConnect?.resumeWithException(error)
                            }
                            updateState(State.DISCONNECTED)
                        }
                    }
                }
            }
        }

    }


    // Outgoing messages from the session, for the caller to read.
    fun getSendQueue(): Channel<Message> = sendQueue

    /**
     * Does nothing when no session exists, so messages that arrive before a link connects are
     * dropped.
     */
    private fun sendToSession(message: Message) {
        session?.enqueueIncoming(message)
    }



    /**
     * Cancelling `scope` first stops the event loop before the session and controllers are closed.
     * After the channels are closed, `trySend` from late callbacks returns a failed result instead
     * of queueing.
     */
    fun close() {
        if (running === this) running = null
        scope.cancel()
        session?.close()
        clients.values.forEach { it.close() }
        sendQueue.close()
        eventQueue.close()
    }

    /**
     * Throws when this is called, not when the flow is collected, if no controller exists for the
     * type. Each collection starts a new scan with its own buffer of 10 results; a `trySend` that
     * finds the buffer full drops the result. The loop ends only when collection is cancelled,
     * because nothing else closes `results`.
     */
    fun scan(connectionType: ConnectionType): Flow<ScanItem> {
        val controller = clients[connectionType] ?: throw Exception("$connectionType not found in clients")
        return flow {
            val results = Channel<ScanItem>(10)
            try {
                val scanCallback = object : ScanCallback {
                    override fun onResult(result: ScanItem) {
                        results.trySend(result)
                    }
                }
                controller.scan(scanCallback)
                for (result in results) {
                    when (result) {
                        is ScanItem.Error -> {
                            // Scanning pauses until the collector decides whether to resume it
                            controller.stop()
                            // The collector completes `retry`. `true` waits one second and
                            // restarts the scan with the same callback. `false` leaves the scan
                            // stopped while the loop keeps waiting on `results`.
                            val retry = CompletableDeferred<Boolean>()
                            result.retry = retry
                            emit(result)
                            if (retry.await()) {
                                delay(1000L)
                                controller.scan(scanCallback)
                            }
                        }
                        is ScanItem.Found -> emit(result)
                        is ScanItem.Done -> emit(result)
                    }
                }
            } catch (e: CancellationException) {
                // Stops the controller's scan when collection is cancelled, then rethrows so the
                // cancellation still propagates.
                controller.stop()
                throw e
            } finally {
                // Closing the buffer on every exit makes any later `onResult` from this collection
                // fail its `trySend` instead of queueing.
                results.close()
            }
        }
    }

    /**
     * A timeout of 0 means no limit; a positive value is applied with `withTimeout`, which throws
     * when exceeded. The returned value is the Found emitted by the scan, not `device`. The scan
     * job is cancelled in every exit path, so scanning stops once connect finishes or fails.
     */
    suspend fun scanAndConnect(
        device: ScanItem.Found,
        scanTimeout: Long = 0L,
        connectTimeout: Long = 0L
    ): ScanItem.Found {
        var scanJob: Job? = null
        try {
            val pair = if (scanTimeout > 0L) {
                withTimeout(scanTimeout) { waitForDevice(device) }
            } else {
                waitForDevice(device)
            }
            scanJob = pair.second
            val found = pair.first
            return if (connectTimeout > 0L) {
                withTimeout(connectTimeout) {
                    connect(found)
                    found
                }
            } else {
                connect(found)
                found
            }
        } finally {
            scanJob?.cancel()
        }
    }

    /**
     * The scan is collected in a separate scope on Dispatchers.Default, not as a child of the
     * caller, so it keeps running after the match until the caller cancels the returned job. A
     * match needs the same connection type and address as `target`. The `found` flag stops further
     * results from touching `cont` after one resume.
     */
    private suspend fun waitForDevice(target: ScanItem.Found): Pair<ScanItem.Found, Job> =
        suspendCancellableCoroutine { cont ->
            var job: Job? = null
            job = CoroutineScope(Dispatchers.Default).launch {
                var found = false
                scan(target.connectionType).collect { result ->
                    if (found) return@collect
                    if (result is ScanItem.Found) {
                        if (result.connectionType == target.connectionType && cont.isActive && result.address == target.address) {
                            found = true
                            cont.resume(result to job!!)
                        }
                    } else if (result is ScanItem.Error && cont.isActive) {
                        // Declines the retry so the scan stays stopped, fails the wait with the
                        // scan's exception, then cancels the collecting coroutine.
                        result.retry?.complete(false)
                        found = true
                        cont.resumeWithException(result.exception)
                        cancel()
                    }
                }
            }
            // If the waiting caller is cancelled, for example by the scan timeout, the background
            // scan is cancelled as well.
            cont.invokeOnCancellation { job?.cancel() }
        }


    /**
     * The unlock in `finally` releases the lock whether `connectDevice` returns, throws or is
     * cancelled.
     */
    suspend fun connect(device: ScanItem.Found) {
        if (!mutex.tryLock()) {
            throw Exception("another connection is already in progress")
        }
        try {
            connectDevice(device)
        } finally {
            mutex.unlock()
        }
    }

        private suspend fun connectDevice(device: ScanItem.Found) {
            // A fresh 20-character id per attempt lets the event loop tell this attempt's events
            // from those of earlier attempts.
            val connectionId = randomString(20)
            val controller = clients[device.connectionType]
                ?: throw Exception("could not find the device in local map")
            suspendCancellableCoroutine<Unit> { cont ->
                eventQueue.trySend(Event.Connecting(device.connectionType, connectionId, cont))

                controller.connect(device, object : ConnectCallback {
                    override fun onError(e: Exception) {
                        eventQueue.trySend(Event.ConnectFailed(device.connectionType, e, cont, connectionId))
                    }

                    override fun onConnected() {
                        eventQueue.trySend(Event.Connected(device.connectionType, cont, connectionId))
                    }
                })

                // Cancelling the waiting `connect` posts a Disconnected event, so the loop cancels
                // the controller's connect and resets the state.
                cont.invokeOnCancellation {
                    eventQueue.trySend(Event.Disconnected(device.connectionType, connectionId))
                }
            }

        }

        /**
         * Every event names its connection type. Those raised for a connect attempt also carry its
         * continuation, and most carry its id.
         */
        sealed class Event(val connectionType: ConnectionType) {
            class Connected(
                connectionType: ConnectionType,
                val cont: CancellableContinuation<Unit>,
                val connectionId: String,
            ) : Event(connectionType) {
                override fun toString(): String = "Connected($connectionId)"
            }

            class Connecting(
                connectionType: ConnectionType,
                val connectionId: String,
                val cont: CancellableContinuation<Unit>
            ) : Event(connectionType) {
                override fun toString(): String = "Connecting($connectionId)"
            }

            class Disconnected(connectionType: ConnectionType, private val connectionId: String) : Event(connectionType) {
                override fun toString(): String = "Disconnected($connectionId)"
            }

            class DataReceived(
                connectionType: ConnectionType,
                val data: ByteArray,
                val cont: CancellableContinuation<Unit>,
                val connectionId: String
            ) : Event(connectionType) {
                /**
                 * Decodes the bytes as text in the platform default charset for display only.
                 */
                override fun toString(): String = "DataReceived($connectionId, ${String(data)})"
            }

            class SendFailed(
                connectionType: ConnectionType,
                val error: Exception,
                val cont: CancellableContinuation<Unit>,
                val connectionId: String
            ) : Event(connectionType) {
                /**
                 * For a JoinException the text shows its payload bytes decoded as text instead of
                 * the message.
                 */
                override fun toString(): String =
                    "SendFailed($connectionId, ${if (error is JoinException) String(error.payload) else error.message})"
            }

            class ConnectFailed(
                connectionType: ConnectionType,
                val error: Exception,
                val cont: CancellableContinuation<Unit>,
                val connectionId: String
            ) : Event(connectionType) {
                override fun toString(): String = "ConnectFailed($connectionId, ${error.message})"
            }

            class Stop(connectionType: ConnectionType) : Event(connectionType) {
                override fun toString(): String = "Stop()"
            }


            class Error(
                connectionType: ConnectionType,
                val error: Exception,
                val cont: CancellableContinuation<Unit>
            ) : Event(connectionType) {
                override fun toString(): String = "Error(${error.message})"
            }

            class Acked(connectionType: ConnectionType, val id: Int, val nonce: Int) : Event(connectionType) {
                override fun toString(): String = "Acked()"
            }

            class MessageReceived(connectionType: ConnectionType, val message: Message) : Event(connectionType) {
                override fun toString(): String = "MessageReceived()"
            }

        }

        /**
         * The link states the event loop moves between.
         */
        enum class State { DISCONNECTED, CONNECTING, JOINED }
    /**
     * Called from the event loop coroutine on Dispatchers.IO, one event at a time.
     */
    interface Callback {
        fun onData(connectionType: ConnectionType, data: ByteArray)
        fun onConnectFailed(connectionType: ConnectionType, error: Exception)
        fun onDisconnected(connectionType: ConnectionType, error: Exception?)
    }

    companion object {
        /** The client link made last and not closed yet. */
        @Volatile
        private var running: ConnectionManager? = null

        @JvmStatic
        fun get(context: Context): ConnectionManager? = running

        /**
         * Closes the instance the companion currently holds, which also clears it. Does nothing
         * when none is held.
         */
        @JvmStatic
        fun close(context: Context) {
            running?.close()
        }
    }
    /**
     * Read only when a session is created, so a later call affects only sessions created
     * afterwards.
     */
    fun setPendingDataBytes(data: ByteArray) { pendingData = data }


    /**
     * Wraps the bytes as a DATA message of kind NORMAL for the current session. When no session
     * exists the data is dropped.
     */
    fun sendData(data: ByteArray) {
        session?.enqueueOutgoing(
            Message(
                data = data,
                flag = MessageFlag.DATA,
                kind = MessageKind.NORMAL
            )
        )
    }
}
