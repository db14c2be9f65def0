/*
 * BleClientController turns a start into ScanItem.Done, a result into Found, and an error into
 * Error.
 */
package app.scan

/** What [scanDevices] emits. */
sealed class ScanEvent {
    object ScanStartEvent : ScanEvent()
    class ScanResultEvent(val result: DeviceScanResult) : ScanEvent()
    class ScanErrorEvent(val errorCode: Int) : ScanEvent()
}
