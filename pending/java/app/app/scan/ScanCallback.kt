package app.scan

import d6.p_2
import q5.u_2

class ScanCallback(private val producer: u_2) : p_2() {

    override fun a(results: MutableList<no.nordicsemi.android.support.v18.scanner.p_2>) {
        // Batched results get the same filtering and conversion as single results.
        val iterator = results.filter { it.e() }.iterator()
        while (iterator.hasNext()) {
            val scanResult = iterator.next()
            val device = scanResult.a()

            val scanEvent = DeviceScanResult(device).withScanResult(scanResult)
            producer.D(ScanEvent.ScanResultEvent(scanEvent))
        }
    }

    override fun c(callbackType: Int, result: no.nordicsemi.android.support.v18.scanner.p_2) {
        if (result.e()) {
            val device = result.a()
            val scanEvent = DeviceScanResult(device).withScanResult(result)
            producer.D(ScanEvent.ScanResultEvent(scanEvent))
        }
    }

    /**
     * Scan failures are forwarded as events rather than closing the flow.
     */
    override fun b(errorCode: Int) {
        producer.D(ScanEvent.ScanErrorEvent(errorCode))
    }

}
