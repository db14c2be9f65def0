package app.connection

import kotlinx.coroutines.CompletableDeferred

/** What a scan reports: a host found, the scan running, or the scan failed. */
sealed class ScanItem {
    /**
     * Each item carries the transport that reported it.
     */
    abstract val connectionType: ConnectionType

    /** [rssi] is a signal bucket from 0 to 4. */
    data class Found(
        override val connectionType: ConnectionType,
        val name: String?,
        val address: String,
        val rssi: Int
    ) : ScanItem()

    class Done(override val connectionType: ConnectionType) : ScanItem()

    /** The collector completes [retry] with true to scan again. */
    class Error(
        override val connectionType: ConnectionType,
        val exception: Exception,
        var retry: CompletableDeferred<Boolean>? = null
    ) : ScanItem()
}
