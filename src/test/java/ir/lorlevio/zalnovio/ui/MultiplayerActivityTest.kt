/*
 * Runs a hosting and a joining MultiplayerActivity side by side under Robolectric and drives them
 * with taps. Waits go through until, which steps the main looper in 10 ms slices with short real
 * sleeps so background threads can post back, and fails after ten seconds. Most waits ask for
 * settled, both screens holding equal latestState, before they read turn, seqId or scores. The
 * tests cover a full match with doubling, the menu paths that launch either side, permission and
 * Bluetooth-enable handling, a device that cannot advertise, a full game, a dropped link with
 * reconnection, and leaving through the exit dialog. Every screen opened is tracked so tearDown
 * can destroy it.
 */
package ir.lorlevio.zalnovio.ui

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.GameScanDialog
import app.dialogs.PermissionDialog
import app.dialogs.ReconnectDialog
import app.glide.Strings
import ir.lorlevio.zalnovio.R
import ir.lorlevio.zalnovio.proto.State
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A host and a joining player, two game screens in one process linked by the radio stand-in
 * (stubs/radio), play as users do: taps on the board, buttons and dialogs. Pictures of the host's
 * screen go to target/multiplayer-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w800dp-h450dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MultiplayerActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Screens in opening order; controllers[0] is the host in tests that open it first.
     */
    private val controllers = ArrayList<ActivityController<MultiplayerActivity>>()

    @Before
    fun setUp() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Each test starts with Bluetooth on and all three Bluetooth permissions granted; tests of
        // the refusal paths take these away again.
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setAddress("AA:BB:CC:DD:EE:01")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE)
    }

    @After
    fun tearDown() {
        // Screens a test has already destroyed are skipped; pumping afterwards lets work posted
        // during destruction run.
        for (c in controllers) if (!c.get().isDestroyed) c.pause().stop().destroy()
        pump(200)
    }

    /** Each screen plays as another device: a new device id. */
    private fun open(intent: Intent): MultiplayerActivity {
        // Wiping app_prefs before each screen is built keeps it from reading values that an
        // earlier screen wrote there.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().clear().commit()
        val c = Robolectric.buildActivity(MultiplayerActivity::class.java, intent).setup()
        controllers += c
        return c.get()
    }

    /**
     * The host starts on colour 0 for a 5-point match and counts as ready once it holds its first
     * state.
     */
    private fun host(): MultiplayerActivity = open(Intent(app, MultiplayerActivity::class.java)
        .putExtra("server", true).putExtra("color", 0).putExtra("maxScore", 5).putExtra("name", "Hoster"))
        .also { until { it.latestState != null } }

    /** Opens a joining screen and taps CONNECT on the host's row of the scan dialog. */
    private fun joinFrom(): MultiplayerActivity {
        val a = open(Intent(app, MultiplayerActivity::class.java).putExtra("server", false))
        lateinit var row: View
        until {
            // Waits for a showing scan dialog of this screen whose device list has a first row,
            // and keeps that row for the tap.
            val list = dialog(a) { it is GameScanDialog }?.findViewById<RecyclerView>(R.id.devices_list)
            (list?.childCount ?: 0) > 0 && list!!.getChildAt(0).also { row = it } != null
        }
        GameScreen.screenshot(dialog(a)!!.window!!.decorView, "target/multiplayer-0-scan-dialog.png")
        row.findViewById<View>(R.id.item_connect)!!.performClick()
        return a
    }

    /**
     * Returns the newest dialog that is still showing, belongs to screen a and passes kind, or
     * null. With two screens open, ShadowDialog's latest dialog alone could belong to either
     * screen.
     */
    private fun dialog(a: MultiplayerActivity, kind: (Dialog) -> Boolean = { true }): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && owner(it) === a && kind(it) }

    private fun owner(d: Dialog): Any? {
        var c = d.context
        // Dialog contexts can be wrapped, so base contexts are followed until an Activity or a
        // non-wrapper is reached; dialog compares that result by identity.
        while (c is ContextWrapper && c !is android.app.Activity) c = c.baseContext
        return c
    }

    private fun pump(ms: Long) {
        val end = System.currentTimeMillis() + ms
        // Runs for ms of wall time, not looper time; each step also advances the looper clock by
        // 10 ms.
        while (System.currentTimeMillis() < end) step()
    }

    private fun step() {
        // idleFor moves the main looper's clock forward 10 ms and runs every task due by then; the
        // 5 ms sleep gives other threads time to post back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(5)
    }

    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // Polls done between steps; after ten seconds of wall time, check throws
            // IllegalStateException with "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            step()
        }
    }

    private fun state(a: MultiplayerActivity): State = a.latestState!!

    /**
     * Both screens have drawn the same state from the host: the guesses a screen makes when the
     * player acts keep the event before, so they never equal a state from the host.
     */
    private fun settled(a: MultiplayerActivity, b: MultiplayerActivity) = a.latestState != null &&
        a.latestState == b.latestState

    private fun tap(a: MultiplayerActivity, point: Int) {
        // Board views carry their point number as a tag, which findViewWithTag matches by equals
        // on the boxed Int.
        a.findViewById<View>(android.R.id.content)!!.findViewWithTag<View>(point)!!.performClick()
    }

    private fun click(view: View?) {
        // Fails the test instead of clicking a hidden or missing view.
        assertTrue(view != null && view.visibility == View.VISIBLE)
        view!!.performClick()
    }

    /**
     * Gives the first boardTop entry whose innerHighlighted is true, or -1 when there is none;
     * null entries never match.
     */
    private fun movable(a: MultiplayerActivity) = a.boardTop.indexOfFirst { it?.innerHighlighted == true }

    /** Plays the turn: taps a movable checker, then a target it may go to, until the turn passes. */
    private fun playTurn(a: MultiplayerActivity, b: MultiplayerActivity) {
        val me = a.myIndex
        while (true) {
            // Waits until either the turn has passed to the other player or a checker can be
            // taken.
            until { settled(a, b) && (state(a).turn != me || movable(a) >= 0) }
            if (state(a).turn != me) return
            val from = movable(a)
            tap(a, from)
            until { settled(a, b) && state(a).selectedPoint == from }
            // Targets are tried in order: any highlighted point 0 to 23, otherwise 26 or 27 for
            // the first visible moveHighlights entry. If neither is visible, first throws.
            val target = (0..23).firstOrNull { a.pointHighlights[it].visibility == View.VISIBLE }
                ?: (26 + (0..1).first { a.moveHighlights[it].visibility == View.VISIBLE })
            // The move counts as applied once the host's seqId passes the value read before the
            // tap, and both screens show it.
            val seq = state(a).seqId
            tap(a, target)
            until { settled(a, b) && state(a).seqId > seq }
        }
    }

    /** The screens of the player whose turn it is and of the other, opening roll done. */
    private fun startMatch(): Array<MultiplayerActivity> {
        val host = host()
        val guest = joinFrom()
        // Ready once the host lists seat 1 as connected and the guest has taken index 1.
        until { settled(host, guest) && state(host).getPlayers(1).connected && guest.myIndex == 1 }
        while (true) {
            // Each pass clicks whichever roll button shows, until the host's state says the game
            // has started. Waiting for the button to hide keeps one pass from clicking twice.
            until { settled(host, guest) && (state(host).gameStarted || host.rollDice.isShown || guest.rollDice.isShown) }
            if (state(host).gameStarted) break
            val button = if (host.rollDice.isShown) host.rollDice else guest.rollDice
            click(button)
            until { !button.isShown }
        }
        // The player on turn comes first, so callers destructure the pair as first and second.
        return if (state(host).turn == host.myIndex) arrayOf(host, guest) else arrayOf(guest, host)
    }

    private fun screenshot(a: MultiplayerActivity, name: String) {
        // The pause lets drawing and image loads finish before the capture; a showing dialog is
        // saved as a second picture.
        pump(300)
        GameScreen.screenshot(a.window.decorView, "target/multiplayer-$name.png")
        dialog(a)?.let { GameScreen.screenshot(it.window!!.decorView, "target/multiplayer-$name-dialog.png") }
    }

    @Test
    fun hostAndGuestPlayAMatch() {
        val (first, second) = startMatch()
        // The two seats are 0 and 1, in either order.
        assertEquals(0, first.myIndex + second.myIndex - 1)
        screenshot(first, "1-opening")
        playTurn(first, second)
        assertEquals(second.myIndex, state(second).turn)

        // The second player doubles before rolling and the first accepts.
        click(second.doubleScore)
        until { settled(first, second) && dialog(first) != null }
        screenshot(first, "2-double-offered")
        click(dialog(first)!!.findViewById(R.id.button_accept))
        // Accepting sets the cube value dc to 2 and dcSide to the index of the accepting first
        // player.
        until { settled(first, second) && state(second).dc == 2 }
        assertEquals(first.myIndex, state(second).dcSide)
        click(second.rollDice)
        playTurn(second, first)
        screenshot(first, "3-moves")

        // The cube's owner doubles again and the other drops: the first player wins two points.
        click(first.doubleScore)
        until { settled(first, second) && dialog(second) != null }
        click(dialog(second)!!.findViewById(R.id.button_reject))
        // Dropping ends the game at once: the state flags the finished dialog, and both screens
        // show one.
        until { settled(first, second) && state(first).gameFinishedDialog && dialog(first) != null && dialog(second) != null }
        screenshot(first, "4-game-over")
        assertEquals(first.myIndex, state(first).winner)
        // Two points: the cube stood at 2 when the second player dropped.
        assertEquals(2, state(first).getPlayers(first.myIndex).score)

        // Rejecting the game-finished dialog on both screens moves the match on, with gameStarted
        // false again.
        for (a in arrayOf(first, second)) click(dialog(a)!!.findViewById(R.id.button_reject))
        until { settled(first, second) && !state(first).gameFinishedDialog && !state(first).gameStarted }
        assertEquals(2, state(second).getPlayers(first.myIndex).score)
        // The first 24 entries are the board points, with positive counts for one side; in the
        // fresh layout they must total 15 again.
        assertEquals(15, state(second).checkersList.take(24).filter { it > 0 }.sum())
        screenshot(first, "5-next-game")
    }

    /** Game Menu, Bluetooth Game, and the button with [id] in the Bluetooth game menu. */
    private fun bluetoothMenu(id: Int): GameActivity {
        // Opens the game menu, then how, then the given button. Pumping 100 ms before each tap
        // makes the dialog the tap needs the latest one.
        val game = GameScreen.start()
        game.findViewById<View>(R.id.menu)!!.performClick()
        for (button in intArrayOf(R.id.how, id)) {
            pump(100)
            ShadowDialog.getLatestDialog().findViewById<View>(button)!!.performClick()
        }
        pump(100)
        return game
    }

    @Test
    fun createGameStartsTheHostWithItsSettingsAndName() {
        val game = bluetoothMenu(R.id.host)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(R.id.name_value)!!.setText("Hoster")
        // Start launches the host screen with the typed name and maxScore 5, and finishes the game
        // screen.
        dialog.findViewById<View>(R.id.start)!!.performClick()

        val started = shadowOf(game).nextStartedActivity
        assertEquals(MultiplayerActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("server", false))
        assertEquals("Hoster", started.getStringExtra("name"))
        assertEquals(5, started.getIntExtra("maxScore", 0))
        assertTrue(game.isFinishing)
    }

    @Test
    fun joinGameStartsTheJoiningSide() {
        // The join button's tap alone starts the joining screen, with server false.
        val started = shadowOf(bluetoothMenu(R.id.join)).nextStartedActivity

        assertEquals(MultiplayerActivity::class.java.name, started.component!!.className)
        assertEquals(false, started.getBooleanExtra("server", true))
    }

    @Test
    fun permissionsAndBluetoothAreAskedForBeforeHosting() {
        val permissions = arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE)
        // The permissions and the adapter both start refused, so the host must ask for each before
        // it can host.
        shadowOf(app).denyPermissions(*permissions)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val host = open(Intent(app, MultiplayerActivity::class.java).putExtra("server", true).putExtra("name", "Hoster"))

        until { dialog(host) { it is PermissionDialog } != null }
        click(dialog(host)!!.findViewById(R.id.ok))
        pump(100)
        val request = shadowOf(host).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(*permissions)
        // All three results are 0, PERMISSION_GRANTED, as if the user allowed each one.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(3))
        shadowOf(host).nextStartedActivityForResult // the permission request itself
        // Once the grant arrives, the host asks for Bluetooth to be switched on through an
        // activity started for result.
        until { shadowOf(host).peekNextStartedActivityForResult() != null }
        val enable = shadowOf(host).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.action)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Returning RESULT_OK with the adapter now on lets the host finish starting, with seat 0
        // under its name.
        shadowOf(host).receiveResult(enable.intent, android.app.Activity.RESULT_OK, null)

        until { host.latestState?.getPlayers(0)?.name == "Hoster" }
    }

    @Test
    fun deviceThatCannotAdvertiseIsToldItCannotHost() {
        // In airplane mode the adapter gives no advertiser, as on devices without LE advertising.
        android.provider.Settings.Global.putInt(app.contentResolver, android.provider.Settings.Global.AIRPLANE_MODE_ON, 1)
        val host = open(Intent(app, MultiplayerActivity::class.java).putExtra("server", true).putExtra("name", "Hoster"))

        // The refusal reuses the PermissionDialog, with its text set to the host error.
        until { dialog(host) { it is PermissionDialog } != null }
        assertEquals(Strings.getText(Strings.Key.bluetooth_host_error),
            dialog(host)!!.findViewById<android.widget.TextView>(R.id.text)!!.text.toString())
    }

    @Test
    fun thirdPlayerIsToldTheGameIsFull() {
        val host = host()
        val guest = joinFrom()
        until { settled(host, guest) && state(host).getPlayers(1).connected }
        // A third screen joins the same host, which answers with the full-server toast.
        joinFrom()

        until { ShadowToast.getTextOfLatestToast() == Strings.getText(Strings.Key.server_is_full) }
    }

    @Test
    fun guestWhoLostTheLinkTriesAgainAndPlaysOnInItsSeat() {
        val host = host()
        val guest = joinFrom()
        until { settled(host, guest) && state(host).getPlayers(1).connected }
        click(host.rollDice)
        until { settled(host, guest) && guest.rollDice.isShown }

        // The host's transport drops the guest's link.
        var server: Any = host
        // Follows the private fields session, server and sessions down from the host screen to a
        // map of connections. single demands exactly one entry, and disconnecting the guest's
        // clientId on it drops the link from the host's side.
        for (name in listOf("session", "server", "sessions")) {
            server = server.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(server)!!
        }
        ((server as Map<*, *>).values.single() as scanner.Connection).disconnect(state(host).getPlayers(1).clientId)
        // The guest offers a reconnect while the host marks seat 1 as disconnected.
        until { dialog(guest) { it is ReconnectDialog } != null && !state(host).getPlayers(1).connected }
        click(dialog(guest)!!.findViewById(R.id.try_again))

        // After trying again, the guest is back in seat 1 with its roll pending, and its reconnect
        // dialog is gone.
        until { settled(host, guest) && state(host).getPlayers(1).connected && guest.rollDice.isShown }
        assertEquals(1, guest.myIndex)
        assertEquals(null, dialog(guest) { it is ReconnectDialog })
        click(guest.rollDice)
        // The guest's roll either starts the game or brings a roll-again event.
        until { settled(host, guest) && (state(host).gameStarted || state(host).lastEvent.hasRollAgain()) }
    }

    @Test
    fun leavingThroughTheExitDialogEndsTheGameOnBothSides() {
        val host = host()
        val guest = joinFrom()
        until { settled(host, guest) && state(host).getPlayers(1).connected }

        // Back asks first through an exit dialog; its exit button finishes the host.
        host.onBackPressed()
        until { dialog(host) != null }
        click(dialog(host)!!.findViewById(R.id.dialog_exit_exit_button))
        assertTrue(host.isFinishing)
        // The system then ends the finished screen.
        controllers[0].pause().stop().destroy()
        // Once the host is destroyed, the guest shows a reconnect dialog and a toast saying it
        // lost the host.
        until { dialog(guest) { it is ReconnectDialog } != null }
        assertEquals(Strings.getText(Strings.Key.disconnected_from_host), ShadowToast.getTextOfLatestToast())
        // Cancelling the reconnect closes the guest screen too.
        click(dialog(guest)!!.findViewById(R.id.cancel))

        assertTrue(guest.isFinishing)
    }
}
