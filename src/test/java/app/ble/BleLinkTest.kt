/*
 * Robolectric tests that run a host GameSession and a client ConnectionManager in one process over
 * the Bluetooth LE transport. setUp enables the shadow adapter with a fixed address and builds the
 * client around a BleClientController, and each test calls startHost to serve through a
 * BlePeripheralServer. Work that waits on the link runs on a Default-dispatcher coroutine through
 * run, while pumpUntil turns the main looper in 10 ms steps so that main-thread callbacks get
 * delivered. tearDown closes the client and shuts down the host only if the test has not done so
 * already.
 */
package app.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import app.connection.ConnectionManager
import app.connection.ConnectionType
import app.connection.ScanItem
import app.glide.AppConstants
import game.session.GameSession
import ir.lorlevio.zalnovio.proto.Action
import ir.lorlevio.zalnovio.proto.FirstMessage
import ir.lorlevio.zalnovio.proto.SelectAction
import ir.lorlevio.zalnovio.proto.State
import ir.lorlevio.zalnovio.proto.WelcomeMessage
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import scanner.BleClientController

/** A host and a joining client in one process, linked by the radio stand-in (stubs/radio). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BleLinkTest {
    private val app = RuntimeEnvironment.getApplication()
    private val type = ConnectionType.BLUETOOTH_LE
    /**
     * The address set on the shadow adapter; scanFindsHostNameAndAddress expects the found host to
     * report it.
     */
    private val hostAddress = "AA:BB:CC:DD:EE:01"

    /**
     * Written from link callbacks and read on the test thread, so copy-on-write lists are used;
     * welcomes holds each payload handed to the client's onData.
     */
    private val welcomes = CopyOnWriteArrayList<ByteArray>()
    private val clientLeft = CopyOnWriteArrayList<ConnectionType>()
    private val hostStates = CopyOnWriteArrayList<State>()

    private lateinit var host: GameSession
    /**
     * Cleared by tests that shut down the host themselves, so tearDown does not shut it down a
     * second time.
     */
    private var hostOpen = true
    private lateinit var client: ConnectionManager

    @Before
    fun setUp() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setAddress(hostAddress)
        val controller = BleClientController(app, AppConstants.getUuids(), AppConstants.getManufacturerIds())
        client = ConnectionManager(ConcurrentHashMap(mapOf(type to controller)), object : ConnectionManager.Callback {
            override fun onData(connectionType: ConnectionType, data: ByteArray) {
                welcomes += data
            }

            override fun onConnectFailed(connectionType: ConnectionType, error: Exception) {}

            override fun onDisconnected(connectionType: ConnectionType, error: Exception?) {
                clientLeft += connectionType
            }
        })
    }

    @After
    fun tearDown() {
        client.close()
        if (hostOpen) host.shutdown()
    }

    private fun startHost(name: String = "Host") {
        host = GameSession(0, false, 3, false, true, null, name, null)
        // The same name goes to the session and to the server that advertises it.
        host.start(ConcurrentHashMap(mapOf(type to BlePeripheralServer(app, name, AppConstants.getUuids(), AppConstants.getManufacturerIds(), false))))
    }

    /** Runs [block] off the main thread while the main looper turns, as on a device. */
    private fun <T> run(block: suspend () -> T): T {
        // The block runs on a background pool, which leaves the test thread free to pump the main
        // looper; getCompleted rethrows if the block failed.
        val job = CoroutineScope(Dispatchers.Default).async { block() }
        pumpUntil { job.isCompleted }
        return job.getCompleted()
    }

    /** Waits less than the handshake's 11 s ping check, so a lost link must be reported by the transport. */
    private fun pumpUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8_000
        while (!done()) {
            // check throws IllegalStateException with the text "timed out" once 8 s have passed,
            // which fails the test.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advances the looper clock by 10 ms and runs whatever falls due, then sleeps so that
            // background threads can move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun first(uuid: String, name: String): ByteArray =
        FirstMessage.newBuilder().setUuid(uuid).setName(name).setProtoVersion(1).build().toByteArray()

    /**
     * Collects the scan only until its first Found item; other ScanItem kinds are skipped.
     */
    private fun find(): ScanItem.Found = run { client.scan(type).filterIsInstance<ScanItem.Found>().first() }

    /** The client joins (taking seat 0) and returns the first state the host sends it. */
    private fun join(): State {
        // The FirstMessage is queued before connect is called.
        client.setPendingDataBytes(first("guest", "Guest"))
        val found = find()
        run { client.connect(found) }
        return nextClientState()
    }

    /**
     * Waits on the client's send queue for the next delivered payload and parses it as a State.
     */
    private fun nextClientState(): State = run { State.parseFrom(client.getSendQueue().receive().data) }

    /** The host's own player takes seat 1 and hears every state from then on. */
    private fun hostJoins() {
        // Every state delivered to the host's player is parsed and kept in hostStates.
        host.registerCallback("host") { hostStates += State.parseFrom(it.data) }
        host.sendWithCallback("host", first("host", "Host")) {}
        // Returns once the host's player has seen its first state.
        pumpUntil { hostStates.isNotEmpty() }
    }

    @Test
    fun scanFindsHostNameAndAddress() {
        startHost()
        val found = find()

        assertEquals("Host", found.name)
        assertEquals(hostAddress, found.address)
    }

    @Test
    fun joinedClientAndHostExchangeGameMessages() {
        startHost()
        val joined = join()
        // The action names the joined state's seqId, and the host answers with a state one higher.
        val select = Action.newBuilder().setUid("guest").setStateId(joined.seqId)
            .setSelect(SelectAction.newBuilder().setPoint(5)).build()
        client.sendData(select.toByteArray())
        val selected = nextClientState()

        // Exactly one welcome must have arrived, and it must give the client index 0.
        assertEquals(0, WelcomeMessage.parseFrom(welcomes.single()).index)
        assertEquals("Guest", joined.getPlayers(0).name)
        assertEquals(5, selected.selectedPoint)
        assertEquals(joined.seqId + 1, selected.seqId)
    }

    @Test
    fun clientLeavingReachesHost() {
        startHost()
        join()
        hostJoins()
        // Closing the client must show up on the host as a client-disconnected event in a later
        // state.
        client.close()

        pumpUntil { hostStates.any { it.lastEvent.hasClientDisconnected() } }
    }

    @Test
    fun hostClosingReachesClient() {
        startHost()
        join()
        host.shutdown()
        hostOpen = false

        // The client's onDisconnected has to fire within pumpUntil's 8 s.
        pumpUntil { clientLeft.isNotEmpty() }
    }

    @Test
    fun tooLongNameIsAdvertisedShortened() {
        startHost("The host with a rather long name")

        // The 32-character name comes back as its first 22 characters.
        assertEquals("The host with a rather", find().name)
    }

    @Test
    fun hostClosedWhileShorteningItsNameAdvertisesNoMore() {
        startHost("The host with a rather long name")
        host.shutdown()
        hostOpen = false

        // After an immediate shutdown no host may be found, so withTimeoutOrNull gives null after
        // 4 s of scanning.
        assertNull(run { withTimeoutOrNull(4_000) { client.scan(type).filterIsInstance<ScanItem.Found>().first() } })
    }
}
