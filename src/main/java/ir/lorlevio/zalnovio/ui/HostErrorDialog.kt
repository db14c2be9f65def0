/*
 * Shows an error dialog on the main dispatcher of the given scope; cancelling the dialog calls
 * activity.updateBoard to redraw the board.
 */
package ir.lorlevio.zalnovio.ui

import app.dialogs.PermissionDialog
import app.glide.Strings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The "host thread threw" dialog. */
class HostErrorDialog(private val activity: MultiplayerActivity) {
    fun show(scope: CoroutineScope) = scope.launch(Dispatchers.Main) {
        PermissionDialog(activity, Strings.getText(Strings.Key.error), Strings.getText(Strings.Key.bluetooth_host_error)).apply {
            setOnCancelListener {
                activity.updateBoard()
            }
        }.show()
    }

}
