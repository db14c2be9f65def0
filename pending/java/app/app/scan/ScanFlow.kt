package app.scan

import d6.p_2
import no.nordicsemi.android.support.v18.scanner.b_2
import no.nordicsemi.android.support.v18.scanner.n_2
import no.nordicsemi.android.support.v18.scanner.q_2
import q5.s_2
import r5.d_2
import r5.f_2
import v4.m_2
import java.util.UUID

fun scanDevices(serviceUUID: UUID): d_2<ScanEvent> {
    return f_2.a { producer ->

        producer.D(ScanEvent.ScanStartEvent)
        // An empty filter built with no criteria; serviceUUID is not applied to it.
        val scanFilter = n_2.b_2()
            .a()

        val scanSettings = q_2.b_2()
            .j(2)
            .d(false)
            .i(500L)
            .k(false)
            .a()

        val scanner = b_2.a()
        val nordicCallback = ScanCallback(producer)

        // The scan starts only after the start event is sent, so collectors see ScanStartEvent
        // first.
        scanner.b(m_2.b(scanFilter), scanSettings, nordicCallback)

        // Keeps the flow open until the collector goes away, then stops the scan
        s_2.a(producer) { stopScanning(scanner, nordicCallback) }
    }

}

/**
 * Must receive the same callback instance passed to the start call.
 */
private fun stopScanning(scanner: b_2, nordicCallback: p_2) {
    scanner.d(nordicCallback)
}
