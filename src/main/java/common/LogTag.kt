package common

/** The tag that Bluetooth transport errors are reported under. */
object LogTag {
    /**
     * Always the same string, so all transport errors group under one tag.
     */
    fun tag(): String = "Bluetooth"
}
