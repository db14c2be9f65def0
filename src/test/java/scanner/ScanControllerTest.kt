/*
 * Checks that the scan loop keeps serving requests after a scan that never reports Done and whose
 * release never returns. The test controller only records each launched callback, and results
 * reach the test through an unlimited channel. The first scan must report an Error, and after
 * stop() a second scan must still reach launchScan, all within 10 seconds.
 */
package scanner

import app.connection.ConnectionType
import app.connection.Message
import app.connection.ScanItem
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.junit.Test

class ScanControllerTest {

    @Test
    fun scanLoopOutlivesAScanThatNeverFinishes() = runBlocking {
        // Unlimited capacity lets trySend from the callbacks always succeed without suspending.
        val launched = Channel<ScanCallback>(Channel.UNLIMITED)
        // A controller whose scans never report Done and whose release never ends.
        val controller = object : ScanController() {
            override fun cancelConnect() {}
            override fun connect(found: ScanItem.Found, callback: ConnectCallback) {}
            override fun disconnect() {}
            override fun connectionType() = ConnectionType.BLUETOOTH_LE
            override fun sendMessage(message: Message) {}
            override fun setDataCallback(callback: DataCallback) {}
            override fun launchScan(callback: ScanCallback) {
                launched.trySend(callback)
            }
            // awaitCancellation suspends until the calling coroutine is cancelled, so any caller
            // waiting on the release stays blocked.
            override suspend fun releaseScan() = awaitCancellation()
        }
        val results = Channel<ScanItem>(Channel.UNLIMITED)
        val callback = object : ScanCallback {
            override fun onResult(result: ScanItem) {
                results.trySend(result)
            }
        }
        controller.startScanLoop()
        controller.scan(callback)
        // A receive that never completes makes withTimeout fail the test after 10 seconds.
        withTimeout(10_000) {
            launched.receive()
            assertTrue(results.receive() is ScanItem.Error)
            controller.stop()
            controller.scan(callback)
            launched.receive()
        }
        controller.close()
    }
}
