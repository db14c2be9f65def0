/*
 * Hosts one HandshakeSession per connected client on each supplied transport and relays traffic
 * between those sessions and a Callback. Construction gives every Connection a ConnectionListener
 * and connects it, and the listener then creates, feeds and ends sessions as clients come and go.
 * Incoming messages pass through deliver and state pushes through updateState, and both look up
 * the session in pendingSessions under its lock, which also guards earlyMessages. All sessions run
 * on the manager's own coroutine scope, which close cancels.
 */
package app.connection

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import scanner.Connection
import scanner.ConnectionHandler

class HostConnectionManager(
    servers: ConcurrentHashMap<ConnectionType, Connection>,
    callback: Callback
) {
    sealed class Event
    /**
     * Carries one payload from a session's messageTransform to Callback.onResult; the transform
     * stays suspended until result is completed, so a callback that never completes it leaves that
     * transform waiting.
     */
    class MessageDelivery(
        val clientId: String,
        val message: ByteArray,
        val result: CompletableDeferred<StateUpdate>
    )

    class IncomingMessage(
        private val connectionType: ConnectionType?,
        val from: String,
        val message: Message
    )

    data class FatalError(
        val connectionType: ConnectionType,
        val exception: Exception,
        val logMessage: String
    ) : Event()

    /**
     * Value a callback uses to complete MessageDelivery.result; the session's messageTransform
     * returns it.
     */
    class StateUpdate(
        val isRetained: Boolean,
        val message: ByteArray
    )

    interface Callback {
        fun onMessage(
            connectionType: ConnectionType,
            clientId: String,
            message: Message
        )

        fun onError(
            connectionType: ConnectionType,
            exception: Exception,
            logMessage: String
        )

        fun onResult(
            connectionType: ConnectionType,
            result: MessageDelivery
        )

        /**
         * Invoked while pendingSessions is locked, so an implementation must not wait on work that
         * needs that lock.
         */
        fun onDisconnect(
            connectionType: ConnectionType,
            clientId: String
        )
    }

    /**
     * The transports, by type. The map is used as given rather than copied, so entries added to
     * it afterwards are not given a listener or connected. MultiplayerActivityTest reads this
     * field by its name through reflection.
     */
    private var sessions = servers
    /**
     * Live sessions by client id, at most one per client because clientConnected closes and
     * replaces any earlier one; every read and write happens inside synchronized(pendingSessions).
     */
    private val pendingSessions = HashMap<String, HandshakeSession>()
    /** Messages from clients whose handshake does not exist yet; guarded by pendingSessions. */
    private val earlyMessages = HashMap<String, MutableList<Message>>()
    /**
     * Shared by every session so that close can stop all of their coroutines with one cancel.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    init {
        for ((connectionType, connection) in sessions) {
            // The listener is set before connect, so events raised once connecting starts already
            // have a handler.
            connection.setListener(
                ConnectionListener(
                    callback,
                    connectionType,
                    this@HostConnectionManager,
                    connection
                )
            )
            connection.connect()
        }
    }

    fun close() {
        // The scope is cancelled first so session coroutines stop, then transports and finally
        // sessions are closed; close itself reports no onDisconnect.
        scope.cancel()
        for ((_, connection) in sessions) {
            connection.close()
        }
        synchronized(pendingSessions) {
            for ((_, session) in pendingSessions) {
                session.close()
            }
            pendingSessions.clear()
        }
    }

    /**
     * Messages for a client without a session wait until its session starts.
     */
    fun deliver(clientId: String, message: Message) {
        // Lookup and buffering share one lock with clientConnected, so no message can arrive
        // between the session being stored and the early buffer being drained.
        synchronized(pendingSessions) {
            pendingSessions[clientId]?.enqueueIncoming(message)
                ?: earlyMessages.getOrPut(clientId) { ArrayList() }.add(message)
        }
    }

    fun updateState(clientId: String, state: ByteArray) {
        synchronized(pendingSessions) {
            // Unlike deliver, nothing is buffered here: state pushed for a client without a
            // session is dropped.
            pendingSessions[clientId]?.enqueueOutgoing(
                Message(data = state, kind = MessageKind.NORMAL, flag = MessageFlag.DATA)
            )
        }
    }

    /**
     * Bridges one Connection's events to the per-client sessions kept in manager.
     */
    inner class ConnectionListener(
        private val callback: Callback,
        private val connectionType: ConnectionType,
        private val manager: HostConnectionManager,
        private val connection: Connection,
    ) : ConnectionHandler {

        override fun clientConnected(clientId: String) {
            synchronized(manager.pendingSessions) {
                // A reconnect under an id that still has a session closes the old one first,
                // without an onDisconnect for it.
                manager.pendingSessions.remove(clientId)?.close()
                // The host side starts the handshake as initiator, with no join token.
                val session = HandshakeSession(
                    initiator = true,
                    scope = manager.scope,

                    joinToken = null,
                    sendMessage = { message -> connection.send(clientId, message) },
                    receiveMessage = { message -> this.callback.onMessage(connectionType, clientId, message) },
                    onFatalError = {
                        connection.disconnect(clientId)
                        synchronized(manager.pendingSessions) {
                            // Whichever of this path and clientDisconnected removes the session
                            // first reports onDisconnect, so the callback hears of each session's
                            // end once.
                            val session = manager.pendingSessions.remove(clientId)
                            if (session != null) {
                                session.close()
                                this.callback.onDisconnect(connectionType, clientId)
                            }
                        }
                    },
                    onData = null,
                    onFailure = null,
                    messageTransform = { payload: ByteArray ->
                        // Hand the payload to the callback and wait until it reports the result
                        val result = CompletableDeferred<StateUpdate>()
                        this.callback.onResult(connectionType, MessageDelivery(clientId, payload, result))
                        result.await()
                    }
                )
                manager.pendingSessions[clientId] = session
                // Buffered messages keep arrival order: two messages received before the connect
                // are enqueued first and second, ahead of anything deliver passes later, since the
                // lock is still held.
                manager.earlyMessages.remove(clientId)?.forEach { session.enqueueIncoming(it) }
            }
        }

        override fun onMessageReceived(clientId: String, message: Message) {
            manager.deliver(clientId, message)
        }

        override fun onStateAcknowledged(clientId: String, id: Int, nonce: Byte) {
            synchronized(manager.pendingSessions) {
                // Byte.toInt keeps the sign, so a nonce byte 0xFF reaches onAck as -1, not 255;
                // acks for a client without a session are ignored.
                manager.pendingSessions[clientId]?.onAck(id, nonce.toInt())
            }
        }

        override fun onError(tag: String, message: String) {
            // The tag and text form the log message, e.g. tag net and message timeout give "net:
            // timeout".
            this.callback.onError(connectionType, Exception(message), "$tag: $message")
        }

        override fun clientDisconnected(
            clientId: String
        ) {
            synchronized(manager.pendingSessions) {
                // Early messages are dropped even when no session exists yet, so a client that
                // leaves before its handshake leaves nothing buffered.
                manager.earlyMessages.remove(clientId)
                val session = manager.pendingSessions.remove(clientId)
                if (session != null) {
                    session.close()
                    this.callback.onDisconnect(connectionType, clientId)
                }
            }
        }
    }
}
