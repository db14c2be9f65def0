/*
 * Runs a Bluetooth LE GATT peripheral that advertises a name in manufacturer data and gives each
 * connecting central its own BleMessageChannel. connect registers a Bluetooth state receiver:
 * STATE_ON opens the GATT server through ServiceBuilder and starts advertising in a coroutine, and
 * STATE_OFF cancels or stops advertising and closes the server. Connection events arrive through
 * onConnected and onDisconnected, which keep connectedDevices keyed by device address and report
 * to the ConnectionHandler. send and disconnect look up channels by that same address. setListener
 * must come before connect, because callback is lateinit.
 */
package app.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import app.connection.Message
import advertising.Advertiser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import scanner.Connection
import scanner.ConnectionHandler
import common.AdvertiseException
import common.LogTag
import gatt.DESC_UUID
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BlePeripheralServer(
    private val context: Context,
    private val name: String,
    private val uuids: Array<UUID>,
    private val manufacturerIds: Array<Int>,
    private val useAltManufacturer: Boolean
) : Connection(), ServiceBuilder.ServiceListener,
    DeviceEventForwarder.DeviceEventListener {

    /**
     * uuids needs at least five entries, in this order: service, state, state ack, message and
     * message ack. A shorter array throws during construction.
     */
    private val serviceUuid: UUID = uuids[0]
    private val stateUuid: UUID = uuids[1]
    private val stateAckUuid: UUID = uuids[2]
    private val messageUuid: UUID = uuids[3]
    private val messageAckUuid: UUID = uuids[4]
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private lateinit var bluetoothObserver: BroadcastReceiver
    @Volatile
    private var advertiseCallback: AdvertiseCallback? = null
    @Volatile
    private var advertiseJob: Job? = null
    /**
     * The key is BluetoothDevice.address, which is also the clientId that send and disconnect
     * receive. A concurrent map lets connection callbacks and send touch it from different
     * threads.
     */
    private val connectedDevices = ConcurrentHashMap<String, BleMessageChannel>()
    private lateinit var callback: ConnectionHandler

    private val serverManager: ServiceBuilder = ServiceBuilder(context, this)
    private val serverObserver: DeviceEventForwarder = DeviceEventForwarder(this)

    /**
     * State and message-ack are notify characteristics with a writable descriptor that starts as
     * two zero bytes. The central writes that descriptor to subscribe to them.
     */
    private val stateCharacteristic = createCharacteristicWithDescriptor(stateUuid)
    private val messageAckCharacteristic = createCharacteristicWithDescriptor(messageAckUuid)

    /**
     * Message and state-ack are write-only characteristics that the central writes to.
     */
    private val messageCharacteristic = createCharacteristic(messageUuid)
    private val stateAckCharacteristic = createCharacteristic(stateAckUuid)

    /**
     * Property initializers run in declaration order, so serverManager and the four
     * characteristics must be declared above this line.
     */
    private val gattService = serverManager.createService(
        serviceUuid, stateCharacteristic, messageAckCharacteristic,
        messageCharacteristic, stateAckCharacteristic
    )

    /**
     * This is the single-element list that getServices hands out.
     */
    private val services = Collections.singletonList(gattService)
    private fun createCharacteristicWithDescriptor(charUuid: UUID): BluetoothGattCharacteristic {
        val descriptor = serverManager.createDescriptor(DESC_UUID, BluetoothGattDescriptor.PERMISSION_WRITE, byteArrayOf(0, 0))
        return serverManager.createCharacteristic(
            charUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ, descriptor
        )
    }

    private fun createCharacteristic(charUuid: UUID): BluetoothGattCharacteristic {
        return serverManager.createCharacteristic(
            charUuid, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE
        )
    }

    /**
     * The body is empty, so log lines forwarded from channels and onServerReady are dropped.
     */
    override fun onLog(level: Int, message: String) {
    }

    override fun onDisconnected(device: BluetoothDevice) {
        // The ?. makes this a no-op for an address that has no channel, for example when the
        // connect request never finished.
        connectedDevices.remove(device.address)?.close()
        callback.clientDisconnected(device.address)
    }

    override fun onConnected(device: BluetoothDevice) {
        // A leftover channel for the same address is closed first, so a reconnect replaces it
        // instead of leaking it.
        connectedDevices.remove(device.address)?.close()
        val channel = BleMessageChannel(
            context, messageCharacteristic, stateAckCharacteristic, stateCharacteristic, messageAckCharacteristic, callback
        ) { level: Int, message: String ->
            onLog(level, message)
        }
        channel.useServer(serverManager)
        // The channel goes into connectedDevices only in done. Until then, send for this address
        // returns without sending, and clientConnected is not reported.
        channel.connect(device)
            .done { _ ->
                connectedDevices[device.address] = channel
                callback.clientConnected(device.address)
            }
            .enqueue()
    }

    override fun onServerReady() {
        onLog(Log.INFO, "Gatt server ready")
    }

    override fun getServices(): List<BluetoothGattService> {
        // The observer is attached here, when the services are requested, so connection events
        // start flowing only after that point.
        serverManager.setServerObserver(serverObserver)
        return services
    }

    private fun stopAdvertising() {
        // A start still running or waiting to retry is cancelled first; cancelling it inside
        // Advertiser.advertise stops what it started.
        advertiseJob?.cancel()
        // This runs only once Advertiser.advertise has returned a callback. A start that failed or
        // was cancelled leaves this null.
        advertiseCallback?.let {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val advertiser = bluetoothManager.adapter.bluetoothLeAdvertiser
            advertiser?.stopAdvertising(it)

            advertiseCallback = null
        }
        // The GATT server is closed even when advertising never started, which pairs it with the
        // open in startAdvertising.
        serverManager.close()
    }

    private fun startAdvertising() {
        // open runs before the advertiser check, so it happens even on devices that cannot
        // advertise.
        serverManager.open()

        var advertiser: BluetoothLeAdvertiser? = null
        try {
            val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            advertiser = bluetoothManager.adapter.bluetoothLeAdvertiser
        } catch (e: Throwable) {
            // advertiser stays null and is reported as unsupported below
        }

        // On this path the error is reported, but the server opened above stays open until
        // stopAdvertising runs.
        if(advertiser==null) {
            callback.onError(LogTag.tag(), "device does not support ble advertising. " +
                    "BluetoothAdapter.getDefaultAdapter().bluetoothLeAdvertiser returns null")
            return
        }

        val settings = AdvertiseSettings.Builder()
            .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_POWER)
            .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM)
            .setConnectable(true).build()

        // Advertising runs in a coroutine, so startAdvertising returns before advertiseCallback is
        // set; a stopAdvertising that runs before then cancels the coroutine instead.
        advertiseJob = coroutineScope.launch {
            // The payload starts as the full UTF-8 name and shrinks by 5 bytes on each
            // DATA_TOO_LARGE failure. For example, a 23-byte name is retried at 18 and then 13
            // bytes, with 500 ms between tries. Once it is 5 bytes or fewer, the loop ends without
            // calling onError.
            var truncatedLocalName = name.toByteArray(charset = Charsets.UTF_8)
            while (true) {
                val data = AdvertiseData.Builder()
                    .setIncludeDeviceName(false)
                    .setIncludeTxPowerLevel(false)
                    .addManufacturerData(
                        if(useAltManufacturer) manufacturerIds[1] else manufacturerIds[0],truncatedLocalName).build()

                try {
                    // A successful return ends the loop. Failures arrive as AdvertiseException
                    // with an AdvertiseCallback error code.
                    advertiseCallback = Advertiser.advertise(advertiser, settings, data)
                    break
                } catch (e: AdvertiseException) {
                    // on a too large payload, retry with a name shortened by 5 bytes
                    if (e.errorCode() == AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE) {
                        if (truncatedLocalName.size > 5) {
                            truncatedLocalName = truncatedLocalName.copyOfRange(
                                0,
                                truncatedLocalName.size - 5
                            )
                            delay(500)
                        } else {
                            break
                        }
                    } else {
                        // Only FEATURE_UNSUPPORTED is reported to the handler. Every other error
                        // code ends the loop silently.
                        if (e.errorCode() == AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED) {
                            callback.onError(LogTag.tag(), "got ADVERTISE_FAILED_FEATURE_UNSUPPORTED error after trying to advertise.")
                        }
                        break
                    }
                }
            }
        }
    }

    override fun connect() {
        /* register for Android Bluetooth State (on, off, ...) change notification */
        bluetoothObserver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when(intent?.action) {
                    BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    // The -1 default, and intermediate states such as TURNING_ON, match no branch
                    // below and are ignored.
                    val bluetoothState = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE, -1)
                        when (bluetoothState) {
                            BluetoothAdapter.STATE_ON -> startAdvertising()
                            BluetoothAdapter.STATE_OFF -> stopAdvertising()
                        }
                    }
                }
            }
        }
        context.registerReceiver(
            bluetoothObserver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
            Context.RECEIVER_EXPORTED
            )
        // check if bluetooth has already been switched on
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        // A state broadcast comes only on a change, so if the adapter is already on, advertising
        // is started here directly.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled)
            startAdvertising()
    }

    override fun close() {
        // Only valid after connect; otherwise the lateinit receiver is unset and
        // this throws.
        context.unregisterReceiver(bluetoothObserver)
        // The receiver is removed before stopping, so a late STATE_ON cannot restart advertising
        // after close.
        stopAdvertising()
    }

    /**
     * disconnect the connection to a client
     *
     * @param clientId id of the client to disconnect from
     */
    override fun disconnect(clientId: String) {
        // An unknown clientId returns without doing anything. This path does not call
        // clientDisconnected itself.
        val channel = connectedDevices.remove(clientId) ?: return
        channel.close()
    }

    override fun send(clientId: String, message: Message) {
        val channel = connectedDevices[clientId] ?: return
        // A message for an address that is not yet in connectedDevices is dropped without an
        // error.
        channel.sendState(message.encode(false))
    }

    /**
     * Must be called before connect and any connection event, because callback
     * is lateinit and those paths use it.
     */
    override fun setListener(listener: ConnectionHandler) {
        // Replacing the listener later does not affect channels that already exist, because each
        // one captured the callback when it was created.
        this.callback = listener
    }
}
