/*
 * Reports how a connect attempt ends: with an exception or connected.
 */
package scanner

interface ConnectCallback {
    fun onError(e: Exception)
    fun onConnected()
}
