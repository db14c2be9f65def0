/*
 * A single object per device, updated in place by withScanResult, which returns it for chaining.
 * The setters are private, so only a scan result changes its fields.
 */
package app.scan

import android.bluetooth.BluetoothDevice
import android.util.SparseArray
import no.nordicsemi.android.support.v18.scanner.ScanResult

/** A device seen by a scan, with what its last advertisement carried. */
class DeviceScanResult(val device: BluetoothDevice) {
    var rssi: Int = 0
        private set
    var scanRecord: ByteArray? = null
        private set
    var manufacturerData: SparseArray<ByteArray>? = null
        private set

    fun withScanResult(r: ScanResult): DeviceScanResult {
        rssi = r.rssi
        // Both fields become null when the result has no scan record.
        scanRecord = r.scanRecord?.bytes
        manufacturerData = r.scanRecord?.manufacturerSpecificData
        return this
    }
}
