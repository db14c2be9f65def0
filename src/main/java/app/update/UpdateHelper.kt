package app.update

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.glide.Strings

/** Asks a player whose version the host refused to update the game from the store. */
object UpdateHelper {
    @JvmStatic
    fun showUpdateDialog(context: Context, text: String) {
        AlertDialog.Builder(context)
            .setTitle(Strings.getText(Strings.Key.update_text))
            .setMessage(text)
            .setNegativeButton(Strings.getText(Strings.Key.not_yet), null)
            .setPositiveButton(Strings.getText(Strings.Key.update)) { _, _ ->
                // The store app first, its web page when no app opens market links (as RateDialog).
                try {
                    // market links open the installed store app; without one, startActivity throws
                    // ActivityNotFoundException.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.zalnovio")))
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.zalnovio")))
                }
            }
            .show()
    }
}
