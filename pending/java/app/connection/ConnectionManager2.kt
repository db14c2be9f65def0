package app.connection

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

internal class ConnectionManager2(
    servers: ConcurrentHashMap<ConnectionType, Connection>,
    callback: Callback
) {
    sealed class Event2
    class MessageDelivery(
        val clientId: String,
        val message: ByteArray,
        val result: CompletableDeferred<Unit>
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
    ) : Event2()

    class StateUpdate(
        val isRetained: Boolean,
        val message: ByteArray
    )

    interface Callback {
        fun onMessage(
            connectionType: ConnectionType,
            from: String,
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

        fun onDisconnect(
            connectionType: ConnectionType,
            from: String
        )
    }

    /**
     * The map is used as given rather than copied, so entries added to it afterwards are not given
     * a listener or connected.
     */
    private var sessions = servers
    private val pendingSessions = HashMap<String, HandshakeSession>()
    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * The listener is set before connect so no early callback from the connection is missed.
     */
    init {
        for ((connectionType, connection) in sessions) {
            connection.setListener(
                ConnectionListener(
                    callback,
                    connectionType,
                    this@ConnectionManager2,
                    connection
                )
            )
            connection.connect()
        }
    }

    /**
     * Cancelling the scope first stops session coroutines before their connections close
     * underneath them.
     */
    fun close() {
        scope.cancel()
        for ((_, connection) in sessions) {
            connection.close()
        }
        // Every access to pendingSessions holds its lock, because a plain HashMap is read and
        // written from connection callbacks on other threads.
        synchronized(pendingSessions) {
            for ((_, session) in pendingSessions) {
                session.close()
            }
            pendingSessions.clear()
        }
    }

    /**
     * Messages for a client without a session are dropped.
     */
    fun deliver(clientId: String, message: Message) {
        synchronized(pendingSessions) {
            pendingSessions[clientId]?.enqueueIncoming(message)
        }
    }

    fun updateState(clientId: String, state: ByteArray) {
        synchronized(pendingSessions) {
            pendingSessions[clientId]?.enqueueOutgoing(
                Message(payload = state, kind = MessageKind.NORMAL, flag = MessageFlag.DATA)
            )
        }
    }

    inner class ConnectionListener(
        private val callback: Callback,
        private val connectionType: ConnectionType,
        private val manager: ConnectionManager2,
        private val connection: Connection,
    ) : ConnectionHandler {

        override fun onConnected(clientId: String) {
            synchronized(manager.pendingSessions) {
                // A reconnect with the same id closes the old session before replacing it, so at
                // most one session per client exists.
                manager.pendingSessions.remove(clientId)?.close()
                manager.pendingSessions[clientId] = HandshakeSession(
                    isAuthenticated = true,
                    scope = manager.scope,

                    state = null,
                    storeState = { state -> connection.send(clientId, state) },
                    deliver = { message -> this.callback.onMessage(connectionType, clientId, message) },
                    onFail = {
                        connection.disconnect(clientId)
                        synchronized(manager.pendingSessions) {
                            // Only the caller that actually removes the session closes it and
                            // reports the disconnect, so a failure racing onDisconnected reports
                            // once.
                            val session = manager.pendingSessions.remove(clientId)
                            if (session != null) {
                                session.close()
                                this.callback.onDisconnect(connectionType, clientId)
                            }
                        }
                    },
                    onFinished = null,
                    sendGreet = null,
                    sendState = { payload: ByteArray ->
                        // Hand the payload to the callback and wait until it reports the result
                        val result = CompletableDeferred<Unit>()
                        this.callback.onResult(connectionType, MessageDelivery(clientId, payload, result))
                        result.await()
                    }
                )
            }
        }

        override fun onPublish(clientId: String, message: Message) {
            manager.deliver(clientId, message)
        }

        override fun onFlowUpdate(clientId: String, jParameter: Int, pParameter: Int) {
            synchronized(manager.pendingSessions) {
                manager.pendingSessions[clientId]?.completePong(jParameter, pParameter)
            }
        }

        override fun onError(exception: Exception, logMessage: String) {
            this.callback.onError(connectionType, exception, logMessage);
        }

        override fun onDisconnected(
            clientId: String
        ) {
            synchronized(manager.pendingSessions) {
                val session = manager.pendingSessions.remove(clientId)
                if (session != null) {
                    session.close()
                    this.callback.onDisconnect(connectionType, clientId)
                }
            }
        }
    }

    companion object
}
