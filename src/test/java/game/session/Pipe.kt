/*
 * Joins one PipeHost and any number of PipeClient objects in a single process, and every message
 * goes through encode and parse on the way. A client's connect puts it in host.clients under its
 * id and tells the host's handler. Its sendMessage passes the parsed copy to that handler and acks
 * it on the client's DataCallback. The host's send feeds bytes to fromHost, which delivers them
 * and acks back to the handler. Both callback fields are lateinit, so the host's setListener and
 * each client's setDataCallback must run before any traffic.
 */
package game.session

import app.connection.ConnectionType
import app.connection.Message
import app.connection.ScanItem
import java.util.concurrent.ConcurrentHashMap
import scanner.ConnectCallback
import scanner.Connection
import scanner.ConnectionHandler
import scanner.DataCallback
import scanner.ScanCallback
import scanner.ScanController

/** The host end of an in-JVM link: messages travel as bytes and are acked like BLE writes. */
class PipeHost : Connection() {
    lateinit var handler: ConnectionHandler
    val clients = ConcurrentHashMap<String, PipeClient>()

    override fun setListener(listener: ConnectionHandler) {
        handler = listener
    }

    override fun connect() {}

    override fun close() {}

    override fun send(clientId: String, message: Message) {
        // A message to an id with no connected client is dropped without notice.
        clients[clientId]?.fromHost(message.encode(false))
    }

    override fun disconnect(clientId: String) {
        clients.remove(clientId)
    }
}

/** A client's end; it connects to [host] under [id], and loses the link when it sends what [linkLost] picks. */
class PipeClient(
    private val host: PipeHost,
    private val id: String,
    private val linkLost: (Message) -> Boolean = { false }
) : ScanController() {
    private lateinit var data: DataCallback

    fun fromHost(bytes: ByteArray) {
        val m = Message.parse(bytes, false)
        data.onMessage(m)
        // The ack goes to the handler only after the data callback has taken the message; the
        // nonce is narrowed to a byte.
        host.handler.onStateAcknowledged(id, m.id, m.nonce.toByte())
    }

    override fun connect(found: ScanItem.Found, callback: ConnectCallback) {
        host.clients[id] = this
        host.handler.clientConnected(id)
        callback.onConnected()
    }

    override fun sendMessage(message: Message) {
        val m = Message.parse(message.encode(false), false)
        // A message picked by linkLost never reaches the host: the client drops its own link and
        // stops its data callback instead.
        if (linkLost(m)) {
            disconnect()
            data.onStop()
            return
        }
        host.handler.onMessageReceived(id, m)
        data.onAck(m.id, m.nonce)
    }

    override fun cancelConnect() = disconnect()

    override fun disconnect() {
        // remove returns null once the id is gone, so repeated disconnects report
        // clientDisconnected at most once.
        if (host.clients.remove(id) != null) host.handler.clientDisconnected(id)
    }

    override fun setDataCallback(callback: DataCallback) {
        data = callback
    }

    override fun connectionType() = ConnectionType.BLUETOOTH_LE

    override fun launchScan(callback: ScanCallback) {
        callback.onResult(ScanItem.Done(ConnectionType.BLUETOOTH_LE))
    }

    override suspend fun releaseScan() {}
}
