package scanner

import app.connection.Message

/** What a host transport reports. */
interface ConnectionHandler {
    /**
     * This clientId is the key for later Connection.send and disconnect calls.
     */
    fun clientConnected(clientId: String)

    fun clientDisconnected(clientId: String)

    fun onMessageReceived(clientId: String, message: Message)

    /** The client acked the message part `(id, nonce)`. */
    fun onStateAcknowledged(clientId: String, id: Int, nonce: Byte)

    /** A fatal transport error. */
    fun onError(tag: String, message: String)
}
