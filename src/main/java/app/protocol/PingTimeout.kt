package app.protocol

/** The peer did not ack a PING: the link is gone. */
class PingTimeout : Exception("ping timeout") {
    companion object {
        /**
         * Each call makes a new instance with its own stack trace.
         */
        fun create(): Exception = PingTimeout()
    }
}
