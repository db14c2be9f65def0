package app.connection

import app.crypto.EcdhKeys
import app.network.JoinException
import app.protocol.CipherFactory
import app.protocol.PingTimeout
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.security.PrivateKey

class HandshakeSession(
    private val initiator: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val joinToken: ByteArray?,
    private val sendMessage: (Message) -> Unit,
    private val receiveMessage: (Message) -> Unit,
    private val onFatalError: (Throwable) -> Unit,
    private val onData: ((ByteArray) -> Unit)?,
    private val onFailure: ((Exception) -> Unit)?,
    private val messageTransform: (suspend (ByteArray) -> ConnectionManager2.StateUpdate)?
) {

    /**
     * Set only while awaitPongAck waits for the ack of a single message.
     */
    private var sessionJob: CompletableDeferred<Pair<Int, Int>>? = null
    private var privateKey: PrivateKey? = null
    private var sharedSecret: ByteArray? = null
    private var lastPingTime = 0L
    private var pongSignal: CompletableDeferred<Unit>? = null
    private val outboundQueue = PacketReassembler(scope) { handleHandshake(it) }
    private val handshakeTimer = MessageDispatcher(3_000L, scope) { message ->
        val sent = awaitPongAck(message)
        if (sent) {
            lastPingTime = System.currentTimeMillis()
            pongSignal?.complete(Unit)
        } else if (message.kind == MessageKind.PING) {
            onFatalError(PingTimeout.create())
        }
        // An unanswered PING is reported as fatal but still counts as handled
        sent || message.kind == MessageKind.PING
    }
    private var pendingId = -1
    private var pendingNonce = -1
    private var pingJob: Job? = null

    /**
     * The non-initiator opens the exchange by sending its public key; the initiator waits to
     * receive one first.
     */
    init {
        if (!initiator) initKeyExchange()
    }

    private fun initKeyExchange() {
        val keyPair = EcdhKeys.generateKeyPair2()
        privateKey = keyPair.private
        enqueueOutgoing(
            Message(
                data = keyPair.public.encoded,
                kind = MessageKind.DH,
                flag = MessageFlag.DATA
            )
        )
    }

    private suspend fun handleHandshake(h: Message) {
        lastPingTime = System.currentTimeMillis()
        if (h.kind == MessageKind.DH) {
            // The initiator only creates its key pair after it receives the peer's key and then
            // replies with its own; the other side sent its key from init.
            if (initiator) generateKeyAndDerive(h.data) else deriveSharedSecret(h.data)
            // Key derivation errors are swallowed in the derive helpers, so a null secret here is
            // the only sign that the peer's public key was unusable.
            if (sharedSecret == null) {
                onFatalError(Exception("secret key must not be null at this point"))
                return
            }
            // Only the non-initiator sends the join token, and it is sent only once a shared
            // secret exists, so it always goes out encrypted.
            if (!initiator) {
                handshakeTimer.send(
                    Message(
                        data = checkNotNull(joinToken),
                        kind = MessageKind.NORMAL,
                        flag = MessageFlag.JOIN
                    )
                )
            }
            // Outgoing traffic is encrypted only after the DH exchange; the JOIN goes first, then
            // the data queue drains.
            handshakeTimer.forwardJoins { tryEncrypt(it) }
            return
        }

        if (h.kind != MessageKind.NORMAL) return

        try {
            val secret = sharedSecret ?: return
            h.data = CipherFactory.handshakeDecrypt()(secret, h.data)
            if (h.flag != MessageFlag.JOIN) {
                receiveMessage(h)
                return
            }

            if (!initiator) {
                // First byte of a JOIN reply: 1 = accepted, 2 = rejected
                when {
                    h.data[0] == 1.toByte() -> {
                        // The status byte is removed before the payload is passed on.
                        checkNotNull(onData)(h.data.copyOfRange(1, h.data.size))
                        launchPingLoop()
                    }

                    h.data[0] == 2.toByte() -> {
                        checkNotNull(onFailure)(JoinException(h.data.copyOfRange(1, h.data.size)))
                    }

                    else -> {
                        onFatalError(Exception("wtf?? message.data[0] is not 1 or 2 !! message: ${h.describe()}"))
                    }
                }
                return
            }

            val result = checkNotNull(messageTransform)(h.data)
            // The reply carries a one-byte status prefix, 1 for retained and 2 otherwise, e.g. [1]
            // + "ok" becomes [1, 'o', 'k']; this matches the branches on the non-initiator side.
            val data = if (result.isRetained) {
                byteArrayOf(1) + result.message
            } else {
                byteArrayOf(2) + result.message
            }

            handshakeTimer.send(
                Message(
                    data = data,
                    kind = MessageKind.NORMAL,
                    flag = MessageFlag.JOIN
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            onFatalError(e)
        }
    }

    /**
     * Returns false while no shared secret exists; an encrypt failure is reported as fatal and also
     * returns false.
     */
    private fun tryEncrypt(message: Message): Boolean = try {
        sharedSecret?.let { sk ->
            val encryptFn = CipherFactory.encrypt()
            message.data = encryptFn(sk, message.data)
            true
        } ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        onFatalError(e)
        false
    }

    private fun generateKeyAndDerive(clientPublic: ByteArray) {
        val dhKeyPair = EcdhKeys.generateKeyPair2()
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
            sharedSecret = EcdhKeys.deriveSharedSecret(checkNotNull(privateKey), serverPublic)
        } catch (_: Exception) {
        }
    }

    private suspend fun awaitPongAck(h: Message): Boolean {
        val signal = CompletableDeferred<Pair<Int, Int>>()
        pendingId = h.id
        pendingNonce = h.nonce
        sessionJob = signal
        sendMessage(h)
        return try {
            val response = signal.await()
            // The ids are compared again because completePong may fire for this message before the
            // pending values are reset in finally.
            response.first == pendingId && response.second == pendingNonce
        } catch (_: kotlinx.coroutines.CancellationException) {
            false
        } finally {
            pendingId = -1
            pendingNonce = -1
            sessionJob = null
        }
    }

    fun close() {
        outboundQueue.close()
        handshakeTimer.close()
        pendingId = -1
        pendingNonce = -1
        // Cancelling makes any pending awaitPongAck return false instead of hanging.
        sessionJob?.cancel()
        pingJob?.cancel()
    }

    fun completePong(id: Int, nonce: Int) {
        // Acks that do not match the message currently awaiting one are dropped, so a late pong
        // for an earlier message cannot complete the current wait.
        if (pendingId == id && pendingNonce == nonce) {
            sessionJob?.complete(Pair(id, nonce))
        }
    }

    fun enqueueIncoming(message: Message) {
        outboundQueue.enqueue(message)
    }

    fun enqueueOutgoing(message: Message) {
        handshakeTimer.send(message)
    }

    fun launchPingLoop() {
        pingJob = scope.launch {
            // The first ping check happens 11 s after the join is accepted.
            delay(10_000)
            delay(1_000)
            while (true) {
                val now = System.currentTimeMillis()
                // A ping is sent only when nothing has been received or acknowledged for over 10
                // s; otherwise the loop polls again after 1 s.
                if (lastPingTime == 0L || now - lastPingTime > 10_000) {
                    pongSignal = CompletableDeferred()
                    enqueueOutgoing(
                        Message(
                            data = "PING".toByteArray(),
                            kind = MessageKind.PING,
                            flag = MessageFlag.DATA
                        )
                    )
                    // Blocks the loop until the ping is acknowledged, so at most one ping is
                    // outstanding at a time.
                    checkNotNull(pongSignal).await()
                }
                delay(1_000)
            }
        }
    }
}
