package app.connection

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * One message of a link, or one part of it after [split]. On the wire:
 * `[kind][flag][id:4][nonce][packetIndex][packetCount]` followed by the data.
 */
class Message(var data: ByteArray, val kind: MessageKind, val flag: MessageFlag) {
    /** Shared by all parts of one message; grows with every message a sender sends on a link. */
    var id = 0

    /** Tells the parts of one message apart in acks; 0..127, as acks carry it in one byte. */
    var nonce = 0

    /** 1-based. */
    var packetIndex = 1
    var packetCount = 1

    fun split(): List<Message> {
        // Ceiling division; empty data still gives one part. E.g. 400 bytes: (400 + 179) / 180 = 3
        // parts of 180, 180 and 40 bytes.
        val count = maxOf(1, (data.size + PART_SIZE - 1) / PART_SIZE)
        return (1..count).map { index ->
            Message(data.copyOfRange((index - 1) * PART_SIZE, minOf(data.size, index * PART_SIZE)), kind, flag).also {
                it.id = id
                // Wraps to 0 at index 128 to stay within 0..127.
                it.nonce = index % 128
                it.packetIndex = index
                // Index and count are one byte each on the wire, so up to 255 parts (255 × 180 =
                // 45,900 bytes) survive encode and parse.
                it.packetCount = count
            }
        }
    }

    /** [littleEndian] picks the byte order of the id. */
    fun encode(littleEndian: Boolean): ByteArray =
        ByteBuffer.allocate(HEADER_SIZE + data.size).order(order(littleEndian))
            .put(kind.ordinal.toByte()).put(flag.ordinal.toByte()).putInt(id)
            .put(nonce.toByte()).put(packetIndex.toByte()).put(packetCount.toByte())
            .put(data).array()

    fun describe(): String = "Message(kind=$kind, flag=$flag, id=$id, nonce=$nonce, " +
        "part=$packetIndex/$packetCount, ${data.size} bytes)"

    companion object {
        /** Data bytes in one part, so that a part fits one BLE write. */
        const val PART_SIZE = 180
        /**
         * kind 1 + flag 1 + id 4 + nonce 1 + packetIndex 1 + packetCount 1 = 9 bytes.
         */
        private const val HEADER_SIZE = 9

        private fun order(littleEndian: Boolean) = if (littleEndian) ByteOrder.LITTLE_ENDIAN else ByteOrder.BIG_ENDIAN

        fun parse(bytes: ByteArray, littleEndian: Boolean): Message {
            val buffer = ByteBuffer.wrap(bytes).order(order(littleEndian))
            // An unknown ordinal throws IndexOutOfBoundsException; fewer than 9 bytes throw
            // BufferUnderflowException.
            val kind = MessageKind.entries[buffer.get().toInt()]
            val flag = MessageFlag.entries[buffer.get().toInt()]
            val id = buffer.getInt()
            val nonce = buffer.get().toInt()
            // Read unsigned, so indices 128..255 come back as written.
            val packetIndex = buffer.get().toInt() and 0xff
            val packetCount = buffer.get().toInt() and 0xff
            return Message(bytes.copyOfRange(HEADER_SIZE, bytes.size), kind, flag).also {
                it.id = id
                it.nonce = nonce
                it.packetIndex = packetIndex
                it.packetCount = packetCount
            }
        }
    }
}
