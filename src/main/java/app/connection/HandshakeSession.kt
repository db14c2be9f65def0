/*
 * Runs one side of an encrypted session over an acked message channel. Incoming messages pass
 * through a PacketReassembler into handleIncoming. Outgoing ones go through a MessageDispatcher,
 * which sends each one with sendAndAwaitAck and waits until onAck reports the matching id and
 * nonce. The non-initiator opens with an ECDH public key, the initiator answers with its own, and
 * both derive a shared secret. The non-initiator then sends a JOIN carrying joinToken, the
 * initiator replies with accepted or rejected, and an accepted join starts a ping loop driven by
 * lastActivityTime.
 */
package app.connection

import app.crypto.EcdhKeys
import app.network.JoinException
import app.protocol.CipherFactory
import app.protocol.PingTimeout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.PrivateKey

/**
 * The non-initiator needs joinToken, onData and onFailure, and the initiator needs
 * messageTransform; each is checked with checkNotNull only at its point of use.
 */
class HandshakeSession(
    private val initiator: Boolean,
    private val scope: CoroutineScope,
    private val joinToken: ByteArray?,
    private val sendMessage: (Message) -> Unit,
    private val receiveMessage: (Message) -> Unit,
    private val onFatalError: (Throwable) -> Unit,
    private val onData: ((ByteArray) -> Unit)?,
    private val onFailure: ((Exception) -> Unit)?,
    private val messageTransform: (suspend (ByteArray) -> HostConnectionManager.StateUpdate)?
) {

    /**
     * Set only while sendAndAwaitAck waits for the ack of a single message.
     */
    private var pendingAck: CompletableDeferred<Pair<Int, Int>>? = null
    private var privateKey: PrivateKey? = null
    private var sharedSecret: ByteArray? = null
    /**
     * Milliseconds of the last received message or acked send; 0 means none yet, which the ping
     * loop treats as idle.
     */
    private var lastActivityTime = 0L
    /**
     * Created before each PING and completed by the next acked send, which releases the ping
     * loop's wait.
     */
    private var pongSignal: CompletableDeferred<Unit>? = null
    private val reassembler = PacketReassembler(scope) { handleIncoming(it) }
    /**
     * The lambda's Boolean tells the dispatcher whether the message counts as handled; it is true
     * whenever the ack matched.
     */
    private val dispatcher = MessageDispatcher(3_000L, scope) { message ->
        val sent = sendAndAwaitAck(message)
        if (sent) {
            lastActivityTime = System.currentTimeMillis()
            pongSignal?.complete(Unit)
        } else if (message.kind == MessageKind.PING) {
            onFatalError(PingTimeout.create())
        }
        // An unanswered PING is reported as fatal but still counts as handled
        sent || message.kind == MessageKind.PING
    }
    /**
     * A value of -1 means no message awaits an ack; together with pendingNonce it identifies the
     * message that onAck must match.
     */
    private var pendingId = -1
    private var pendingNonce = -1
    private var pingJob: Job? = null

    init {
        // Only the non-initiator starts the key exchange; the initiator waits for the peer's DH
        // message and answers from generateKeyAndDerive.
        if (!initiator) initKeyExchange()
    }

    private fun initKeyExchange() {
        val keyPair = EcdhKeys.generateKeyPair()
        privateKey = keyPair.private
        // The public key goes out unencrypted, since no shared secret exists yet.
        enqueueOutgoing(
            Message(
                data = keyPair.public.encoded,
                kind = MessageKind.DH,
                flag = MessageFlag.DATA
            )
        )
    }

    private suspend fun handleIncoming(message: Message) {
        lastActivityTime = System.currentTimeMillis()
        if (message.kind == MessageKind.DH) {
            // The initiator creates its key pair when the peer's key arrives; the non-initiator
            // already holds privateKey from init.
            if (initiator) generateKeyAndDerive(message.data) else deriveSharedSecret(message.data)
            // Both derive helpers swallow exceptions, so a bad peer key shows up here as a null
            // secret.
            if (sharedSecret == null) {
                onFatalError(Exception("secret key must not be null at this point"))
                return
            }
            if (!initiator) {
                dispatcher.send(
                    Message(
                        data = checkNotNull(joinToken),
                        kind = MessageKind.NORMAL,
                        flag = MessageFlag.JOIN
                    )
                )
            }
            // Outgoing traffic is encrypted only after the DH exchange; the JOIN goes first, then
            // the data queue drains.
            dispatcher.forwardJoins { tryEncrypt(it) }
            return
        }

        // Other kinds, such as PING, only refresh lastActivityTime and are otherwise dropped.
        if (message.kind != MessageKind.NORMAL) return

        try {
            // A NORMAL message that arrives before the secret is derived is dropped without
            // decryption.
            val secret = sharedSecret ?: return
            // The plaintext replaces message.data in place, so receiveMessage and the JOIN
            // handling below see decrypted bytes.
            message.data = CipherFactory.decrypt()(secret, message.data)
            if (message.flag != MessageFlag.JOIN) {
                receiveMessage(message)
                return
            }

            if (!initiator) {
                // First byte of a JOIN reply: 1 = accepted, 2 = rejected
                when {
                    message.data[0] == 1.toByte() -> {
                        // The status byte is stripped: for example, a reply of [1, 7, 8] delivers
                        // [7, 8] to onData.
                        checkNotNull(onData)(message.data.copyOfRange(1, message.data.size))
                        // Pinging starts only after an accepted join.
                        launchPingLoop()
                    }

                    message.data[0] == 2.toByte() -> {
                        checkNotNull(onFailure)(JoinException(message.data.copyOfRange(1, message.data.size)))
                    }

                    else -> {
                        onFatalError(Exception("wtf?? message.data[0] is not 1 or 2 !! message: ${message.describe()}"))
                    }
                }
                return
            }

            // Only the initiator reaches this point, and it turns the decrypted join token into a
            // StateUpdate.
            val result = checkNotNull(messageTransform)(message.data)
            // For example, isRetained true with message [7, 8] gives [1, 7, 8], which the peer
            // reads as accepted.
            val data = if (result.isRetained) {
                byteArrayOf(1) + result.message
            } else {
                byteArrayOf(2) + result.message
            }

            dispatcher.send(
                Message(
                    data = data,
                    kind = MessageKind.NORMAL,
                    flag = MessageFlag.JOIN
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures in decryption, the callbacks or the transform are reported through
            // onFatalError rather than thrown back to the reassembler.
            onFatalError(e)
        }
    }

    /**
     * Returns false while no shared secret exists; an encrypt failure is reported as fatal and also
     * returns false.
     */
    private fun tryEncrypt(message: Message): Boolean = try {
        sharedSecret?.let { secret ->
            message.data = CipherFactory.encrypt()(secret, message.data)
            true
        } ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        onFatalError(e)
        false
    }

    private fun generateKeyAndDerive(clientPublic: ByteArray) {
        val dhKeyPair = EcdhKeys.generateKeyPair()
        privateKey = dhKeyPair.private
        enqueueOutgoing(
            Message(
                data = dhKeyPair.public.encoded,
                kind = MessageKind.DH,
                flag = MessageFlag.DATA
            )
        )
        try {
            sharedSecret = EcdhKeys.deriveSharedSecret(checkNotNull(privateKey), clientPublic)
        } catch (_: Exception) {
        }
    }

    private fun deriveSharedSecret(serverPublic: ByteArray) {
        try {
            // A missing privateKey is caught here as well and leaves sharedSecret null.
            sharedSecret = EcdhKeys.deriveSharedSecret(checkNotNull(privateKey), serverPublic)
        } catch (_: Exception) {
        }
    }

    /**
     * The pending fields are single slots, so only one message can await an ack at a time; the
     * dispatcher's lambda is the only caller.
     */
    private suspend fun sendAndAwaitAck(message: Message): Boolean {
        val signal = CompletableDeferred<Pair<Int, Int>>()
        pendingId = message.id
        pendingNonce = message.nonce
        pendingAck = signal
        // The pending fields are set before sending, so an ack that arrives at once can still
        // match.
        sendMessage(message)
        return try {
            val response = signal.await()
            // The ids are compared again because onAck may fire for this message before the
            // pending values are reset in finally.
            response.first == pendingId && response.second == pendingNonce
        } catch (_: CancellationException) {
            // close() cancels the deferred, which ends up here and reports the message as not
            // sent.
            false
        } finally {
            pendingId = -1
            pendingNonce = -1
            pendingAck = null
        }
    }

    /**
     * Stops both queues, the pending ack wait and the ping loop.
     */
    fun close() {
        reassembler.close()
        dispatcher.close()
        pendingId = -1
        pendingNonce = -1
        // Cancelling makes any pending sendAndAwaitAck return false instead of hanging.
        pendingAck?.cancel()
        pingJob?.cancel()
    }

    fun onAck(id: Int, nonce: Int) {
        // Acks that do not match the message currently awaiting one are dropped, so a late ack
        // for an earlier message cannot complete the current wait.
        if (pendingId == id && pendingNonce == nonce) {
            pendingAck?.complete(Pair(id, nonce))
        }
    }

    fun enqueueIncoming(message: Message) {
        reassembler.enqueue(message)
    }

    fun enqueueOutgoing(message: Message) {
        dispatcher.send(message)
    }

    fun launchPingLoop() {
        pingJob = scope.launch {
            // The first idle check comes 11 seconds after launch.
            delay(10_000)
            delay(1_000)
            while (true) {
                val now = System.currentTimeMillis()
                // For example, with lastActivityTime at 1000, a check at 11000 gives 10000 and
                // sends nothing, while a check at 11500 gives 10500 and sends a PING.
                if (lastActivityTime == 0L || now - lastActivityTime > 10_000) {
                    pongSignal = CompletableDeferred()
                    enqueueOutgoing(
                        Message(
                            data = "PING".toByteArray(),
                            kind = MessageKind.PING,
                            flag = MessageFlag.DATA
                        )
                    )
                    // The loop stays suspended until an acked send completes pongSignal, so this
                    // loop has at most one PING outstanding.
                    checkNotNull(pongSignal).await()
                }
                delay(1_000)
            }
        }
    }
}
