/*
 * Exposes a BLE scan as a cold flow. Each collection emits ScanStartEvent, then starts a
 * low-latency, non-legacy scan with a filter that sets no criteria, and stops that scan when
 * collection ends.
 */
package app.scan

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanSettings
import java.util.UUID

fun scanDevices(serviceUUID: UUID): Flow<ScanEvent> {
    return callbackFlow {
        val producer = this

        producer.trySend(ScanEvent.ScanStartEvent)
        val scanFilter = ScanFilter.Builder()
            .build()

        // A 500 ms report delay, without hardware batching, makes results arrive through
        // onBatchScanResults rather than one at a time.
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setLegacy(false)
            .setReportDelay(500L)
            .setUseHardwareBatchingIfSupported(false)
            .build()

        val scanner = BluetoothLeScannerCompat.getScanner()
        val nordicCallback = ScanCallback(producer)

        scanner.startScan(listOf(scanFilter), scanSettings, nordicCallback)

        // Keeps the flow open until the collector goes away, then stops the scan
        awaitClose { stopScanning(scanner, nordicCallback) }
    }

}

/**
 * Unregisters the callback so the scanner sends no more results; it is called only from
 * awaitClose.
 */
private fun stopScanning(scanner: BluetoothLeScannerCompat, nordicCallback: no.nordicsemi.android.support.v18.scanner.ScanCallback) {
    scanner.stopScan(nordicCallback)
}
