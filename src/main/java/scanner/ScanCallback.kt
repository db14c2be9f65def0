/*
 * Receives the results of a scan one ScanItem at a time.
 */
package scanner

import app.connection.ScanItem

interface ScanCallback {
    fun onResult(result: ScanItem)
}
