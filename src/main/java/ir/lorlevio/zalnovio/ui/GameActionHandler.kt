/*
 * Turns board UI actions into serialized Action messages sent through activity.sendBytes, and
 * applies matching local changes to the activity's views and its cached latestState. Most branches
 * read latestState, check state.turn against myIndex, and stamp the outgoing message with the
 * cached seqId. Where a branch changes state locally, it stores a copy with seqId + 1, so the next
 * action from this client carries the advanced id. All board, view and game state lives in the
 * activity; the handler only keeps a reference to it.
 */
package ir.lorlevio.zalnovio.ui

import android.view.View
import app.glide.AssetImageLoader
import app.glide.SoundManager
import ir.lorlevio.zalnovio.proto.Action
import ir.lorlevio.zalnovio.proto.DcAcceptedAction
import ir.lorlevio.zalnovio.proto.DcRejectedAction
import ir.lorlevio.zalnovio.proto.DcRequestAction
import ir.lorlevio.zalnovio.proto.DiceRequestAction
import ir.lorlevio.zalnovio.proto.MoveAction
import ir.lorlevio.zalnovio.proto.ReadyAction
import ir.lorlevio.zalnovio.proto.SelectAction
import ir.lorlevio.zalnovio.ui.MultiplayerActivity.BoardAction
import ir.lorlevio.zalnovio.ui.MultiplayerActivity.ContinueGameClicked
import ir.lorlevio.zalnovio.ui.MultiplayerActivity.DcAcceptButtonClicked
import ir.lorlevio.zalnovio.ui.MultiplayerActivity.DcButtonClicked
import ir.lorlevio.zalnovio.ui.MultiplayerActivity.DcRejectButtonClicked
import ir.lorlevio.zalnovio.ui.MultiplayerActivity.PointSelectedAction
import ir.lorlevio.zalnovio.ui.MultiplayerActivity.RollDiceButtonClicked
import kotlinx.coroutines.delay

/** Dispatches dice-click, move, and dc actions. */
class GameActionHandler(private val activity: MultiplayerActivity) {

    /**
     * Handles one action per call, and every branch ends in return. The only suspension point
     * visible here is the 500 ms delay after a dice request.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    suspend fun dispatch(action: BoardAction) {
        when (action) {
            is RollDiceButtonClicked -> {
                // Nothing is sent until a state has been cached, and only the player whose index
                // equals state.turn can roll.
                val state = activity.latestState ?: return
                if (state.turn != activity.myIndex) return
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.deviceId)
                        .setStateId(state.seqId)
                        .setDice(DiceRequestAction.newBuilder().build())
                        .build().toByteArray()
                )
                SoundManager.getInstance(activity).playDiceRoll()
                // Hiding both buttons removes their tap targets while the roll is pending.
                activity.rollDice.visibility = View.INVISIBLE
                activity.doubleScore.visibility = View.INVISIBLE
                // Before gameStarted, only one die spins: die 1 when turn is 0 and die 2
                // otherwise. Once the game has started, both spin.
                if (!state.gameStarted) {
                    if (state.turn == 0) {
                        activity.rollingDice1.startRolling()
                        activity.rollingDice2.stopRolling()
                    } else {
                        activity.rollingDice1.stopRolling()
                        activity.rollingDice2.startRolling()
                    }
                } else {
                    activity.rollingDice1.startRolling()
                    activity.rollingDice2.startRolling()
                }
                // The request went out stamped with the old seqId, and the cache then advances by
                // one. For example, a request stamped 7 leaves latestState at 8.
                activity.latestState = state.toBuilder().setSeqId(state.seqId + 1).build()
                delay(500)
                return
            }
            is DcButtonClicked -> {
                val state = activity.latestState ?: return
                if (state.turn != activity.myIndex) return
                // A doubling request needs this player's turn, autoDice off, and state.dc below
                // 64.
                if (state.autoDice) return
                if (state.dc >= 64) return
                activity.doubleScore.visibility = View.INVISIBLE
                activity.rollDice.visibility = View.INVISIBLE
                SoundManager.getInstance(activity).playClick()
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.deviceId)
                        .setStateId(state.seqId)
                        .setDcRequest(DcRequestAction.newBuilder().build())
                        .build().toByteArray()
                )
                return
            }
            is DcAcceptButtonClicked -> {
                val state = activity.latestState ?: return
                // Accepting or rejecting is only allowed while turn is not myIndex, that is, as a
                // reply during the other player's turn.
                if (state.turn == activity.myIndex) return
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.deviceId)
                        .setStateId(state.seqId)
                        .setDcAccepted(DcAcceptedAction.newBuilder().build())
                        .build().toByteArray()
                )
                // The cube is redrawn for the doubled value, e.g. dc 4 shows the image for 8. It
                // is animated toward the position game gives for index 1 - turn. latestState is
                // not touched here. game!! throws if game is null.
                val dc = state.dc * 2
                val url = activity.cubeImageName(dc)
                AssetImageLoader.loadInto(activity, url, activity.doublingCube)
                activity.animateDoublingCube(
                    activity.game!!.dxy(1 - state.turn),
                    0,
                    500,
                    500
                )
                return
            }
            is DcRejectButtonClicked -> {
                val state = activity.latestState ?: return
                if (state.turn == activity.myIndex) return
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.deviceId)
                        .setStateId(state.seqId)
                        .setDcRejected(DcRejectedAction.newBuilder().build())
                        .build().toByteArray()
                )
                return
            }
            is ContinueGameClicked -> {
                // The ready message is stamped 0 and never reads latestState, so it is sent even
                // before any state has been cached.
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.deviceId)
                        .setStateId(0)
                        .setReady(ReadyAction.newBuilder().build())
                        .build().toByteArray()
                )
                return
            }
            is PointSelectedAction -> {
                // Going by the branches below, 0..23 are board points, 24/25 and 26/27 are special
                // slots, and -2 means no selection.
                val point = action.point
                val state = activity.latestState ?: return
                val selected = state.selectedPoint
                if (state.turn != activity.myIndex) return
                // Tapping the point that is already selected does nothing.
                if (selected == point) return
                // When (myIndex == currentPlayer) xor !reversed is true, 26 and 27 swap through 53
                // - point (26→27, 27→26). Example: with myIndex equal to currentPlayer and
                // reversed true, true xor false is true, so the values swap. With reversed false,
                // true xor true is false, so point passes through unchanged.
                val target = if ((activity.myIndex == activity.currentPlayer) xor !state.reversed) {
                    if (point == 26 || point == 27) 53 - point else point
                } else point

                // A tap resolving to -2 clears an existing selection. If selected is negative,
                // nothing is sent and the state stays as it is.
                if (target == -2) {
                    if (selected >= 0) {
                        activity.clearSelectionMarks(state)
                        activity.latestState = state.toBuilder()
                            .setSeqId(state.seqId + 1)
                            .setSelectedPoint(-2)
                            .build()
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.deviceId)
                                .setStateId(state.seqId)
                                .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                                .build().toByteArray()
                        )
                    }
                    return
                }
                // A selection exists and the target is a board point; an invisible action marker
                // at target means no legal move ends there, so the tap is handled as a reselect
                // instead of a move.
                if (selected != -2 && target in 0..23) {
                    if (activity.pointHighlights[target].visibility == View.GONE) {
                        val newSelect = activity.selectionAfterTap(state, target, selected)
                        // When selectionAfterTap returns the same point, the tap changed nothing,
                        // so the selection is cleared instead of resent.
                        if (selected != newSelect) {
                            activity.latestState = state.toBuilder()
                                .setSeqId(state.seqId + 1)
                                .setSelectedPoint(newSelect)
                                .build()
                            activity.sendBytes(
                                Action.newBuilder()
                                    .setUid(activity.deviceId)
                                    .setStateId(state.seqId)
                                    .setSelect(SelectAction.newBuilder().setPoint(newSelect).build())
                                    .build().toByteArray()
                            )
                        } else {
                            activity.clearSelectionMarks(state)
                            activity.latestState = state.toBuilder()
                                .setSeqId(state.seqId + 1)
                                .setSelectedPoint(-2)
                                .build()
                            activity.sendBytes(
                                Action.newBuilder()
                                    .setUid(activity.deviceId)
                                    .setStateId(state.seqId)
                                    .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                                    .build().toByteArray()
                            )
                        }
                    } else {
                        // The move is sent before any local animation, stamped with the pre-move
                        // seqId.
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.deviceId)
                                .setStateId(state.seqId)
                                .setMove(MoveAction.newBuilder().setFrom(selected).setTo(target).build())
                                .build().toByteArray()
                        )
                        // Highlights are cleared on every top checker; empty slots are null and
                        // are skipped.
                        for (c in activity.boardTop) {
                            c?.let {
                                it.hideOuterHighlight()
                                it.hideInnerHighlight()
                            }
                        }
                        activity.hideTargets()
                        activity.refreshUi()

                        // A null top checker at the selected point throws here, and every later
                        // step is skipped, including the latestState update. The move message has
                        // already been sent by then.
                        val checker = activity.boardTop[selected] ?: throw Exception("should not happen")
                        activity.bringToFront(checker.boardView)

                        // The move is applied to a builder copy; the original state stays as it
                        // was for the seqId stamp.
                        val moved = state.toBuilder()
                        // moveNextChecker works on the builder, and the counts read on the next
                        // line come from that updated builder.
                        activity.moveNextChecker(moved, checker, selected, target)

                        // Slot myIndex + 26 holds this player's borne-off count; at 15 every
                        // checker is off, and markMovable is skipped.
                        if (moved.getCheckers(activity.myIndex + 26) < 15) {
                            // The false argument is passed through unchanged; its meaning is
                            // defined by markMovable.
                            activity.markMovable(moved, false)
                        }
                        // latestState is replaced only after the move has been applied to the
                        // builder, so the cache reflects the new position with seqId + 1.
                        activity.latestState = moved.setSeqId(state.seqId + 1).build()
                    }
                } else if (selected != -2 && (target == 26 || target == 27)) {
                    // For the 26/27 slots, moveHighlights[0] and [1] play the role pointHighlights
                    // play for board points. GONE at the matching index clears the selection
                    // instead of moving.
                    if (target == 26 && activity.moveHighlights[0].visibility == View.GONE) {
                        activity.clearSelectionMarks(state)
                        activity.latestState = state.toBuilder()
                            .setSelectedPoint(-2)
                            .setSeqId(state.seqId + 1)
                            .build()
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.deviceId)
                                .setStateId(state.seqId)
                                .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                                .build().toByteArray()
                        )
                    } else if (target == 27 && activity.moveHighlights[1].visibility == View.GONE) {
                        activity.clearSelectionMarks(state)
                        activity.latestState = state.toBuilder()
                            .setSeqId(state.seqId + 1)
                            .setSelectedPoint(-2)
                            .build()
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.deviceId)
                                .setStateId(state.seqId)
                                .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                                .build().toByteArray()
                        )
                    } else {
                        // This is the same send, clear, animate, mark and store sequence as the
                        // board-point move above, with 26 or 27 as the destination.
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.deviceId)
                                .setStateId(state.seqId)
                                .setMove(MoveAction.newBuilder().setFrom(selected).setTo(target).build())
                                .build().toByteArray()
                        )
                        for (c in activity.boardTop) {
                            c?.let {
                                it.hideOuterHighlight()
                                it.hideInnerHighlight()
                            }
                        }
                        activity.hideTargets()
                        activity.refreshUi()

                        val checker = activity.boardTop[selected] ?: throw Exception("should not happen")
                        activity.bringToFront(checker.boardView)
                        val moved = state.toBuilder()
                        activity.moveNextChecker(moved, checker, selected, target)

                        // This is the same borne-off check as in the board-point move: at 15 for
                        // this player, markMovable is skipped.
                        if (moved.getCheckers(activity.myIndex + 26) < 15) {
                            activity.markMovable(moved, false)
                        }
                        activity.latestState = moved.setSeqId(state.seqId + 1).build()
                    }
                } else if (selected != -2 && (target == 24 || target == 25)) {
                    activity.clearSelectionMarks(state)
                    activity.latestState = state.toBuilder()
                        .setSeqId(state.seqId + 1)
                        .setSelectedPoint(-2)
                        .build()
                    activity.sendBytes(
                        Action.newBuilder()
                            .setUid(activity.deviceId)
                            .setStateId(state.seqId)
                            .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                            .build().toByteArray()
                    )
                } else {
                    // Reached with no current selection, or with a target outside the ranges
                    // handled above. selectionAfterTap picks the new selection. If it is
                    // unchanged, nothing is sent and latestState keeps its seqId.
                    val newSelect = activity.selectionAfterTap(state, target, selected)
                    if (selected != newSelect) {
                        activity.latestState = state.toBuilder()
                            .setSeqId(state.seqId + 1)
                            .setSelectedPoint(newSelect)
                            .build()
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.deviceId)
                                .setStateId(state.seqId)
                                .setSelect(SelectAction.newBuilder().setPoint(newSelect).build())
                                .build().toByteArray()
                        )
                    }
                }
                return
            }
        }
    }
}
