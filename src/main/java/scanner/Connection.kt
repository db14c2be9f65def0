package scanner

import app.connection.Message

/** A host transport: serves clients and carries messages to them by client id. */
abstract class Connection {
    /** Must be called before [connect]. */
    abstract fun setListener(listener: ConnectionHandler)

    /** Starts serving. */
    abstract fun connect()

    abstract fun close()

    /**
     * clientId is the one reported through ConnectionHandler.clientConnected.
     */
    abstract fun send(clientId: String, message: Message)

    abstract fun disconnect(clientId: String)
}
