/*
 * Runs one scan for each configured connection type and shows what they find as a list sorted
 * newest first. A tapped entry is handed to the join callback. Scans push their results into
 * updateChannel, while taps, refreshes and restart notices go into eventChannel. A single loop
 * started in onCreate drains both channels and is the only code that changes the list or the
 * restart flags. scanConnectionType restarts one type's scan after errors and failed joins,
 * cancelling any scan still running for that type first. Dismissing closes both channels and
 * cancels the scope, which ends the loop along with the scans and join attempts launched in it.
 */
package app.dialogs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ui.Dimens
import ui.DrawableFactory
import ui.ViewUtils
import app.connection.ConnectionManager
import app.connection.ConnectionType
import app.connection.ScanItem as ScanResult
import app.network.JoinException
import app.update.UpdateHelper
import app.glide.AssetImageLoader
import app.glide.DrawableCallback
import app.glide.FontHolder
import app.glide.SoundManager
import app.glide.Strings

import ir.lorlevio.zalnovio.R

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeout

/**
 * Dialog that lists games found by each connection type and joins the one the user picks. All list
 * and flag changes happen inside a single Main-thread loop that reads two channels, so scanItems
 * and restarting need no locking.
 */
class GameScanDialog(
    context: Context,
    val clientManager: ConnectionManager,
    val connectionTypes: List<Pair<ConnectionType, Long>>,
    val callback: suspend (ScanResult.Found) -> Unit,
    private val cancelCallback: () -> Unit
) : AppCompatDialog(context) {
    private lateinit var titlebar: ConstraintLayout
    private lateinit var root: LinearLayout
    private lateinit var title: TextView
    private lateinit var close: ImageButton
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView

    private val colorDark = Color.parseColor("#00324d")
    private val colorTitleBar = Color.parseColor("#0071a5")
    private val colorTitleBarLight = Color.parseColor("#0071a5")
    private val colorLightBlue = Color.parseColor("#338DB7")
    private val colorWhite = Color.parseColor("#FFFFFF")
    private val colorTranslucentWhite = Color.parseColor("#30FFFFFF")
    private val colorBlue = Color.parseColor("#0071a5")
    private val colorBlueDark = Color.parseColor("#00111a")

    /**
     * Every coroutine in this class is launched here on the main dispatcher, so UI calls inside
     * them need no thread switch, and cancelling the scope in closeChannels stops all of them
     * together.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Both channels buffer 30 elements. trySend drops an element instead of waiting when the
     * buffer is full or the channel is closed.
     */
    private val updateChannel = Channel<ScanResult>(30)
    private val eventChannel = Channel<ScanEvent>(30)

    /**
     * The entries shown in the list. Each submit hands the adapter a freshly sorted copy, so later
     * changes here do not alter a list the adapter already holds.
     */
    private val scanItems = ArrayList<ScanItem>()
    /**
     * Holds at most one running scan job per type. remove returns a job to only one caller, so two
     * overlapping restarts cannot both cancel and join the same job.
     */
    private val scanJobs = ConcurrentHashMap<ConnectionType, Job>()
    // results of a type are ignored while its flag is true, until its scan reports Done
    private val restarting = HashMap<ConnectionType, Boolean>()

    init {
        // Runs on every dismissal, including the one Android performs after a cancel, so the
        // channels and scope are always torn down.
        setOnDismissListener {
            closeChannels()
        }
        // Back press, touching outside and the close button all arrive here. The sound and
        // cancelCallback run only for these, not for the dismiss that follows a successful join.
        setOnCancelListener {
            SoundManager.getInstance(context).playClickCheck()
            cancelCallback()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_game_scan)
        setCancelable(true)

        root = findViewById<LinearLayout>(R.id.root)!!
        titlebar = findViewById<ConstraintLayout>(R.id.title_bar)!!
        title = findViewById<TextView>(R.id.title)!!
        close = findViewById<ImageButton>(R.id.close)!!
        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        recyclerView = findViewById<RecyclerView>(R.id.devices_list)!!
        // Taps go through eventChannel instead of calling onConnectRequested directly, so a
        // selection is handled by the loop in order with the other events.
        recyclerView.adapter = ScanItemAdapter(context) { item ->
            eventChannel.trySend(ScanEvent.ItemSelected(item))
        }

        root.background = DrawableFactory.roundedRect(
            colorDark,
            Dimens.dpToPx(10f)
        )

        titlebar.background = DrawableFactory.roundedTopRect(
            colorTitleBar,
            Dimens.dpToPx(10f)
        )

        ViewUtils.setPadding(
            titlebar,
            5
        )

        ViewUtils.setTextSize(
            title,
            20
        )

        title.text = Strings.getText(Strings.Key.game_scan_dialog_title)
        title.typeface = FontHolder.getSamimMedium()
        title.setTextColor(colorWhite)

        close.setSoundEffectsEnabled(false)

        ViewUtils.setSize(
            close,
            41
        )

        // The close icon loads asynchronously. If the callback gets null, the button keeps
        // whatever image the layout gave it.
        AssetImageLoader.loadAsset(
            context,
            "UNZEvVzkPc",
            object : DrawableCallback {
                override fun onDrawable(drawable: Drawable?) {
                    if (drawable != null) {
                        close.setImageDrawable(
                            DrawableFactory.pressableIcon(
                                context,
                                drawable,
                                colorTranslucentWhite,
                                Dimens.dp(5f)
                            )
                        )
                    }
                }
            }
        )

        close.setOnClickListener {
            // cancel() takes the same path as the back button: cancel listener first, then the
            // dismiss listener.
            cancel()
        }

        ViewUtils.setMargins(
            swipeRefreshLayout,
            8,
            5,
            8,
            0
        )

        val itemAnimator = DefaultItemAnimator()
        // A zero change duration stops the animator from crossfading a row when an entry is
        // swapped for an updated copy.
        itemAnimator.setChangeDuration(0L)
        recyclerView.setItemAnimator(itemAnimator)

        swipeRefreshLayout.setOnRefreshListener {
            eventChannel.trySend(ScanEvent.Refresh)
        }

        // Sent before the loop starts. The buffered Refresh becomes the loop's first event, so it
        // also performs the first scan of every type.
        eventChannel.trySend(ScanEvent.Refresh)
        scope.launch {
            try {
                while (true) {
                    // select takes whichever channel has an element ready. Handlers run one at a
                    // time on the main thread, which keeps list and flag updates ordered.
                    select<Unit> {
                        eventChannel.onReceive { scanEvent ->
                            when (scanEvent) {
                                // Marks every type as restarting so results still buffered from an
                                // earlier scan are dropped until each new scan reports Done.
                                ScanEvent.Refresh -> {
                                    swipeRefreshLayout.isRefreshing = true
                                    scanItems.clear()
                                    for (entry in connectionTypes) {
                                        restarting[entry.first] = true
                                    }
                                    (recyclerView.adapter as ScanItemAdapter).submitList(ArrayList())
                                    // Each type's scan then starts after its own delay from
                                    // connectionTypes. Its Rescan event comes back through this
                                    // loop, and only that type's Done clears its flag.
                                    startScans()
                                }
                                is ScanEvent.ItemSelected -> {
                                    onConnectRequested(scanEvent.scanItem)
                                }
                                is ScanEvent.Rescan -> {
                                    // drop the items of a type that is about to be scanned again
                                    val connectionType = scanEvent.connectionType
                                    restarting[connectionType] = true
                                    swipeRefreshLayout.isRefreshing = true
                                    val remaining = scanItems.filter { it.scanItem.connectionType != connectionType }
                                    scanItems.clear()
                                    scanItems.addAll(remaining)
                                    (recyclerView.adapter as ScanItemAdapter).submitList(remaining.sortedByDescending { it.time })
                                }
                            }
                        }
                        updateChannel.onReceive { result ->
                            when (result) {
                                is ScanResult.Error -> {
                                    // An error removes that type's entries and restarts its scan
                                    // after 1000 ms. The pruned list is then submitted below like
                                    // any other update.
                                    val toRemove = ArrayList<ScanItem>()
                                    for (item in scanItems) {
                                        if (item.scanItem.connectionType == result.connectionType) {
                                            toRemove.add(item)
                                        }
                                    }
                                    for (item in toRemove) {
                                        scanItems.remove(item)
                                    }
                                    scanConnectionType(result.connectionType, 1000L)
                                }
                                is ScanResult.Found -> {
                                    // Both early returns leave the lambda before the sort and
                                    // submit below, so a dropped result leaves the shown list
                                    // untouched.
                                    if (restarting[result.connectionType] == true) {
                                        return@onReceive
                                    }
                                    if (result.name == null) {
                                        return@onReceive
                                    }
                                    // Only an accepted Found hides the pull-to-refresh spinner, so
                                    // it keeps spinning until some type reports a named result.
                                    swipeRefreshLayout.isRefreshing = false
                                    var existing: ScanItem? = null
                                    for (item in scanItems) {
                                        // The match relies on Found's own equality. The last
                                        // matching entry in the list wins.
                                        if (item.scanItem == result) {
                                            existing = item
                                        }
                                    }
                                    if (existing != null) {
                                        scanItems.remove(existing)
                                        // Replacing an entry keeps its first-seen time so it stays
                                        // put in the sort. For example, an entry first seen at
                                        // 1000 and seen again at 5000 keeps 1000, so one first
                                        // seen at 3000 stays above it.
                                        scanItems.add(ScanItem(result.name!!, result, existing.time))
                                    } else {
                                        scanItems.add(ScanItem(result.name!!, result))
                                    }
                                }
                                is ScanResult.Done -> {
                                    // Done still falls through to resubmit the list, which at that
                                    // point is unchanged.
                                    restarting[result.connectionType] = false
                                }
                            }
                            // Newest first by first-seen time; ListAdapter diffs this list against
                            // the previous one.
                            val sortedItems = scanItems.sortedByDescending { it.time }
                            (recyclerView.adapter as ScanItemAdapter).submitList(sortedItems)
                        }
                    }
                }
            } catch (e: Exception) {
                // ends once the channels are closed or the scope is cancelled
            }
        }
    }

    override fun show() {
        try {
            // Window attributes are applied after super.show(), once the window exists. The
            // transparent background lets the rounded root corners show.
            super.show()
            val window = window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val attrs = WindowManager.LayoutParams()
                attrs.copyFrom(window.attributes)
                // Height is 90 percent of the screen height, so a 2000 px screen gives an 1800 px
                // dialog.
                attrs.height = (ViewUtils.getScreenHeight() * 0.9f).toInt()
                attrs.flags = attrs.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                window.attributes = attrs
            }
        } catch (e: Exception) {
            // Exceptions from showing or sizing are printed and not rethrown.
            e.printStackTrace()
        }
    }

    private fun closeChannels() {
        // Once the channels are closed, onReceive inside select throws, which ends the loop
        // through its catch.
        updateChannel.close()
        eventChannel.close()

        scope.cancel()
    }

    private fun onConnectRequested(scanItem: ScanItem) {
        // The lambda reads job when the connecting dialog is cancelled, so cancelling that dialog
        // cancels the join attempt held here.
        var job: Job? = null
        val connectingDialog = ConnectingDialog(
            context,
            scanItem.name,
            scanItem.scanItem.connectionType
        ) {
            job?.cancel()
        }

        connectingDialog.show()

        val found = scanItem.scanItem

        job = scope.launch {
            try {
                // The join callback, toast and dismissal must finish within 60 seconds or the
                // attempt is abandoned.
                withTimeout(60000L) {
                    callback(found)
                    Toast.makeText(
                        context,
                        Strings.getFormattedText(Strings.Key.connected_to_, scanItem.name),
                        Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
                }
            } catch (e: TimeoutCancellationException) {
                Toast.makeText(context, Strings.getText(Strings.Key.timeout_error), Toast.LENGTH_SHORT).show()
                scanConnectionType(found.connectionType)
            } catch (e: JoinException) {
                // JoinException messages are matched by exact text, and any other message falls to
                // the generic join error. Every failure path restarts that type's scan with the
                // default 500 ms delay.
                if (e.message == "server is full") {
                    Toast.makeText(context, Strings.getText(Strings.Key.server_is_full), Toast.LENGTH_SHORT).show()
                } else if (e.message == "my version is old") {
                    Toast.makeText(context, Strings.getText(Strings.Key.host_version_is_old), Toast.LENGTH_SHORT).show()
                } else if (e.message == "your version is old") {
                    Toast.makeText(context, Strings.getText(Strings.Key.your_version_is_old), Toast.LENGTH_SHORT).show()
                    UpdateHelper.showUpdateDialog(context, Strings.getText(Strings.Key.update_the_game))
                } else {
                    Toast.makeText(context, Strings.getText(Strings.Key.unknown_join_error), Toast.LENGTH_SHORT).show()
                }
                scanConnectionType(found.connectionType)
            } catch (e: CancellationException) {
                scanConnectionType(found.connectionType)
                throw e
            } catch (e: Exception) {
                Toast.makeText(context, Strings.getText(Strings.Key.unknown_connect_error), Toast.LENGTH_SHORT).show()
                scanConnectionType(found.connectionType)
            } finally {
                // The connecting dialog closes in every outcome, success included.
                connectingDialog.dismiss()
            }
        }
    }

    /**
     * Each type gets its own coroutine and its own configured delay, so a slow type does not hold
     * back the others.
     */
    private fun startScans() {
        for (entry in connectionTypes) {
            scope.launch {
                scanConnectionType(entry.first, entry.second)
            }
        }
    }

    /**
     * Restarts one type in order: cancel and await its current scan, send Rescan so the loop flags
     * the type and drops its entries, wait, cancel again, then start collecting. Rescan uses send,
     * so the restart waits if eventChannel's buffer is full. A delay of zero or less skips the
     * wait.
     */
    private fun scanConnectionType(
        connectionType: ConnectionType,
        delayMillis: Long = 500L) {
        scope.launch {
            scanJobs.remove(connectionType)?.cancelAndJoin()
            eventChannel.send(ScanEvent.Rescan(connectionType))
            if (delayMillis > 0L) {
                delay(delayMillis)
            }
            // A restart that overlapped this one may have started its scan meanwhile.
            scanJobs.remove(connectionType)?.cancelAndJoin()
            // Each result is forwarded with trySend, then the collector pauses 300 ms, which paces
            // how fast one scan can fill updateChannel.
            scanJobs[connectionType] = scope.launch {
                clientManager.scan(connectionType).collect { result ->
                    updateChannel.trySend(result)
                    delay(300L)
                }
            }
        }
    }

    /**
     * Loop events: Refresh restarts every type, ItemSelected carries the tapped entry, and Rescan
     * clears and flags a single type.
     */
    sealed class ScanEvent {
        object Refresh : ScanEvent() {
            override fun toString(): String = "${Refresh::class.java.simpleName}()"
        }

        data class ItemSelected(val scanItem: ScanItem) : ScanEvent() {
            override fun toString(): String = "${ItemSelected::class.java.simpleName}($scanItem)"
        }

        data class Rescan(val connectionType: ConnectionType) : ScanEvent() {
            override fun toString(): String = "${Rescan::class.java.simpleName}()"
        }
    }

    /**
     * Pairs a Found with its display name and first-seen time. equals compares name and Found and
     * ignores time. isSame also fails when two Bluetooth LE entries, or two Bluetooth classic
     * entries, differ in address.
     */
    class ScanItem(val name: String, val scanItem: ScanResult.Found, val time: Long = System.currentTimeMillis()) {
        fun isSame(newItem: ScanItem): Boolean {
            if (this != newItem) return false
            if (scanItem.connectionType == ConnectionType.BLUETOOTH_LE && newItem.scanItem.connectionType == ConnectionType.BLUETOOTH_LE && scanItem.address != newItem.scanItem.address) return false
            if (scanItem.connectionType == ConnectionType.BLUETOOTH_CLASSIC && newItem.scanItem.connectionType == ConnectionType.BLUETOOTH_CLASSIC && scanItem.address != newItem.scanItem.address) return false
            return true
        }

        override fun equals(other: Any?): Boolean {
            return other is ScanItem && name == other.name && scanItem == other.scanItem
        }
    }

    /**
     * Diffs submitted lists with DeviceDiffCallback and gives every view holder connectMethod so
     * its row can report a tap.
     */
    class ScanItemAdapter(private val context: Context, private val connectMethod: (ScanItem) -> Unit) : ListAdapter<ScanItem, DeviceViewHolder>(
        DeviceDiffCallback()
    ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_scan, parent, false)
            return DeviceViewHolder(context, view, connectMethod)
        }

        override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
            // getItem reads from the list most recently submitted by the scan loop.
            val scanItem = getItem(position)
            holder.bind(scanItem)
        }
    }
}
