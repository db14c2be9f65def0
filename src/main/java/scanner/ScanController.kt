package scanner

import app.connection.ConnectionType
import app.connection.Message
import app.connection.ScanItem
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Controls the flow of a scanning action.
 */
abstract class ScanController {

    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds at most 10 pending actions. When full, the oldest is dropped, so trySend never fails
     * for lack of room.
     */
    private val events = Channel<ScanAction>(capacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private var state = ScanState.NOT_SCANNING

    companion object {
        /** Maximum time in milliseconds that one complete scan is allowed to execute. */
        const val MAX_SCAN_TIME = 3000L

        /** Maximum time in milliseconds for the release phase to execute. */
        const val RELEASE_TIMEOUT = 2000L
    }

    open fun close() {
        // Cancelling the scope first stops the loop before the channel is closed.
        scope.cancel()
        events.close()
    }

    fun startScanLoop() {
        scope.launch {
            for (action in events) {
                when (action) {
                    is ScanAction.Scan -> {
                        // A Scan that arrives while the state is SCANNING is ignored. State is
                        // only read and written on the single loop coroutine.
                        if (state != ScanState.SCANNING) {
                            state = ScanState.SCANNING
                            scanWithTimeout(action.callback)
                        }
                    }
                    is ScanAction.Stop -> {
                        if (state != ScanState.NOT_SCANNING) {
                            state = ScanState.NOT_SCANNING
                            // A release that takes longer than RELEASE_TIMEOUT is given up, and the
                            // loop goes on with the next action.
                            withTimeoutOrNull(RELEASE_TIMEOUT) {
                                releaseScan()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The result of trySend is discarded, so an action sent after close() is lost without any
     * notice.
     */
    fun scan(callback: ScanCallback) {
        events.trySend(ScanAction.Scan(callback))
    }

    fun stop() {
        events.trySend(ScanAction.Stop)
    }

    /**
     * Suspends until ResultCallback sees Done or Error. If neither arrives within MAX_SCAN_TIME,
     * the resulting TimeoutCancellationException cancels the wait and ErrorCallback reports it;
     * the loop goes on.
     */
    private suspend fun scanWithTimeout(callback: ScanCallback) {
        withTimeoutOrNull(MAX_SCAN_TIME) {
            suspendCancellableCoroutine {
                launchScan(ResultCallback(it, callback))
                it.invokeOnCancellation(ErrorCallback(callback, this@ScanController)::handleError)
            }
        }
    }

    /** Drops the link of a connect attempt that its caller gave up. */
    abstract fun cancelConnect()

    /** Opens a link to [found]; [callback] hears whether it came up. */
    abstract fun connect(found: ScanItem.Found, callback: ConnectCallback)

    /** Drops the link. */
    abstract fun disconnect()

    /** Provides the connection type attached to scan errors. */
    protected abstract fun connectionType(): ConnectionType

    /** Writes [message] to the host over the open link. */
    abstract fun sendMessage(message: Message)

    /** Stores the callback that hears the open link's events. */
    abstract fun setDataCallback(callback: DataCallback)

    /** Launches the actual scanning. */
    protected abstract fun launchScan(callback: ScanCallback)

    /** Called when scanning stops, within [RELEASE_TIMEOUT]. */
    protected abstract suspend fun releaseScan()

    /** Actions sent to the scan loop. */
    sealed class ScanAction {
        
        /** Indicates that we should start a scan and provides the callback to use. */
        data class Scan(val callback: ScanCallback) : ScanAction() {
            override fun toString(): String = Scan::class.java.simpleName + "()"
        }
        
        /** Inform that we should stop scanning. */
        data object Stop : ScanAction() {
            override fun toString(): String = Stop::class.java.simpleName + "()"
        }
    }

    enum class ScanState {
        NOT_SCANNING,
        SCANNING
    }

    /** Allows us to connect the results from `launchScan` into a `suspendCancellableCoroutine` call. */
    private class ResultCallback(
        private val cont: CancellableContinuation<Unit>,
        private val callback: ScanCallback
    ) : ScanCallback {
        override fun onResult(result: ScanItem) {
            // Only a terminal item (Done or Error) resumes the loop. Every item, terminal or not,
            // is still forwarded to the caller.
            if (result is ScanItem.Done || result is ScanItem.Error) {
                // Guards against resuming twice, and against resuming after a timeout has already
                // cancelled the continuation.
                if (cont.isActive) {
                    cont.resume(Unit)
                }
            }
            callback.onResult(result)
        }
    }

    /** Reports the cancellation of a scan as an error to the callback. */
    private class ErrorCallback(private val callback: ScanCallback, private val controller: ScanController) {
        fun handleError(cause: Throwable?) {
            // Only a non-null Exception is reported, so a cancellation with no cause sends nothing
            // to the callback.
            if (cause is Exception) {
                callback.onResult(ScanItem.Error(controller.connectionType(), exception = cause))
            }
        }
    }

}
