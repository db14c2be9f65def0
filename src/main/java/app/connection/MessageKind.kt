package app.connection

/** DH and PING travel unencrypted; NORMAL carries encrypted data. */
enum class MessageKind { NORMAL, DH, PING }
