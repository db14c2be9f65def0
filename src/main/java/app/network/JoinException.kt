package app.network

/** The host refused the join; [payload] is its reason as text, e.g. "server is full". */
class JoinException(val payload: ByteArray) : Exception(String(payload))
