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
import ir.lorlevio.zalnovio.proto.State
import ir.lorlevio.zalnovio.ui.MultiplayerActivity.Action2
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
     * Every branch returns early unless the local player may act; each outgoing action is stamped
     * with the seqId of the state it was based on.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    suspend fun dispatch(action: Action2) {
        var copy: State
        var upPoint: Int
        var tp: Int
        when (action) {
            is RollDiceButtonClicked -> {
                copy = activity.latestState ?: return
                if (copy.turn != activity.myIndex) return
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.message)
                        .setStateId(copy.seqId)
                        .setDice(DiceRequestAction.newBuilder().build())
                        .build().toByteArray()
                )
                SoundManager.getInstance(activity).playDiceRoll()
                activity.rollDice.visibility = View.INVISIBLE
                activity.doubleScore.visibility = View.INVISIBLE
                // Before the game starts only the player whose turn it is rolls one die, so only
                // that side's die animates.
                if (!copy.gameStarted) {
                    if (copy.turn == 0) {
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
                // The sequence id is bumped locally right after sending, so a later action in this
                // session carries seqId + 1 without waiting for the server's echo.
                activity.latestState = copy.toBuilder().setSeqId(copy.seqId + 1).build()
                // Holds the dispatcher for half a second so the dice animation can run before the
                // next action is taken.
                delay(500)
                return
            }
            is DcButtonClicked -> {
                copy = activity.latestState ?: return
                if (copy.turn != activity.myIndex) return
                if (copy.autoDice) return
                // Stops offering a double once the cube is at 64 or more.
                if (copy.dc >= 64) return
                activity.doubleScore.visibility = View.INVISIBLE
                activity.rollDice.visibility = View.INVISIBLE
                SoundManager.getInstance(activity).playClick()
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.message)
                        .setStateId(copy.seqId)
                        .setDcRequest(DcRequestAction.newBuilder().build())
                        .build().toByteArray()
                )
                return
            }
            is DcAcceptButtonClicked -> {
                copy = activity.latestState ?: return
                // Only the player who did not offer the double may accept or decline it, so the
                // turn check is reversed here.
                if (copy.turn == activity.myIndex) return
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.message)
                        .setStateId(copy.seqId)
                        .setDcAccepted(DcAcceptedAction.newBuilder().build())
                        .build().toByteArray()
                )
                // Shows the cube at double its current value straight away, e.g. 4 becomes 8,
                // without waiting for the server.
                val dc = copy.dc * 2
                val url = activity.getEncodedFlagFor(dc)
                AssetImageLoader.loadInto(activity, url, activity.doublingCube)
                // The cube moves toward the side opposite the player who offered it.
                activity.animateDoublingCube(
                    activity.game!!.dxy(1 - copy.turn),
                    0,
                    500,
                    500
                )
                return
            }
            is DcRejectButtonClicked -> {
                copy = activity.latestState ?: return
                if (copy.turn == activity.myIndex) return
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.message)
                        .setStateId(copy.seqId)
                        .setDcRejected(DcRejectedAction.newBuilder().build())
                        .build().toByteArray()
                )
                return
            }
            is ContinueGameClicked -> {
                activity.sendBytes(
                    Action.newBuilder()
                        .setUid(activity.message)
                        .setStateId(0)
                        .setReady(ReadyAction.newBuilder().build())
                        .build().toByteArray()
                )
                return
            }
            is PointSelectedAction -> {
                val point = action.point
                copy = activity.latestState ?: return
                upPoint = copy.selectedPoint
                if (copy.turn != activity.myIndex) return
                // Tapping the point that is already selected does nothing.
                if (upPoint == point) return
                // When the local player is not the current player, or the board is reversed (but
                // not both), points 26 and 27 swap by 53 - point, so 26 becomes 27 and 27 becomes
                // 26; every other index passes through unchanged.
                tp = if ((activity.myIndex == activity.currentPlayer) xor !copy.reversed) {
                    if (point == 26 || point == 27) 53 - point else point
                } else point

                // -2 means no selection; tapping it only clears an existing selection, and does
                // nothing when none is set.
                if (tp == -2) {
                    if (upPoint >= 0) {
                        activity.handleState(copy)
                        activity.latestState = copy.toBuilder()
                            .setSeqId(copy.seqId + 1)
                            .setSelectedPoint(-2)
                            .build()
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.message)
                                .setStateId(copy.seqId)
                                .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                                .build().toByteArray()
                        )
                    }
                    return
                }
                // A selection exists and the target is a board point; an invisible action marker
                // at tp means no legal move ends there, so the tap is handled as a reselect
                // instead of a move.
                if (upPoint != -2 && tp in 0..23) {
                    if (activity.actionChannel[tp].visibility == View.GONE) {
                        val newSelect = activity.applyStateDefault(copy, tp, upPoint)
                        // When applyStateDefault returns the same point, the tap changed nothing,
                        // so the selection is cleared instead of resent.
                        if (upPoint != newSelect) {
                            activity.latestState = copy.toBuilder()
                                .setSeqId(copy.seqId + 1)
                                .setSelectedPoint(newSelect)
                                .build()
                            activity.sendBytes(
                                Action.newBuilder()
                                    .setUid(activity.message)
                                    .setStateId(copy.seqId)
                                    .setSelect(SelectAction.newBuilder().setPoint(newSelect).build())
                                    .build().toByteArray()
                            )
                        } else {
                            activity.handleState(copy)
                            activity.latestState = copy.toBuilder()
                                .setSeqId(copy.seqId + 1)
                                .setSelectedPoint(-2)
                                .build()
                            activity.sendBytes(
                                Action.newBuilder()
                                    .setUid(activity.message)
                                    .setStateId(copy.seqId)
                                    .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                                    .build().toByteArray()
                            )
                        }
                    } else {
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.message)
                                .setStateId(copy.seqId)
                                .setMove(MoveAction.newBuilder().setFrom(upPoint).setTo(tp).build())
                                .build().toByteArray()
                        )
                        // Every checker view is reset and hidden before the move is animated, so
                        // no stale highlight stays on screen.
                        for (i in activity.boardTop.indices) {
                            val item = activity.boardTop[i]
                            item?.let {
                                it.hideOuterHighlight()
                                it.hideInnerHighlight()
                            }
                        }
                        activity.triggerUpdate()
                        activity.refreshUi()

                        // The selected point must still hold a checker view after the reset and
                        // hide pass above; a null here means the selection and the views disagree.
                        val state = activity.boardTop[upPoint] ?: throw Exception("should not happen")
                        activity.bringToFront(state.boardView)

                        // The move is applied to a builder copy; the original copy stays as it was
                        // for the seqId stamp.
                        val news = copy.toBuilder()
                        activity.moveNextChecker(news, state, upPoint, tp)

                        // Slot myIndex + 26 holds this player's borne-off count; at 15 every
                        // checker is off, and checkState is skipped.
                        if (news.getCheckers(activity.myIndex + 26) < 15) {
                            activity.checkState(news, false)
                        }
                        activity.latestState = news.setSeqId(copy.seqId + 1).build()
                    }
                } else if (upPoint != -2 && (tp == 26 || tp == 27)) {
                    // Bear-off targets 26 and 27 are valid only while their move highlight is
                    // visible; otherwise the selection is cleared.
                    if (tp == 26 && activity.moveHighlights[0].visibility == View.GONE) {
                        activity.handleState(copy)
                        activity.latestState = copy.toBuilder()
                            .setSelectedPoint(-2)
                            .setSeqId(copy.seqId + 1)
                            .build()
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.message)
                                .setStateId(copy.seqId)
                                .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                                .build().toByteArray()
                        )
                    } else if (tp == 27 && activity.moveHighlights[1].visibility == View.GONE) {
                        activity.handleState(copy)
                        activity.latestState = copy.toBuilder()
                            .setSeqId(copy.seqId + 1)
                            .setSelectedPoint(-2)
                            .build()
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.message)
                                .setStateId(copy.seqId)
                                .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                                .build().toByteArray()
                        )
                    } else {
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.message)
                                .setStateId(copy.seqId)
                                .setMove(MoveAction.newBuilder().setFrom(upPoint).setTo(tp).build())
                                .build().toByteArray()
                        )
                        for (i in activity.boardTop.indices) {
                            val item = activity.boardTop[i]
                            item?.let {
                                it.hideOuterHighlight()
                                it.hideInnerHighlight()
                            }
                        }
                        activity.triggerUpdate()
                        activity.refreshUi()

                        val state = activity.boardTop[upPoint] ?: throw Exception("should not happen")
                        activity.bringToFront(state.boardView)
                        val news = copy.toBuilder()
                        activity.moveNextChecker(news, state, upPoint, tp)

                        if (news.getCheckers(activity.myIndex + 26) < 15) {
                            activity.checkState(news, false)
                        }
                        activity.latestState = news.setSeqId(copy.seqId + 1).build()
                    }
                } else if (upPoint != -2 && (tp == 24 || tp == 25)) {
                    activity.handleState(copy)
                    activity.latestState = copy.toBuilder()
                        .setSeqId(copy.seqId + 1)
                        .setSelectedPoint(-2)
                        .build()
                    activity.sendBytes(
                        Action.newBuilder()
                            .setUid(activity.message)
                            .setStateId(copy.seqId)
                            .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                            .build().toByteArray()
                    )
                } else {
                    // Covers every remaining tap, including those made with no selection; nothing
                    // is sent unless the selection actually changes.
                    val newSelect = activity.applyStateDefault(copy, tp, upPoint)
                    if (upPoint != newSelect) {
                        activity.latestState = copy.toBuilder()
                            .setSeqId(copy.seqId + 1)
                            .setSelectedPoint(newSelect)
                            .build()
                        activity.sendBytes(
                            Action.newBuilder()
                                .setUid(activity.message)
                                .setStateId(copy.seqId)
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
