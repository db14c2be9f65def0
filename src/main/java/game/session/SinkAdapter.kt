package game.session

import fx.LogicInterface
import ir.lorlevio.zalnovio.proto.IntArrayBundle
import ir.lorlevio.zalnovio.proto.MoveBundle
import ir.lorlevio.zalnovio.proto.SendStateBundle
import ir.lorlevio.zalnovio.proto.State
import java.lang.ref.WeakReference
import zalnovio.rules.ZalnovioRules

/**
 * Answers the engine's calls: hands states to the session and asks the rules about moves.
 * Points are board indices 0..23, the mover's bar is 24 + turn and bearing off goes to 26 or 27.
 */
class SinkAdapter(private val ref: WeakReference<(String, State) -> Unit>) : LogicInterface {

    /** Takes a SendStateBundle. */
    override fun send(data: ByteArray) {
        val bundle = SendStateBundle.parseFrom(data)
        // Held weakly: once the session is gone, incoming states are dropped without error.
        ref.get()?.invoke(bundle.clientId, bundle.state)
    }

    /**
     * Takes a MoveBundle and returns the state after the move, or no bytes when the rules do not
     * allow it.
     */
    override fun callMoveCheckerToPoint(data: ByteArray): ByteArray {
        val bundle = MoveBundle.parseFrom(data)
        val state = bundle.state
        val from = bundle.from
        val to = bundle.to
        val forward = ZalnovioRules.isForwardDirection(state)
        // Only the mover's own bar may be a source: 24 for turn 0, 25 for turn 1. The other bar
        // and 26 or 27 are refused.
        if (from >= 24 && from != 24 + state.turn) return ByteArray(0)
        // The rules name the bar -1 among the movable points, and as the edge the checker enters
        // from (24 or -1) when asked for targets, which they give as 23 - index when the mover
        // goes up the board; bearing off is -1.
        val target = if (to >= 26) -1 else if (forward) to else 23 - to
        // applyMoves replays the dice the last getTargetPoints recorded, shared by all callers.
        synchronized(ZalnovioRules::class.java) {
            if (!ZalnovioRules.getMovablePoints(state).contains(if (from >= 24) -1 else from)) return ByteArray(0)
            val edge = if (from < 24) from else if (forward) 24 else -1
            // For example, a mover going down the board with to = 5 must find 18 among the
            // targets, and to = 26 or 27 must find -1.
            if (!ZalnovioRules.getTargetPoints(state, edge, false).contains(target)) return ByteArray(0)
            val builder = state.toBuilder()
            // Bearing off is written as the mover's own slot, so turn 1 bears off to 27.
            ZalnovioRules.applyMoves(builder, from, if (to >= 26) 26 + state.turn else to)
            return builder.build().toByteArray()
        }
    }

    /** Takes a State and returns the points with a checker that can move (-1 for the bar). */
    override fun callGetCheckersToMove(data: ByteArray): ByteArray {
        val state = State.parseFrom(data)
        // Runs under the same lock as callMoveCheckerToPoint, so it never interleaves with that
        // method's rules calls.
        val points = synchronized(ZalnovioRules::class.java) { ZalnovioRules.getMovablePoints(state) }
        return IntArrayBundle.newBuilder().addAllValues(points).build().toByteArray()
    }
}
