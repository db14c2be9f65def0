package common

/** Advertising failed to start with an `AdvertiseCallback.ADVERTISE_FAILED_*` code. */
class AdvertiseException(private val code: Int) : Exception("advertising failed with error $code") {
    /**
     * The AdvertiseCallback.ADVERTISE_FAILED_* code passed in at construction.
     */
    fun errorCode(): Int = code
}
