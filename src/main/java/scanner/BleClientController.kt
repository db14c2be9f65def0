package scanner

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.util.Log
import app.ble.BleManagerBridge
import app.connection.ConnectionType
import app.connection.Message
import app.connection.ScanItem
import app.scan.DeviceScanResult
import app.scan.ScanEvent
import app.scan.scanDevices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.observer.ConnectionObserver
import util.ByteConverter
import java.util.UUID

/**
 * The joining side's Bluetooth LE transport: finds hosts by the name they advertise as manufacturer
 * data, connects to one, and carries messages and their acks over the host's GATT service
 * ([uuids]: the service, then state, state ack, message and message ack characteristics).
 */
class BleClientController(
    private val context: Context,
    private val uuids: Array<UUID>,
    private val manufacturerIds: Array<Int>
) : ScanController(), BleManagerBridge.Callback {

    /**
     * Scans run on Dispatchers.Default, so ScanCallback is called off the main thread. close()
     * cancels this scope for good.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private var scanJob: Job? = null
    private var dataCallback: DataCallback? = null

    /** The open link, or null. */
    @Volatile
    private var bridge: BleManagerBridge? = null
    private var stateCharacteristic: BluetoothGattCharacteristic? = null
    private var stateAckCharacteristic: BluetoothGattCharacteristic? = null
    private var messageCharacteristic: BluetoothGattCharacteristic? = null
    private var messageAckCharacteristic: BluetoothGattCharacteristic? = null
    private var mtu = DEFAULT_MTU

    override fun connectionType(): ConnectionType = ConnectionType.BLUETOOTH_LE

    override fun launchScan(callback: ScanCallback) {
        scanJob = scope.launch {
            scanDevices(uuids[0]).collect { event ->
                when (event) {
                    is ScanEvent.ScanStartEvent -> callback.onResult(ScanItem.Done(connectionType()))
                    is ScanEvent.ScanResultEvent -> found(event.result)?.let { callback.onResult(it) }
                    is ScanEvent.ScanErrorEvent ->
                        callback.onResult(ScanItem.Error(connectionType(), Exception("scan failed with error ${event.errorCode}")))
                }
            }
        }
    }

    override suspend fun releaseScan() {
        scanJob?.cancelAndJoin()
        scanJob = null
    }

    /** A host: a device advertising one of [manufacturerIds] with its name as the data. */
    private fun found(result: DeviceScanResult): ScanItem.Found? {
        val makers = result.manufacturerData ?: return null
        // When several ids are present, the first one in manufacturerIds order wins.
        val name = manufacturerIds.firstNotNullOfOrNull { makers.get(it) } ?: return null
        return ScanItem.Found(connectionType(), String(name, Charsets.UTF_8), result.device.address, bars(result.rssi))
    }

    /** Signal strength as 0 to 4 bars. */
    private fun bars(rssi: Int): Int = when {
        // For example, -65 dBm gives 3 bars and -95 dBm gives 0.
        rssi >= -60 -> 4
        rssi >= -70 -> 3
        rssi >= -80 -> 2
        rssi >= -90 -> 1
        else -> 0
    }

    /** Connects, then raises the MTU and turns on both notifications before reporting the link. */
    override fun connect(found: ScanItem.Found, callback: ConnectCallback) {
        // Drops any earlier link first. Its later disconnect then fails LinkObserver's identity
        // check and is not reported.
        drop()
        val manager = BleManagerBridge(context, this)
        // Set before connecting, so LinkObserver can recognise this manager as the current link.
        bridge = manager
        manager.setConnectionObserver(LinkObserver(manager))
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val device = adapter.getRemoteDevice(found.address)
        // useAutoConnect(false) makes a direct attempt that fails with a status instead of waiting
        // for the device.
        manager.connect(device).useAutoConnect(false)
            .done { setUp(manager, callback) }
            .fail { _, status -> callback.onError(Exception("connection failed with status $status")) }
            .enqueue()
    }

    private fun setUp(manager: BleManagerBridge, callback: ConnectCallback) {
        // Throws if isServiceSupported did not find a characteristic.
        val state = stateCharacteristic!!
        val stateAck = stateAckCharacteristic!!
        val messageAck = messageAckCharacteristic!!
        // Callbacks are registered before notifications are enabled, so the first notification is
        // not lost.
        manager.setNotificationCallback(state).with { _, value -> value.value?.let { onState(manager, stateAck, it) } }
        manager.setNotificationCallback(messageAck).with { _, value -> value.value?.let { onMessageAck(it) } }
        // The requests in an atomic queue run back to back with no other request between them. Any
        // failure fails the whole setup.
        manager.beginAtomicRequestQueue()
            .add(manager.requestMtu(MAX_MTU).with { _, agreed -> mtu = agreed })
            .add(manager.enableNotifications(state))
            .add(manager.enableNotifications(messageAck))
            .done { callback.onConnected() }
            .fail { _, status -> callback.onError(Exception("link setup failed with status $status")) }
            .enqueue()
    }

    /** A message part from the host; acked with its nonce and id. */
    private fun onState(manager: BleManagerBridge, stateAck: BluetoothGattCharacteristic, value: ByteArray) {
        val message = Message.parse(value, false)
        // The message is delivered before the ack is written.
        dataCallback?.onMessage(message)
        // The ack is 5 bytes: the nonce's low byte, then the id big-endian. For example, nonce 2
        // and id 1 give 02 00 00 00 01.
        val ack = byteArrayOf(message.nonce.toByte()) + ByteConverter.toBytes(message.id)
        manager.writeCharacteristic(stateAck, ack, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT).enqueue()
    }

    /** The host's ack of one of our parts: its nonce and id. */
    private fun onMessageAck(value: ByteArray) {
        // Acks of any other length are ignored; the layout matches the ack written in onState.
        if (value.size == 5) {
            dataCallback?.onAck(ByteConverter.fromBytes(value.copyOfRange(1, 5)), value[0].toInt())
        }
    }

    override fun sendMessage(message: Message) {
        // With no link or no message characteristic, the message is dropped silently.
        val manager = bridge ?: return
        manager.writeCharacteristic(messageCharacteristic ?: return, message.encode(false), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            .enqueue()
    }

    override fun setDataCallback(callback: DataCallback) {
        dataCallback = callback
    }

    override fun cancelConnect() = drop()

    override fun disconnect() = drop()

    override fun close() {
        super.close()
        drop()
        scope.cancel()
    }

    /** Ends the link on our side; its loss is then not reported. */
    private fun drop() {
        val manager = bridge ?: return
        // Cleared before disconnecting, so LinkObserver skips onStop for a link we ended
        // ourselves.
        bridge = null
        // close runs on both outcomes, so the GATT client is released even when disconnect fails.
        manager.disconnect().done { manager.close() }.fail { _, _ -> manager.close() }.enqueue()
    }

    /** Reports the loss of the link that is still open. */
    private inner class LinkObserver(private val manager: BleManagerBridge) : ConnectionObserver {
        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            // Only the current link reports its loss; a dropped or replaced manager is ignored.
            if (bridge === manager) {
                bridge = null
                manager.close()
                dataCallback?.onStop()
            }
        }

        override fun onDeviceConnecting(device: BluetoothDevice) {}
        override fun onDeviceConnected(device: BluetoothDevice) {}
        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {}
        override fun onDeviceReady(device: BluetoothDevice) {}
        override fun onDeviceDisconnecting(device: BluetoothDevice) {}
    }

    /** Links are opened on request only. */
    override fun shouldAutoConnect(): Boolean = false

    override fun getMtu(): Int = mtu

    /** The host's service with its four characteristics. */
    override fun isServiceSupported(gatt: BluetoothGatt): Boolean {
        // Also caches the four characteristics for setUp; all of them must exist.
        val service = gatt.getService(uuids[0]) ?: return false
        stateCharacteristic = service.getCharacteristic(uuids[1])
        stateAckCharacteristic = service.getCharacteristic(uuids[2])
        messageCharacteristic = service.getCharacteristic(uuids[3])
        messageAckCharacteristic = service.getCharacteristic(uuids[4])
        return stateCharacteristic != null && stateAckCharacteristic != null &&
            messageCharacteristic != null && messageAckCharacteristic != null
    }

    /** A new link starts at the default MTU. */
    override fun onInitialize() {
        // 23 is the Bluetooth LE default ATT MTU. Resetting it keeps one link's agreed value from
        // carrying into the next.
        mtu = DEFAULT_MTU
    }

    /** The characteristics are looked up again when the next link discovers its services. */
    override fun onServicesInvalidated() {}

    override fun onLog(priority: Int, message: String) {
        Log.println(priority, TAG, message)
    }

    private companion object {
        const val TAG = "BleClient"
        const val DEFAULT_MTU = 23
        const val MAX_MTU = 517
    }
}
