package ir.lorlevio.zalnovio.ui

import android.app.Activity
import android.widget.Toast
import app.connection.Message
import app.dialogs.ExitDialog
import app.glide.Strings
import ir.lorlevio.zalnovio.proto.Action
import ir.lorlevio.zalnovio.proto.SelectAction
import ir.lorlevio.zalnovio.proto.State
import model.Item

class MultiplayerActivity: Activity() {

    sealed class ConnectionEvent
    class UserDisconnectedEvent: ConnectionEvent()

    // The members below are what the lines of this class call; the Bluetooth game gives them their
    // behaviour.

    /** The game state last received or made here. */
    var latestState: State? = null

    /** This device's seat in the game. */
    var myIndex = 0

    /** This device's id, sent as the uid of every action. */
    var message = ""

    /** Whether the activity is in the foreground. */
    var interactive = false

    fun handleState(state: State) {}

    fun sendBytes(bytes: ByteArray) {}

    suspend fun handleEvent(input: Message) {}

    suspend fun awaitEvent() {}


    /**
     * Orders items by ascending index.
     */
    private object IndexComparator : Comparator<Item> {
        override fun compare(o1: Item, o2: Item): Int = compareValues(o1.index, o2.index)
    }

    private suspend fun selectPoint() {
        val state = latestState

        if (state != null) {
            val selectedPoint = state.selectedPoint

            // Acts only on the local player's turn while a point is selected; -2 serves as the
            // no-selection value, so a second call after the reset below falls through to the exit
            // dialog.
            if (state.turn == myIndex && selectedPoint != -2) {
                handleState(state)

                // The local state is advanced before sending, so the sequence number grows by one,
                // e.g. seqId 7 becomes 8 with the selection cleared.
                latestState = state.toBuilder()
                    .setSeqId(state.seqId + 1)
                    .setSelectedPoint(-2)
                    .build()

                val bs = Action.newBuilder()
                    .setUid(message)
                    .setStateId(state.seqId)
                    .setSelect(SelectAction.newBuilder().setPoint(-2).build())
                    .build().toByteArray()

                sendBytes(bs)
            } else {
                ExitDialog.showExitDialog(this)
            }

        } else {
            finish()
        }
    }

    private suspend fun receiveState(input: Message) {
        handleEvent(input)
    }

    private suspend fun receiveMessage(input: Message) {
        handleEvent(input)
    }

    private suspend fun disconnect(input: ConnectionEvent) {
        when (input) {
            is UserDisconnectedEvent -> {
                // The toast is skipped when not interactive, but awaitEvent still runs.
                if (interactive) {
                    Toast.makeText(this,
                        Strings.getText(Strings.Key.disconnected_from_host),
                        Toast.LENGTH_SHORT).show()
                }

                awaitEvent()
            }
        }
    }
}
