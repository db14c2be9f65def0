/*
 * Runs two HandshakeSession objects, a host and a client, against each other in one coroutine
 * scope; every message is carried as encoded bytes and acked back to its sender. The test checks
 * that the client's join reaches the host and that the host's answer comes back as the welcome. It
 * also checks that a data message from the host arrives intact, that no failure is reported, and
 * that neither plaintext ever appears on the wire.
 */
package app.connection

import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class HandshakeSessionTest {

    @Test
    fun keyExchangeCarriesTheJoinAndEncryptedData() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        // ISO-8859-1 maps each byte to one char, so a search for plaintext here matches the raw
        // bytes.
        val wire = Collections.synchronizedList(ArrayList<String>())
        // The deferreds let each side's carry refer to its peer before both sessions exist.
        val host = CompletableDeferred<HandshakeSession>()
        val client = CompletableDeferred<HandshakeSession>()
        val failure = CompletableDeferred<ByteArray>()
        val welcome = CompletableDeferred<ByteArray>()
        val received = CompletableDeferred<ByteArray>()
        // Carries each message as bytes to the peer, which acks it as a transport does.
        fun carry(sender: CompletableDeferred<HandshakeSession>, peer: CompletableDeferred<HandshakeSession>) = { m: Message ->
            val bytes = m.encode(false)
            wire.add(String(bytes, Charsets.ISO_8859_1))
            val copy = Message.parse(bytes, false)
            scope.launch {
                // Delivery and ack run in a new coroutine, so a send never waits for the peer.
                peer.await().enqueueIncoming(copy)
                sender.await().onAck(copy.id, copy.nonce)
            }
            Unit
        }
        val fail = { e: Throwable -> failure.completeExceptionally(e); Unit }
        // The host answers the join token reversed, which shows that the welcome went through the
        // host.
        host.complete(HandshakeSession(true, scope, null, carry(host, client), { }, fail, null, null) { token ->
            HostConnectionManager.StateUpdate(true, token.reversedArray())
        })
        client.complete(HandshakeSession(false, scope, "join me".toByteArray(), carry(client, host),
            { received.complete(it.data) }, fail, { welcome.complete(it) }, { fail(it) }, null))

        withTimeout(10_000) {
            // "join me" reversed is "em nioj".
            assertArrayEquals("em nioj".toByteArray(), welcome.await())
            host.await().enqueueOutgoing(Message("secret state".toByteArray(), MessageKind.NORMAL, MessageFlag.DATA))
            assertArrayEquals("secret state".toByteArray(), received.await())
        }
        assertFalse(failure.isCompleted)
        assertFalse(wire.any { it.contains("join me") || it.contains("secret state") })
        scope.cancel()
    }
}
