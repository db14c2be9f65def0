/*
 * Turns scanner callbacks into ScanEvent values sent to a flow's producer. Only connectable
 * results are passed on, each wrapped in a DeviceScanResult, along with scan failure codes.
 */
package app.scan

import kotlinx.coroutines.channels.ProducerScope
import no.nordicsemi.android.support.v18.scanner.ScanResult

class ScanCallback(private val producer: ProducerScope<ScanEvent>) : no.nordicsemi.android.support.v18.scanner.ScanCallback() {

    override fun onBatchScanResults(results: MutableList<ScanResult>) {
        // With a report delay set, results arrive here in batches; non-connectable ones are
        // filtered out before any are sent.
        val iterator = results.filter { it.isConnectable }.iterator()
        while (iterator.hasNext()) {
            val scanResult = iterator.next()
            val device = scanResult.device

            val scanEvent = DeviceScanResult(device).withScanResult(scanResult)
            // A full or closed producer drops the event rather than blocking the scanner callback.
            producer.trySend(ScanEvent.ScanResultEvent(scanEvent))
        }
    }

    override fun onScanResult(callbackType: Int, result: ScanResult) {
        if (result.isConnectable) {
            val device = result.device
            val scanEvent = DeviceScanResult(device).withScanResult(result)
            producer.trySend(ScanEvent.ScanResultEvent(scanEvent))
        }
    }

    override fun onScanFailed(errorCode: Int) {
        producer.trySend(ScanEvent.ScanErrorEvent(errorCode))
    }

}
