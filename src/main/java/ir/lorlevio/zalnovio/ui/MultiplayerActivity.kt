/*
 * Runs a two-player Bluetooth LE game screen. Once the Bluetooth LE requirements step returns, it
 * either starts a GameSession that other devices join, registering its own player through a
 * callback, or scans for a host through a ConnectionManager. Both paths put each incoming message
 * on the incoming channel, and handleEvent takes them in order: it parses a State, stores it in
 * latestState and rebuilds the board views in updateBoard. Taps and button clicks go on the
 * actions channel for GameActionHandler, which sends Actions back through sendBytes. Both channels
 * are drained by coroutines on the main dispatcher. Every call into ZalnovioRules made here holds
 * a lock on that class.
 */
package ir.lorlevio.zalnovio.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import app.ble.BlePeripheralServer
import app.connection.ConnectionManager
import app.connection.ConnectionType
import app.connection.Message
import app.connection.MessageFlag
import app.connection.MessageKind
import app.connection.ScanItem
import app.dialogs.ExitDialog
import app.dialogs.GameFinishedDialog
import app.dialogs.GameScanDialog
import app.dialogs.PermissionDialog
import app.dialogs.ReconnectDialog
import app.dialogs.RequestDialog
import app.glide.AppConstants
import app.glide.AssetImageLoader
import app.glide.AssetLoader
import app.glide.DeviceIdentity
import app.glide.FontHolder
import app.glide.SoundManager
import app.glide.Strings
import app.permission.BluetoothLeRequirement
import app.permission.PermissionSpec
import app.permission.RequirementManager
import fx.Game
import fx.MultiplayerGame
import fx.Pair
import game.session.GameSession
import ir.lorlevio.zalnovio.R
import ir.lorlevio.zalnovio.proto.Action
import ir.lorlevio.zalnovio.proto.FirstMessage
import ir.lorlevio.zalnovio.proto.SelectAction
import ir.lorlevio.zalnovio.proto.State
import ir.lorlevio.zalnovio.proto.WelcomeMessage
import j4.BoardHighlighter
import j4.DiceView
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import model.Item
import prefs.AppPreferences
import scanner.BleClientController
import ui.Dimens
import ui.DrawableFactory
import ui.ViewUtils
import zalnovio.rules.ZalnovioRules
import kotlin.coroutines.resume

/**
 * The Bluetooth game screen, host or joining player (intent extra `server`). It draws the board
 * of each State the host's engine hands out, plays its last event, and sends the player's taps as
 * Actions through GameActionHandler. Board slots are the engine's: 0..23 points, 24 + player the
 * bar, 26 + player the borne-off checkers; player 0 sits at the bottom.
 */
class MultiplayerActivity: Activity() {

    /**
     * Link events passed to disconnect; the client's onDisconnected raises UserDisconnectedEvent.
     */
    sealed class ConnectionEvent
    class UserDisconnectedEvent: ConnectionEvent()

    /** What the player did on the board. */
    sealed class BoardAction
    /**
     * Objects with no data, so the same instance is queued on every click.
     */
    object RollDiceButtonClicked : BoardAction()
    object DcButtonClicked : BoardAction()
    object DcAcceptButtonClicked : BoardAction()
    object DcRejectButtonClicked : BoardAction()
    object ContinueGameClicked : BoardAction()
    /**
     * point is the tag of a tap area, 0..27, or -2 when the board frame itself was tapped.
     */
    class PointSelectedAction(val point: Int) : BoardAction()

    /** The game state last received or made here. */
    var latestState: State? = null

    /** This device's seat in the game. */
    var myIndex = 0

    /** The seat the board is drawn for. */
    var currentPlayer = 0

    /** This device's id, sent as the uid of every action. */
    var deviceId = ""

    /** Whether the activity is in the foreground. */
    var interactive = false

    /**
     * Made in setupViews and read with !! by pointX, position and handleEvent, so none of those
     * may run before setupViews.
     */
    var game: Game? = null
    lateinit var rollDice: Button
    lateinit var doubleScore: Button
    /**
     * Added to mainLayout in setupViews; handleEvent stops and hides both on every received state.
     */
    lateinit var rollingDice1: DiceView
    lateinit var rollingDice2: DiceView
    lateinit var doublingCube: ImageView

    /** The target highlights of the 24 points. */
    val pointHighlights = ArrayList<View>()

    /** The tray highlights, in the order of the tray codes 26 and 27 as GameActionHandler reads taps. */
    val moveHighlights = ArrayList<View>()

    /** The top checker of each point and bar. */
    val boardTop = arrayOfNulls<BoardHighlighter>(26)

    /**
     * Main dispatcher, so the channel loops and everything they call run on the UI thread;
     * onDestroy cancels it, which ends those loops.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Unlimited capacity, so trySend from click listeners and from updateBoard never fails for
     * lack of room, and actions are handled in the order they were queued.
     */
    private val actions = Channel<BoardAction>(Channel.UNLIMITED)
    /**
     * Filled by the host's session callback or by the joiner's send queue, so both roles share one
     * handleEvent path.
     */
    private val incoming = Channel<Message>(Channel.UNLIMITED)
    private val handler = GameActionHandler(this)
    /**
     * The lambda is passed explainPermissions, which suspends until the player dismisses the
     * explanation.
     */
    private val requirements = RequirementManager(
        hashMapOf(ConnectionType.BLUETOOTH_LE to BluetoothLeRequirement())
    ) { specs -> explainPermissions(specs) }

    /**
     * Only the host sets session and only the joiner sets client; sendBytes and onDestroy call
     * whichever is non-null.
     */
    private var session: GameSession? = null
    private var client: ConnectionManager? = null
    /**
     * The scan result last connected to; offerReconnect needs it and leaves the game when it is
     * null.
     */
    private var host: ScanItem.Found? = null

    private lateinit var mainLayout: RelativeLayout
    /**
     * The four static dice; updateBoard shows die i from getDiceValues(i) and hides it when that
     * value is 0.
     */
    private val diceViews = arrayOfNulls<ImageView>(4)
    /**
     * Every view newChecker adds, so updateBoard can remove them all before drawing the next
     * state.
     */
    private val checkerViews = ArrayList<View>()
    /**
     * Index 0 sits in the lower half of the right tray and index 1 in the upper half, as placed in
     * setupViews.
     */
    private val trayHighlights = ArrayList<View>()
    private var screenWidth = 0f
    private var boardHeight = 0f
    private var boardY = 0f
    private var checkerSize = 0f
    /**
     * Non-null while the dialog is shown, so showDialogs opens it once and does not stack copies
     * on each redraw.
     */
    private var requestDialog: Dialog? = null
    private var finishedDialog: Dialog? = null

    /**
     * setupViews must run before the channel loops start, because dispatch and handleEvent use the
     * views and game.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_game)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ViewUtils.init(this)
        FontHolder.loadFonts(this)
        Strings.initPersian()
        // Assets are loaded only when the shared loader reports they are not loaded yet.
        if (!AssetLoader.INSTANCE.isLoaded) AssetLoader.INSTANCE.loadAssets()
        deviceId = DeviceIdentity.getDeviceId(this)
        setupViews()
        // Each action is dispatched only after the previous one has finished, because the loop
        // awaits dispatch.
        scope.launch { for (a in actions) handler.dispatch(a) }
        scope.launch { for (m in incoming) handleEvent(m) }
        scope.launch {
            // startHost or startJoin runs only after requirements.run returns in this coroutine.
            requirements.run(this@MultiplayerActivity, ConnectionType.BLUETOOTH_LE)
            if (intent.getBooleanExtra("server", false)) startHost() else startJoin()
        }
    }

    /**
     * Sent as the first bytes from this device, by both the host and the joiner, carrying
     * deviceId, the player name, the app's versionCode and MultiplayerGame.PROTO_VERSION.
     */
    private fun firstMessage(name: String): ByteArray = FirstMessage.newBuilder()
        .setUuid(deviceId)
        .setName(name)
        .setVersionCode(packageManager.getPackageInfo(packageName, 0).versionCode)
        .setProtoVersion(MultiplayerGame.PROTO_VERSION)
        .build().toByteArray()

    /** The host's own player joins its session like any client, through a callback. */
    private fun startHost() {
        // The intent's name wins; the saved multiplayer name is used only when the extra is
        // missing.
        val prefs = AppPreferences.get(this)
        val name = intent.getStringExtra("name") ?: prefs.getString("multiplayer_name", "")
        // The error callback ignores its three arguments and shows HostErrorDialog on this
        // activity's scope.
        val s = GameSession(
            intent.getIntExtra("color", 0), intent.getBooleanExtra("reverse", false), intent.getIntExtra("maxScore", 5),
            prefs.getBoolean("auto_dice", false), prefs.getBoolean("highlight", true), null, name
        ) { _, _, _ -> HostErrorDialog(this).show(scope) }
        session = s
        // The session serves BLE through a peripheral server built with the same uuids and
        // manufacturer ids that the joiner's BleClientController scans with.
        s.start(ConcurrentHashMap(mapOf(ConnectionType.BLUETOOTH_LE to
            BlePeripheralServer(this, name, AppConstants.getUuids(), AppConstants.getManufacturerIds(), false))))
        // States meant for this device come back through the callback and go onto incoming, just
        // as they do for a remote player.
        s.registerCallback(deviceId) { incoming.trySend(it) }
        // The reply bytes are read as a WelcomeMessage only when the update is retained; the seat
        // is set on the main dispatcher and the board is redrawn with it.
        s.sendWithCallback(deviceId, firstMessage(name)) { update ->
            if (update.isRetained) scope.launch { myIndex = WelcomeMessage.parseFrom(update.message).index; updateBoard() }
        }
    }

    /** Finds a host in GameScanDialog and joins it; the host's states arrive on the send queue. */
    private fun startJoin() {
        // The joiner's connection uses the BLE client controller and shares the scope with the
        // board.
        val cm = ConnectionManager(
            ConcurrentHashMap(mapOf(ConnectionType.BLUETOOTH_LE to
                BleClientController(this, AppConstants.getUuids(), AppConstants.getManufacturerIds()))),
            object : ConnectionManager.Callback {
                // Every data callback is read as a WelcomeMessage carrying this device's seat;
                // game states reach incoming through the send queue instead.
                override fun onData(connectionType: ConnectionType, data: ByteArray) {
                    val index = WelcomeMessage.parseFrom(data).index
                    scope.launch { myIndex = index; updateBoard() }
                }

                // Failed connects are left to the scan dialog; nothing is done here.
                override fun onConnectFailed(connectionType: ConnectionType, error: Exception) {}

                // A dropped link always ends in disconnect, which offers to reconnect.
                override fun onDisconnected(connectionType: ConnectionType, error: Exception?) {
                    scope.launch { disconnect(UserDisconnectedEvent()) }
                }
            })
        client = cm
        // An empty saved name falls back to the player2 text.
        val name = AppPreferences.get(this).getString("multiplayer_name", "").ifEmpty { Strings.getText(Strings.Key.player2) }
        // Set before the scan dialog opens, so the first message is already pending when
        // cm.connect is called.
        cm.setPendingDataBytes(firstMessage(name))
        // Copies every message of the connection's send queue into incoming, one at a time, for
        // handleEvent.
        scope.launch { for (m in cm.getSendQueue()) incoming.send(m) }
        // Picking a host connects and remembers it for offerReconnect; cancelling the scan leaves
        // through finish.
        GameScanDialog(this, cm, listOf(ConnectionType.BLUETOOTH_LE to 0L), { found ->
            cm.connect(found)
            host = found
        }) { finish() }.show()
    }

    /**
     * Suspends until the dialog is cancelled; the isActive check stops a second cancel, or a
     * cancelled coroutine, from being resumed again.
     */
    private suspend fun explainPermissions(specs: List<PermissionSpec>) = suspendCancellableCoroutine<Unit> { cont ->
        val text = Strings.getText(Strings.Key.permission_dialog_text) + "\n" + specs.joinToString("\n") { it.label }
        PermissionDialog(this, Strings.getText(Strings.Key.permission_dialog_title), text).apply {
            setOnCancelListener { if (cont.isActive) cont.resume(Unit) }
        }.show()
    }

    /**
     * Forwarded so the requirement step that started the activity for a result can go on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        requirements.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Forwarded so the requirement step waiting on the permission request can go on.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        requirements.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // interactive gates the toasts in toast and disconnect.
        interactive = true
    }

    override fun onPause() {
        interactive = false
        super.onPause()
    }

    /** Back opens the exit dialog or clears a selection. */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Runs in the scope because clearSelectionOrExit suspends and may send an Action.
        scope.launch { clearSelectionOrExit() }
    }

    /** Leaving the Bluetooth game goes back to the offline game. */
    override fun finish() {
        // Only the first call opens GameActivity; FLAG_ACTIVITY_CLEAR_TOP brings an existing
        // GameActivity forward and closes the activities above it.
        if (!isFinishing) {
            startActivity(Intent(this, GameActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
        super.finish()
    }

    /**
     * The scope is cancelled first so no queued message or action is handled while the session,
     * client and dialogs are torn down.
     */
    override fun onDestroy() {
        scope.cancel()
        requirements.close()
        session?.shutdown()
        client?.close()
        requestDialog?.dismiss()
        finishedDialog?.dismiss()
        super.onDestroy()
    }

    fun sendBytes(bytes: ByteArray) {
        // The host feeds the bytes into its own session as if this device had sent them; the
        // joiner sends them over the link.
        session?.pushMessage(deviceId, Message(bytes, MessageKind.NORMAL, MessageFlag.DATA))
        client?.sendData(bytes)
    }

    // Board geometry as on the offline game screen

    private fun <T : View> v(id: Int): T = findViewById<T>(id)!!

    /**
     * Geometry is taken from the display: the board fills the whole width and the height below the
     * 52 dp menu bar.
     */
    private fun setupViews() {
        mainLayout = v(R.id.main_layout)
        rollDice = v(R.id.roll_dice)
        doubleScore = v(R.id.double_score)
        doublingCube = v(R.id.doubling_cube)
        val ids = intArrayOf(R.id.dice1, R.id.dice2, R.id.dice3, R.id.dice4)
        for (i in 0..3) diceViews[i] = v(ids[i])
        // The menu bar's h1..h4 and menu items are hidden on this screen.
        for (id in intArrayOf(R.id.h1, R.id.h2, R.id.h3, R.id.h4, R.id.menu)) v<View>(id).visibility = View.GONE
        val metrics = resources.displayMetrics
        screenWidth = metrics.widthPixels.toFloat()
        boardY = Dimens.dpToPx(52f)
        boardHeight = metrics.heightPixels - boardY
        // Checkers scale with width only; a 1000 px wide screen gives 63.654 px checkers.
        checkerSize = screenWidth * 0.063654f
        val menubar = v<View>(R.id.menubar)
        ViewUtils.setHeight(menubar, 52f)
        menubar.layoutDirection = View.LAYOUT_DIRECTION_RTL
        ViewUtils.setMarginStart(v(R.id.menus), 16, 1)
        ViewUtils.setWidth(v(R.id.menus), 300)
        ViewUtils.setMarginStart(v(R.id.op_name), 32, 1)
        ViewUtils.setMarginEnd(v(R.id.my_name), 16, 1)
        for (id in intArrayOf(R.id.my_name, R.id.op_name)) {
            v<TextView>(id).typeface = FontHolder.getRobotoMedium()
            ViewUtils.setTextSize(v(id), 18)
        }
        for (id in intArrayOf(R.id.my_checker, R.id.op_checker)) ViewUtils.setSize(v(id), 18)
        for (id in intArrayOf(R.id.my_name_hi, R.id.op_name_hi)) {
            ViewUtils.setSize(v(id), 24)
            AssetImageLoader.loadInto(this, "MIWlmauRDR", v(id))
        }
        val frame = v<ImageView>(R.id.board_frame)
        frame.layoutParams = (frame.layoutParams as RelativeLayout.LayoutParams).apply {
            width = screenWidth.toInt()
            height = boardHeight.toInt()
        }
        frame.y = boardY
        // Tap areas are added later and lie over the frame, so this -2 only comes from taps that
        // miss every area.
        frame.setOnClickListener { tap(-2) }
        AssetImageLoader.loadInto(this, "pCtUudMrJa", frame)
        val g = Game()
        g.boardHeight = boardHeight
        g.screenWidth = screenWidth
        g.yoffset = boardY
        // Margins scale from a 1602 px wide board: on a 1602 px screen the left block starts at
        // 196.584 px and the right block at 887.508 px, with points 103.806 px apart.
        g.pointsLeftMargin = screenWidth * 196.584f / 1602f
        g.pointsLeftMargin2 = screenWidth * 887.508f / 1602f
        g.pointsSpace = screenWidth * 0.064798f
        g.pointSize = boardHeight * 0.358019f
        g.pointsBottomMargin = boardHeight * 0.02229f
        g.pointsTopMargin = boardHeight * 0.0177184f
        g.doublingCubeSize = screenWidth * 0.068f
        // init runs after every geometry field is set.
        g.init()
        game = g
        // Button clicks only queue an action; GameActionHandler acts on it.
        setupButton(rollDice, Strings.Key.roll_dice, "#e9e3cd", "#a0e9e3cd", 0.715404f) { actions.trySend(RollDiceButtonClicked) }
        rollDice.setTextColor(Color.parseColor("#212121"))
        setupButton(doubleScore, Strings.Key.double_drop, "#b70000", "#a0b70000", 0.28411f) { actions.trySend(DcButtonClicked) }
        // With a 1000 px wide screen dice are 60 px, and die i sits at x 595.29, 655.29, 715.29
        // and 775.29 for i 0..3, centred on the board's middle line.
        val diceSize = (screenWidth * 0.06f).toInt()
        for (i in 0..3) {
            val die = diceViews[i]!!
            die.layoutParams = (die.layoutParams as RelativeLayout.LayoutParams).apply { width = diceSize; height = diceSize }
            die.x = screenWidth * 0.71529f - diceSize * 2f + i * diceSize
            die.y = boardY + boardHeight / 2 - diceSize / 2f
        }
        rollingDice1 = DiceView(this, diceSize = diceSize, padding = 0)
        rollingDice2 = DiceView(this, diceSize = diceSize, padding = 0)
        // The rolling dice take the places of static dice 1 and 2: on a 1000 px screen they sit at
        // x 655.29 and 715.29.
        for ((i, d) in listOf(rollingDice1, rollingDice2).withIndex()) {
            d.frameDelay = 50L
            mainLayout.addView(d, RelativeLayout.LayoutParams(diceSize, diceSize))
            d.x = screenWidth * 0.71529f + (i - 1) * diceSize
            d.y = diceViews[0]!!.y
            d.visibility = View.INVISIBLE
        }
        val cube = g.doublingCubeSize.toInt()
        doublingCube.layoutParams = (doublingCube.layoutParams as RelativeLayout.LayoutParams).apply { width = cube; height = cube }
        // Point highlights, tray highlights, then the tap areas on top of them.
        val space = g.pointsSpace
        // Points 0..11 are on the lower half, so their highlights are placed at the bottom and
        // turned 180 degrees.
        for (p in 0..23) {
            val h = layoutInflater.inflate(R.layout.point_highlight, null)
            h.layoutParams = RelativeLayout.LayoutParams((screenWidth * 0.0648f).toInt(), (boardHeight * 0.3465704f).toInt())
            h.x = pointX(p) - h.layoutParams.width / 2f
            h.y = if (p < 12) boardY + boardHeight - boardHeight * 0.02229f - h.layoutParams.height else boardY + boardHeight * 0.0177184f
            if (p < 12) h.rotation = 180f
            h.visibility = View.GONE
            mainLayout.addView(h)
            pointHighlights.add(h)
        }
        // Loop value 0 places the highlight on the lower tray and 1 on the upper tray.
        for (top in 0..1) {
            val h = layoutInflater.inflate(R.layout.home_highlight, null)
            h.layoutParams = RelativeLayout.LayoutParams((screenWidth * 0.056f).toInt(), (boardHeight * 0.41f).toInt())
            h.x = screenWidth * 0.934497f
            h.y = boardY + if (top == 0) boardHeight * 0.5659277f else boardHeight * 0.0242635f
            h.visibility = View.GONE
            mainLayout.addView(h)
            trayHighlights.add(h)
        }
        // Tap areas are added after all highlights so they receive taps; each tag is its slot
        // code, with bar 24 just below the middle, bar 25 just above it, tray 26 in the lower half
        // and tray 27 at the top.
        for (p in 0..27) {
            val a = layoutInflater.inflate(R.layout.click_area, null)
            val w: Float
            val h: Float
            if (p < 24) {
                w = space
                h = boardHeight * 0.35f
                a.x = pointX(p) - w / 2
                a.y = if (p < 12) boardY + boardHeight - h else boardY
            } else if (p < 26) {
                w = screenWidth * 0.042f
                h = boardHeight * 0.4f
                a.x = screenWidth / 2 - w / 2
                a.y = boardY + boardHeight / 2 - if (p == 24) 0f else h
            } else {
                w = screenWidth * 0.056f
                h = boardHeight * 0.47f
                a.x = screenWidth * 0.934497f
                a.y = boardY + if (p == 26) boardHeight / 2 else boardHeight * 0.024f
            }
            a.layoutParams = RelativeLayout.LayoutParams(w.toInt(), h.toInt())
            a.tag = p
            a.setOnClickListener { tap(p) }
            mainLayout.addView(a)
        }
    }

    /**
     * The button is centred on the fraction at of the width and on the board's middle line, and
     * stays hidden until updateBoard shows it.
     */
    private fun setupButton(b: Button, key: Strings.Key, fill: String, pressed: String, at: Float, click: () -> Unit) {
        b.text = Strings.getText(key)
        b.background = DrawableFactory.roundedButton(Color.parseColor(fill),
            Color.parseColor(pressed), Dimens.dpToPx(10f), Color.TRANSPARENT, Dimens.dp(1f), Color.WHITE)
        ViewUtils.setHeight(b, 46.85f)
        ViewUtils.setWidth(b, 140)
        ViewUtils.setTextSize(b, 18)
        b.typeface = FontHolder.getRobotoBold()
        b.x = screenWidth * at - b.layoutParams.width / 2f
        b.y = boardY + boardHeight / 2 - b.layoutParams.height / 2f
        b.visibility = View.INVISIBLE
        b.setOnClickListener { click() }
    }

    /**
     * Points run round the board: 0..5 right to left in the lower right block, 6..11 in the lower
     * left block, 12..17 left to right in the upper left block and 18..23 in the upper right
     * block; on a 1602 px screen point 0 is centred at 887.508 + 5 × 103.806 = 1406.54 px.
     */
    private fun pointX(p: Int): Float {
        val g = game!!
        return when {
            p < 6 -> g.pointsLeftMargin2 + (5 - p) * g.pointsSpace
            p < 12 -> g.pointsLeftMargin + (11 - p) * g.pointsSpace
            p < 18 -> g.pointsLeftMargin + (p - 12) * g.pointsSpace
            else -> g.pointsLeftMargin2 + (p - 18) * g.pointsSpace
        }
    }

    /**
     * The click sound plays before the tap is queued, so it is heard even if the tap changes
     * nothing.
     */
    private fun tap(point: Int) {
        SoundManager.getInstance(this).playClickCheck()
        actions.trySend(PointSelectedAction(point))
    }

    /** Whether the player moves toward point 0 and bears off into the bottom tray. */
    private fun forward(state: State, player: Int) = ZalnovioRules.isForwardDirection(state.toBuilder().setTurn(player))

    /** Where the checker number col of a stack of count sits in a slot. */
    private fun position(state: State, slot: Int, col: Int, count: Int): Pair {
        // Tray slots pick their side from that seat's direction, not from the seat number.
        val g = game!!
        return when {
            slot < 24 -> g.xy(slot, col, 0, checkerSize, 0f, count.toFloat())
            slot < 26 -> g.xy(if (slot == 24) 24 else -1, col, slot - 24, checkerSize, count.toFloat(), 0f)
            else -> g.xy(1000, col, if (forward(state, slot - 26)) 0 else 1, checkerSize, 0f, 0f)
        }
    }

    /**
     * getCheckers is signed on points, so the absolute value is the number of checkers to draw.
     */
    private fun count(state: State, slot: Int) = abs(state.getCheckers(slot))

    /**
     * Points ask the rules for the owner of the signed count; bar and tray slots use the colour of
     * seat (slot - 24) % 2, so 24 and 26 give seat 0 and 25 and 27 give seat 1.
     */
    private fun colorOf(state: State, slot: Int) = when {
        slot < 24 -> ZalnovioRules.getCheckerOwner(state.getCheckers(slot))
        else -> state.getPlayers((slot - 24) % 2).color
    }

    /**
     * Tray checkers are thin flat slices; board checkers carry an inner and an outer highlight
     * image, and the inner one is loaded unless the state turns highlights off.
     */
    private fun newChecker(owner: Int, color: Int, tray: Boolean): BoardHighlighter {
        val checker = BoardHighlighter(owner)
        val view: View
        if (tray) {
            view = layoutInflater.inflate(R.layout.home_checker, null)
            view.layoutParams = RelativeLayout.LayoutParams((screenWidth * 0.062f).toInt(), (boardHeight * 0.019144513f).toInt())
            AssetImageLoader.loadInto(this, if (color == 0) "tmJerX7hwh" else "grm2WB8c6U", view as ImageView)
        } else {
            view = layoutInflater.inflate(R.layout.checker, null)
            val size = checkerSize.toInt()
            view.layoutParams = RelativeLayout.LayoutParams(size, size)
            val image = view.findViewById<ImageView>(R.id.image)!!
            val inner = view.findViewById<ImageView>(R.id.highlight_i)!!
            // The inner mark is 0.8075 of the checker: 64 px checkers get 51 px marks, centred.
            val innerSize = (checkerSize * 0.95f * 0.85f).toInt()
            inner.layoutParams = RelativeLayout.LayoutParams(innerSize, innerSize)
            inner.x = (size - innerSize) / 2f
            inner.y = (size - innerSize) / 2f
            AssetImageLoader.loadInto(this, if (color == 1) "IFYpRhJQJK" else "w63gvXmb5G", image)
            // With no state yet, the null compares unequal to false and the inner image is loaded.
            if (latestState?.showHighlights != false) AssetImageLoader.loadInto(this, "PWUioQNikw", inner)
            AssetImageLoader.loadInto(this, "FsHrpdYKZC", view.findViewById<ImageView>(R.id.highlight_o)!!)
        }
        checker.boardView = view
        mainLayout.addView(view)
        checkerViews.add(view)
        return checker
    }

    /** Draws the latest state: checkers, dice, cube, buttons, names, highlights and dialogs. */
    fun updateBoard() {
        // Every call rebuilds all checkers from scratch, so nothing drawn for an earlier state
        // survives a redraw.
        val state = latestState ?: return
        for (v in checkerViews) mainLayout.removeView(v)
        checkerViews.clear()
        boardTop.fill(null)
        for (slot in 0..27) {
            val n = count(state, slot)
            for (col in 0 until n) {
                val c = newChecker(if (slot < 24) colorOf(state, slot) else (slot - 24) % 2, colorOf(state, slot), slot >= 26)
                val p = position(state, slot, col, n)
                c.boardView.x = p.x
                c.boardView.y = p.y
                // Later columns overwrite earlier ones, so boardTop keeps the top checker of each
                // point and bar; tray checkers are never recorded.
                if (slot < 26) boardTop[slot] = c
            }
        }
        for (i in 0..3) {
            val value = state.getDiceValues(i)
            val view = diceViews[i]!!
            // A 0 value hides the die; dieFace picks the image by value and sign.
            view.visibility = if (value == 0) View.GONE else View.VISIBLE
            if (value != 0) AssetImageLoader.loadInto(this, dieFace(value), view)
        }
        doublingCube.setImageDrawable(null)
        AssetImageLoader.loadInto(this, cubeImageName(state.dc), doublingCube)
        val cube = game!!.dxy(state.dcSide)
        doublingCube.x = cube.x
        doublingCube.y = cube.y
        doublingCube.bringToFront()
        // The opponent is always seat 1 - myIndex.
        val me = state.getPlayers(myIndex)
        val other = state.getPlayers(1 - myIndex)
        val score = Strings.getText(Strings.Key.score)
        v<TextView>(R.id.my_name).text = me.name
        v<TextView>(R.id.op_name).text = other.name
        v<TextView>(R.id.my_score_num).text = score + me.score + "/" + state.maxScore
        v<TextView>(R.id.op_score_num).text = score + other.score + "/" + state.maxScore
        AssetImageLoader.loadIntoWithSuffix(this, if (me.color == 1) "IFYpRhJQJK" else "w63gvXmb5G", v(R.id.my_checker), "small")
        AssetImageLoader.loadIntoWithSuffix(this, if (other.color == 1) "IFYpRhJQJK" else "w63gvXmb5G", v(R.id.op_checker), "small")
        v<View>(R.id.my_name_hi).visibility = if (state.turn == myIndex) View.VISIBLE else View.INVISIBLE
        v<View>(R.id.op_name_hi).visibility = if (state.turn == myIndex) View.INVISIBLE else View.VISIBLE
        // Buttons are offered only on this player's turn and while no double offer or game-end
        // dialog is pending.
        val mine = state.turn == myIndex && !state.dcDialog && !state.gameFinishedDialog
        val rolled = state.getDiceValues(0) != 0 || state.getDiceValues(1) != 0
        // Once the game has started, rolling is allowed while dice 0 and 1 are both 0; before that
        // each seat rolls its own die, so seat 1 may roll while getDiceValues(1) is 0.
        val mayRoll = mine && if (state.gameStarted) !rolled else state.getDiceValues(myIndex) == 0
        rollDice.visibility = if (mayRoll && !state.autoDice) View.VISIBLE else View.INVISIBLE
        // Doubling also needs a started game, a cube below 64 and a cube that is either in the
        // middle (-1) or on this player's side.
        doubleScore.visibility = if (mayRoll && state.gameStarted && !state.autoDice && state.dc < 64 &&
            (state.dcSide == -1 || state.dcSide == myIndex)) View.VISIBLE else View.INVISIBLE
        rollDice.bringToFront()
        doubleScore.bringToFront()
        // With auto dice the roll is queued instead of showing the button, on every redraw where
        // mayRoll holds.
        if (mayRoll && state.autoDice) actions.trySend(RollDiceButtonClicked)
        showHighlights(state)
        showDialogs(state)
    }

    /**
     * Accepts only values 1..6 and -1..-6: 3 picks the third image of the first set and -3 the
     * third image of the second set.
     */
    private fun dieFace(v: Int): String = if (v > 0) {
        arrayOf("PjftYWYj4S", "cBYJYg9HHP", "bf259MgSyM", "JCwhZd2Ht9", "HNIg2vC7WL", "4KFyfNb4wR")[v - 1]
    } else {
        arrayOf("t9V4TcUPwm", "ffMkLwLeDA", "Wf772GnWCq", "mI4YzS9n3e", "77TaMtQF75", "x2j4DTRgSn")[-v - 1]
    }

    /** Cube face of a value, as on the offline game screen. */
    fun cubeImageName(value: Int): String = when (value) {
        // Any value without its own case, such as 1 or 64, gets the default face; showDialogs asks
        // for dc * 2 to show the offered value.
        2 -> "KAKypusv9b"
        4 -> "qGf82CwI6n"
        8 -> "yjdrKpDNLe"
        16 -> "ZA5fywxjcI"
        32 -> "qLpU9Hzt7V"
        else -> "kR22ZEeJ9I"
    }

    /**
     * Moves the cube from wherever it now sits to pair, with bringToFront so it is drawn over the
     * checkers.
     */
    fun animateDoublingCube(pair: Pair, startDelay: Int, duration: Int, endDelay: Int) {
        doublingCube.bringToFront()
        ObjectAnimator.ofPropertyValuesHolder(doublingCube,
            PropertyValuesHolder.ofFloat("x", pair.x), PropertyValuesHolder.ofFloat("y", pair.y)).apply {
            this.startDelay = startDelay.toLong()
            this.duration = duration.toLong()
            start()
        }
    }

    /** The selected checker, where it may go, and which checkers may move. */
    private fun showHighlights(state: State) {
        // A selected point of -2 means nothing is selected, so only the movable checkers are
        // marked.
        clearSelectionMarks(state)
        if (state.turn != myIndex || !state.gameStarted) return
        val selected = state.selectedPoint
        if (selected == -2) {
            markMovable(state.toBuilder(), true)
            return
        }
        boardTop.getOrNull(selected)?.showOuterHighlight()
        val forward = ZalnovioRules.isForwardDirection(state)
        val targets = synchronized(ZalnovioRules::class.java) {
            // A bar selection is passed to the rules as 24 for a forward seat and -1 otherwise.
            ZalnovioRules.getTargetPoints(state, if (selected < 24) selected else if (forward) 24 else -1, false)
        }
        for (target in targets) {
            // A target of -1 lights the tray; other targets are mirrored for a backward seat, so
            // target 5 lights point 18.
            if (target == -1) trayHighlights[if (forward) 0 else 1].visibility = View.VISIBLE
            else pointHighlights[if (forward) target else 23 - target].visibility = View.VISIBLE
        }
    }

    /** Clears the selection marks. */
    fun clearSelectionMarks(state: State) {
        hideTargets()
        for (c in boardTop) c?.hideOuterHighlight()
        // GameActionHandler swaps the trays' codes for one of the two seats.
        val swap = (myIndex == currentPlayer) xor !state.reversed
        moveHighlights.clear()
        moveHighlights.add(trayHighlights[if (swap) 1 else 0])
        moveHighlights.add(trayHighlights[if (swap) 0 else 1])
    }

    /** Hides the targets. */
    fun hideTargets() {
        // Both kinds of target highlight are hidden; the checker outlines are left alone.
        for (h in pointHighlights) h.visibility = View.GONE
        for (h in trayHighlights) h.visibility = View.GONE
    }

    /**
     * These two wrap view calls for GameActionHandler.
     */
    fun refreshUi() {
        mainLayout.invalidate()
    }

    fun bringToFront(view: View) {
        view.bringToFront()
    }

    /** Marks the checkers that may move in the state, once dice are rolled. */
    fun markMovable(state: State.Builder, idle: Boolean) {
        // The inner marks from the last call are cleared first, so only the checkers the rules
        // list stay marked.
        for (c in boardTop) c?.hideInnerHighlight()
        val movable = synchronized(ZalnovioRules::class.java) { ZalnovioRules.getMovablePoints(state) }
        for (point in movable) {
            // The rules report the bar as -1, which maps to the bar slot of the seat to move.
            boardTop[if (point == -1) 24 + state.turn else point]?.showInnerHighlight()
        }
    }

    /** The selection a tap on a point or bar makes: the tapped slot when its checker may move. */
    fun selectionAfterTap(state: State, point: Int, selected: Int): Int {
        // A bar tap counts only on this seat's own bar with -1 in the movable list: on turn 1,
        // tapping 25 selects it and tapping 24 keeps the old selection; tray taps always keep it.
        val movable = synchronized(ZalnovioRules::class.java) { ZalnovioRules.getMovablePoints(state) }
        val ok = if (point >= 24) point == 24 + state.turn && movable.contains(-1) else movable.contains(point)
        return if (ok) point else selected
    }

    /** Plays the player's own move on the board at once; the host's state confirms it. */
    fun moveNextChecker(state: State.Builder, checker: BoardHighlighter, from: Int, to: Int) {
        val forward = ZalnovioRules.isForwardDirection(state)
        // Both rule calls share one lock, so no other rules call can run between them.
        synchronized(ZalnovioRules::class.java) {
            ZalnovioRules.getTargetPoints(state, if (from < 24) from else if (forward) 24 else -1, false)
            ZalnovioRules.applyMoves(state, from, if (to >= 26) 26 + state.turn else to)
        }
        // Destinations 26 and above become this turn's tray slot.
        val s = state.build()
        val slot = if (to >= 26) 26 + s.turn else to
        val n = count(s, slot)
        // The checker slides to the top of its new stack: a point that held 2 checkers now has 3,
        // so it goes to column 2.
        checker.animateMove(this, position(s, slot, n - 1, n), 0, 0, 300, null)
        SoundManager.getInstance(this).playSlide()
    }

    /** Takes a state from the host, draws it and plays its event. */
    suspend fun handleEvent(input: Message) {
        // Bytes that do not parse as a State are dropped without a trace.
        val state = try {
            State.parseFrom(input.data)
        } catch (e: Exception) {
            return
        }
        val before = latestState
        latestState = state
        // When no player's hashId matches deviceId, myIndex keeps its previous value.
        for (i in 0 until state.playersCount) if (state.getPlayers(i).hashId == deviceId) myIndex = i
        currentPlayer = myIndex
        rollingDice1.stopRolling()
        rollingDice2.stopRolling()
        rollingDice1.visibility = View.INVISIBLE
        rollingDice2.visibility = View.INVISIBLE
        // The board is redrawn before the event is played, so boardTop already holds the new
        // state's checkers.
        updateBoard()
        val event = state.lastEvent
        val sound = SoundManager.getInstance(this)
        // Only the first matching branch runs, and moves and dice are animated only for the
        // opponent because this player's own move was drawn by moveNextChecker.
        when {
            event.hasDice() && state.turn != myIndex -> sound.playDiceRoll()
            event.hasMove() && before != null && state.turn != myIndex -> {
                val from = event.move.from
                // Tray destinations are past the end of boardTop, so getOrNull gives null and only
                // the slide sound plays.
                val to = if (event.move.to >= 26) 26 + state.turn else event.move.to
                val moved = boardTop.getOrNull(to)
                if (moved != null && from < 26) {
                    val n = count(before, from)
                    // The moved checker is put back at the top of its source stack as counted in
                    // the previous state, then slid to its new place over 300 ms.
                    val start = position(before, from, n - 1, n)
                    val end = Pair().apply { x = moved.boardView.x; y = moved.boardView.y }
                    moved.boardView.x = start.x
                    moved.boardView.y = start.y
                    moved.animateMove(this, end, 0, 0, 300, null)
                }
                sound.playSlide()
            }
            event.hasGameStarted() -> toast(if (state.turn == myIndex) Strings.getText(Strings.Key.you_start_the_game)
                else state.getPlayers(state.turn).name + Strings.getText(Strings.Key.starts_the_game))
            event.hasRollAgain() -> toast(Strings.getText(Strings.Key.its_a_tie))
            event.hasDcRequest() && state.turn == myIndex ->
                toast(Strings.getFormattedText(Strings.Key.just_sent_double_offer, state.getPlayers(1 - myIndex).name))
            // When this player's double is accepted, the cube jumps to its old side and then moves
            // to the new one over 500 ms.
            event.hasDcAccept() && before != null && before.turn == myIndex -> {
                doublingCube.x = game!!.dxy(before.dcSide).x
                doublingCube.y = game!!.dxy(before.dcSide).y
                animateDoublingCube(game!!.dxy(state.dcSide), 0, 500, 500)
            }
            // Both game over and a dropped double play the win or lose sound by comparing winner
            // with this seat.
            event.hasGameOver() || event.hasDcReject() -> if (state.winner == myIndex) sound.playWin() else sound.playLose()
        }
    }

    private fun toast(text: String) {
        // Toasts are skipped while the activity is not in the foreground.
        if (interactive) Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /** The double offered to this player, and the end of a game. */
    private fun showDialogs(state: State) {
        // The offer is shown to the seat that is not on turn, with the cube at double its current
        // value.
        if (state.dcDialog && state.turn != myIndex) {
            if (requestDialog == null) {
                requestDialog = RequestDialog(this, (screenWidth / 2).toInt(), WindowManager.LayoutParams.MATCH_PARENT,
                    Strings.getFormattedText(Strings.Key.sent_double_drop, state.getPlayers(state.turn).name),
                    cubeImageName(state.dc * 2), Strings.getText(Strings.Key.drop), Strings.getText(Strings.Key.accept),
                    { actions.trySend(DcRejectButtonClicked) }, { actions.trySend(DcAcceptButtonClicked) }).show()
            }
        } else {
            // Once the state no longer asks for the dialog, it is closed and forgotten so a later
            // offer opens a new one.
            requestDialog?.dismiss()
            requestDialog = null
        }
        // The end dialog stays until this player's ready flag is set in a state.
        if (state.gameFinishedDialog && !state.getPlayers(myIndex).ready) {
            if (finishedDialog == null) {
                val players = state.playersList
                // over is true once any score reaches maxScore: with maxScore 5, scores 5 and 3
                // offer a new game instead of continuing.
                val over = players.any { it.score >= state.maxScore }
                finishedDialog = GameFinishedDialog(this, (screenWidth / 2).toInt(), WindowManager.LayoutParams.MATCH_PARENT,
                    if (state.winner == myIndex) Strings.getText(Strings.Key.you_won) else Strings.getText(Strings.Key.you_lose),
                    if (state.winner == myIndex) "wRNQmEhMcI" else "GK2uA8VF79",
                    players.map { it.name }.toTypedArray(), players.map { it.score }.toIntArray(),
                    Strings.getText(if (over) Strings.Key.start_a_new_game else Strings.Key.continue_game), null,
                    { actions.trySend(ContinueGameClicked) }, null).showDialog()
            }
        } else {
            finishedDialog?.dismiss()
            finishedDialog = null
        }
    }

    /** Offers to find the host again after the link was lost; giving up leaves the game. */
    suspend fun offerReconnect() {
        // With no host remembered, which is always the case on the host side, the screen closes.
        val found = host ?: return finish()
        ReconnectDialog(this, found.name ?: "", found.connectionType, "") { retry: Any? ->
            if (retry == true) {
                scope.launch {
                    try {
                        // Each retry scans and connects with 15000 ms limits; a failure offers the
                        // dialog again.
                        client?.scanAndConnect(found, 15000L, 15000L)
                    } catch (e: Exception) {
                        offerReconnect()
                    }
                }
            } else {
                finish()
            }
        }.show()
    }


    /**
     * Orders Items by index, ascending.
     */
    private object IndexComparator : Comparator<Item> {
        override fun compare(o1: Item, o2: Item): Int = compareValues(o1.index, o2.index)
    }

    /**
     * Back first clears this player's selection, then on the next press asks to exit; with no
     * state yet it leaves at once.
     */
    private suspend fun clearSelectionOrExit() {
        val state = latestState

        if (state != null) {
            val selectedPoint = state.selectedPoint

            if (state.turn == myIndex && selectedPoint != -2) {
                clearSelectionMarks(state)

                // latestState is replaced at once with nothing selected and a seqId one above the
                // id the Action names.
                latestState = state.toBuilder()
                    .setSeqId(state.seqId + 1)
                    .setSelectedPoint(-2)
                    .build()

                sendBytes(
                    Action.newBuilder()
                        .setUid(deviceId)
                        .setStateId(state.seqId)
                        .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                        .build().toByteArray()
                )
            } else {
                ExitDialog.showExitDialog(this)
            }

        } else {
            finish()
        }
    }

    private suspend fun receiveState(input: Message) {
        handleEvent(input)
    }

    private suspend fun receiveMessage(input: Message) {
        handleEvent(input)
    }

    /**
     * Any other ConnectionEvent does nothing here.
     */
    private suspend fun disconnect(input: ConnectionEvent) {
        when (input) {
            is UserDisconnectedEvent -> {
                // The toast is skipped when not interactive, but offerReconnect still runs.
                if (interactive) {
                    Toast.makeText(this,
                        Strings.getText(Strings.Key.disconnected_from_host),
                        Toast.LENGTH_SHORT).show()
                }

                offerReconnect()
            }
        }
    }
}
