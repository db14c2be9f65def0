package app.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import app.connection.ConnectionManager
import app.connection.ConnectionManager2
import app.connection.ConnectionType
import app.connection.Message
import app.connection.ScanItem
import app.glide.AppConstants
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scanner.BleClientController

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleLinkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val type = ConnectionType.BLUETOOTH_LE
    private val hostAddress = "AA:BB:CC:DD:EE:01"

    private val joined = CopyOnWriteArrayList<String>()
    private val hostMessages = CopyOnWriteArrayList<String>()
    private val hostLeft = CopyOnWriteArrayList<String>()
    private val clientData = CopyOnWriteArrayList<String>()
    private val clientLeft = CopyOnWriteArrayList<ConnectionType>()

    private lateinit var host: ConnectionManager2
    private lateinit var client: ConnectionManager

    @Before
    fun setUp() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setAddress(hostAddress)
        val server = BlePeripheralServer(app, "Host", AppConstants.getUuids(), AppConstants.getCodes(), false)
        host = ConnectionManager2(ConcurrentHashMap(mapOf(type to server)), object : ConnectionManager2.Callback {
            override fun onMessage(connectionType: ConnectionType, from: String, message: Message) {
                hostMessages += String(message.data)
            }

            override fun onError(connectionType: ConnectionType, exception: Exception, logMessage: String) {}

            override fun onResult(connectionType: ConnectionType, result: ConnectionManager2.MessageDelivery) {
                joined += result.clientId
                result.result.complete(ConnectionManager2.StateUpdate(true, "welcome ".toByteArray() + result.message))
            }

            override fun onDisconnect(connectionType: ConnectionType, from: String) {
                hostLeft += from
            }
        })
        val controller = BleClientController(app, AppConstants.getUuids(), AppConstants.getCodes())
        client = ConnectionManager(ConcurrentHashMap(mapOf(type to controller)), object : ConnectionManager.Callback {
            override fun onData(connectionType: ConnectionType, data: ByteArray) {
                clientData += String(data)
            }

            override fun onConnectFailed(connectionType: ConnectionType, error: Exception) {}

            override fun onDisconnected(connectionType: ConnectionType, error: Exception?) {
                clientLeft += connectionType
            }
        })
    }

    private var hostOpen = true

    @After
    fun tearDown() {
        client.close()
        if (hostOpen) host.close()
    }

    /** Runs [block] off the main thread while the main looper turns, as on a device. */
    private fun <T> run(block: suspend () -> T): T {
        val job: Deferred<T> = CoroutineScope(Dispatchers.Default).async { block() }
        pumpUntil { job.isCompleted }
        return job.getCompleted()
    }

    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun find(): ScanItem.Found = run { client.scan(type).filterIsInstance<ScanItem.Found>().first() }

    private fun join() {
        client.setPendingDataBytes("Guest".toByteArray())
        val found = find()
        run { client.connect(found) }
    }

    @Test
    fun scanFindsHostNameAndAddress() {
        val found = find()

        assertEquals("Host", found.name)
        assertEquals(hostAddress, found.address)
    }

    @Test
    fun joinedClientAndHostExchangeMessages() {
        join()
        client.sendData("roll".toByteArray())
        pumpUntil { hostMessages.isNotEmpty() }
        host.updateState(joined.single(), "state 1".toByteArray())
        val received = run { client.getSendQueue().receive() }

        assertEquals(listOf("welcome Guest"), clientData)
        assertEquals(listOf("roll"), hostMessages)
        assertEquals("state 1", String(received.data))
    }

    @Test
    fun clientLeavingReachesHost() {
        join()
        client.close()
        pumpUntil { hostLeft.isNotEmpty() }
    }

    @Test
    fun hostClosingReachesClient() {
        join()
        host.close()
        hostOpen = false
        pumpUntil { clientLeft.isNotEmpty() }
    }
}
