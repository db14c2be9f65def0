package scanner

import app.connection.Message

/** Events of an open client link: a message from the host, the host's ack `(id, nonce)`, link lost. */
interface DataCallback {
    fun onMessage(message: Message)
    /**
     * nonce is read from a single signed byte, so it lies in -128..127.
     */
    fun onAck(id: Int, nonce: Int)
    fun onStop()
}
