package ir.lorlevio.zalnovio.ui

import app.dialogs.PermissionDialog
import app.glide.Strings
import kotlinx.coroutines.CoroutineScope

/** The "host thread threw" dialog. */
private class HostErrorDialog(private val activity: MultiplayerActivity) {
    /**
     * Cancelling the dialog redraws the board, so the view is refreshed after the host-side error
     * is dismissed.
     */
    fun dispatch(scope: CoroutineScope) {
        PermissionDialog(activity, Strings.getText(Strings.Key.error), Strings.getText(Strings.Key.bluetooth_host_error)).apply {
            setOnCancelListener {
                activity.updateBoard()
            }
        }.show()
    }

}
