package advertising

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import common.AdvertiseException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object Advertiser {
    /**
     * Starts advertising and returns its callback, the handle that stops it, once it runs; throws
     * [AdvertiseException] when it does not start.
     */
    suspend fun advertise(adv: BluetoothLeAdvertiser, settings: AdvertiseSettings, data: AdvertiseData): AdvertiseCallback =
        suspendCancellableCoroutine { cont ->
            val callback = object : AdvertiseCallback() {
                override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
                    // Cancelled before the caller takes it, what started is stopped again.
                    if (cont.isActive) cont.resume(this) { _ -> adv.stopAdvertising(this) }
                }

                override fun onStartFailure(errorCode: Int) {
                    // Only a still-active continuation is resumed; a callback arriving after
                    // cancellation is ignored.
                    if (cont.isActive) cont.resumeWithException(AdvertiseException(errorCode))
                }
            }
            // Registered before startAdvertising, so a cancel while the start is still pending
            // also stops the advertisement.
            cont.invokeOnCancellation { adv.stopAdvertising(callback) }
            adv.startAdvertising(settings, data, callback)
        }
}
