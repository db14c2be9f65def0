/*
 * Has no message or cause; its type alone is the signal.
 */
package errors

class ConnectionCancelledException : Exception()
