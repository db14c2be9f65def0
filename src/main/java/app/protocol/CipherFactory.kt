package app.protocol

import app.crypto.AesHmacCipher

/** The link cipher: AES/CBC plus HMAC-SHA256 under the 32-byte key both sides derived. */
object CipherFactory {
    fun encrypt(): (key: ByteArray, data: ByteArray) -> ByteArray =
        { key, data -> AesHmacCipher.encrypt(data, key, key) }

    fun decrypt(): (key: ByteArray, data: ByteArray) -> ByteArray =
        { key, data -> AesHmacCipher.decrypt(data, key, key) }
}
