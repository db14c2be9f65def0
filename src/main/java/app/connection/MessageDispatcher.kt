/*
 * Queues a session's outgoing messages and sends them in order on one coroutine, retrying each
 * part until the transport accepts it. Join messages and ordinary data wait in separate queues
 * until forwardJoins or startSendingData supplies an encrypt step. Messages that pass it, and
 * non-NORMAL messages at once, are numbered, split and put on the resend queue. The send loop
 * starts at construction, and close cancels every job and channel.
 */
package app.connection

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class MessageDispatcher(
    timeoutMillis: Long,
    private val scope: CoroutineScope,
    send: suspend (Message) -> Boolean
) {
    /**
     * Every queue is fed with trySend, so a full queue refuses the message instead of suspending;
     * joinQueue holds one join.
     */
    private val dataQueue = Channel<Message>(1000)
    private val joinQueue = Channel<Message>(1)
    private val resendQueue = Channel<Message>(1000)

    private var sendJob: Job? = null
    private var joinJob: Job? = null
    private var dataJob: Job? = null

    /**
     * Ids start at 1, since incrementAndGet runs before the first use.
     */
    private val messageIds = AtomicInteger(0)

    private fun requeue(msg: Message) {
        // Each call takes a fresh id, set before split so the parts come from the numbered
        // message.
        msg.id = messageIds.incrementAndGet()
        msg.split().forEach { part ->
            resendQueue.trySend(part)
        }
    }

    init {
        sendJob = scope.launch {
            for (msg in resendQueue) {
                // Retry until accepted; wait only after an explicit refusal, retry at once after a timeout
                while (true) {
                    // With timeoutMillis 500, a send still running at 500 ms is cancelled and
                    // retried at once, a false waits 300 ms, and a true moves to the next part.
                    when (withTimeoutOrNull(timeoutMillis) {
                        send(msg)
                    }) {
                        true -> break
                        false -> delay(300)
                        null -> {}
                    }
                }
            }
        }
    }

    fun send(msg: Message) {
        // Non-NORMAL kinds skip the encrypt step and go straight to the resend queue.
        if (msg.kind != MessageKind.NORMAL) {
            requeue(msg)
        } else {
            (if (msg.flag == MessageFlag.JOIN) {
                joinQueue
            } else {
                dataQueue
            }).trySend(msg)
        }
    }

    fun close() {
        sendJob?.cancel()
        joinJob?.cancel()
        dataJob?.cancel()
        joinQueue.cancel()
        dataQueue.cancel()
        resendQueue.cancel()
    }

    fun startSendingData(encrypt: (Message) -> Boolean) {
        // Only the first call starts a loop; later calls return even with another encrypt.
        if (dataJob != null) {
            return
        }
        dataJob = scope.launch {
            for (msg in dataQueue) {
                // A false from encrypt discards the message.
                if (encrypt(msg)) {
                    requeue(msg)
                }
            }
        }
    }

    fun forwardJoins(encrypt: (Message) -> Boolean) {
        if (joinJob != null) {
            return
        }
        joinJob = scope.launch {
            // Only one join is taken, and data begins flowing only after it passes encrypt, so
            // earlier data waits in dataQueue.
            val msg = joinQueue.receive()
            if (encrypt(msg)) {
                requeue(msg)
                startSendingData(encrypt)
            }
        }
    }
}
