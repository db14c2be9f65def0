/*
 * Rebuilds multi-fragment messages from a buffered channel that enqueue fills and a coroutine,
 * launched at construction, drains in order. Fragments with the current id are joined in index
 * order, and the handler gets only whole messages.
 */
package app.connection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class PacketReassembler(scope: CoroutineScope, messageHandler: suspend (Message) -> Unit) {
    private var lastSeq = -1

    private val channel = Channel<Message>(1000)

    private var lastPacket: Message? = null

    private var job: Job? = null

    init {
        scope.ensureActive()
        job = scope.launch {
            for (message in channel) {
                // A higher id starts a new sequence: for example, id 5 with packetCount 3 becomes
                // lastPacket but is held back until fragments 2 and 3 of id 5 arrive.
                if (message.id > lastSeq) {
                    lastSeq = message.id
                } else if (message.id == lastSeq && message.packetCount > 1 && lastPacket != null && message.packetIndex == lastPacket!!.packetIndex + 1) {
                    // Append this fragment's payload to the previously received fragments
                    message.data = lastPacket!!.data + message.data

                    // When the final fragment is joined, marking it 1 of 1 lets the check below
                    // deliver it.
                    if (message.packetIndex == message.packetCount) {
                        message.packetCount = 1
                        message.packetIndex = 1
                    }
                } else {
                    // Stale ids and out-of-order fragments are dropped, and lastPacket is left
                    // unchanged.
                    continue
                }

                lastPacket = message
                if (message.packetCount <= 1) {
                    messageHandler(message)
                }
            }
        }
    }

    fun enqueue(message: Message) {
        // trySend does not suspend, so the message is dropped if 1000 are already buffered or the
        // channel is closed.
        channel.trySend(message)
    }

    fun close() {
        lastSeq = Int.MAX_VALUE
        job?.cancel()
        channel.close()
    }
}
