package app.connection

import o5.h_2
import o5.j0_2
import o5.k0_2
import o5.p1_2
import q5.j_2
import q5.w_2
import v4.g_2

class PacketReassembler(scope: j0_2, messageHandler: suspend (Message) -> Unit) {
    companion object;

    private var lastSeq = -1

    /**
     * Holds up to 1000 queued messages between the sender and the reassembly loop.
     */
    private val channel = j_2.b<Message>(1000)

    private var lastPacket: Message? = null

    private var job: p1_2? = null

    init {
        k0_2.e(scope)
        job = h_2.d(scope) {
            for (message in channel) {
                // A higher sequence number starts a new message and drops any partial one; stale
                // or out-of-order fragments are skipped.
                if (message.sequenceNumber > lastSeq) {
                    lastSeq = message.sequenceNumber
                } else if (message.sequenceNumber == lastSeq && message.packetCount > 1 && lastPacket != null && message.packetIndex == lastPacket!!.packetIndex + 1) {
                    // Append this fragment's payload to the previously received fragments
                    message.payload = g_2.i(lastPacket!!.payload, message.payload)

                    // Once the last fragment arrives, marking it as a single packet lets it reach
                    // the handler below.
                    if (message.packetIndex == message.packetCount) {
                        message.packetCount = 1
                        message.packetIndex = 1
                    }
                } else {
                    continue
                }

                // Every accepted packet becomes the base for the next fragment, including
                // incomplete ones that are not delivered.
                lastPacket = message
                if (message.packetCount <= 1) {
                    messageHandler(message)
                }
            }
        }
    }

    fun enqueue(message: Message) {
        channel.D(message)
    }

    fun close() {
        // Raising lastSeq means no later message can pass the sequence checks while the job and
        // channel shut down.
        lastSeq = Int.MAX_VALUE
        job?.let { p1_2.a_2.a(it) }
        w_2.a_2.a(channel)
    }
}
