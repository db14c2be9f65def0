/*
 * Shows a rating prompt built from R.layout.dialog_rate, sized through ViewUtils and labeled
 * through Strings, and handles its two buttons. A counter stored under rate_number in
 * AppPreferences cycles 0, 1, 2, and the dialog opens when it reaches 2. Later closes the dialog
 * and finishes the activity; Rate opens the store listing and sets the rate flag, after which show
 * returns false.
 */
package app.glide;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ir.lorlevio.zalnovio.R;

import prefs.AppPreferences;

import ui.ViewUtils;

public abstract class RateDialog {

    // Asks for a rating on every third call until the user has rated.
    public static final boolean show(Activity activity) {
        if (!AppPreferences.get(activity).getBoolean("rate", false)) {
            // From a stored 0, successive calls give 1, 2 (shown), 0, 1, 2 (shown), so the first
            // prompt comes on the second call.
            int nextCount = 1 + AppPreferences.get(activity).getInt("rate_number", 0);
            nextCount = nextCount % 3;
            // Saved before the check, so the counter advances on calls that show nothing too.
            AppPreferences.get(activity).putInt("rate_number", nextCount).apply();
            if (nextCount == 2) {
                Dialog dialog = new Dialog(activity);
                Window window = dialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_rate);
                TextView textView = dialog.findViewById(R.id.dialog_rate_text);
                Button exitButton = dialog.findViewById(R.id.dialog_rate_exit_button);
                Button rateButton = dialog.findViewById(R.id.dialog_rate_rate_button);
                View mainView = dialog.findViewById(R.id.main);
                ViewUtils.setPadding(mainView, 5);
                ViewUtils.setMargins(textView, 5);
                ViewUtils.setPadding(textView, 10);
                ViewUtils.setTextSize(textView, 22);
                View buttonsView = dialog.findViewById(R.id.buttons);
                ViewUtils.setMargins(buttonsView, 15);
                ViewUtils.setTextSize(exitButton, 20);
                ViewUtils.setTextSize(rateButton, 20);
                exitButton.setText(Strings.getText(Strings.Key.later));
                rateButton.setText(Strings.getText(Strings.Key.rate));
                // 0 selects Roboto; any other value selects the Persian fonts. These getters
                // return null until FontHolder.loadFonts has run.
                if (Strings.isPersian == 0) {
                    textView.setTypeface(FontHolder.getRobotoMedium());
                    exitButton.setTypeface(FontHolder.getRobotoBold());
                    rateButton.setTypeface(FontHolder.getRobotoBold());
                } else {
                    textView.setTypeface(FontHolder.getYekan());
                    exitButton.setTypeface(FontHolder.getBkoodb());
                    rateButton.setTypeface(FontHolder.getBkoodb());
                }

                textView.setText(Strings.getFormattedText(Strings.Key.rate_text, Strings.getText(Strings.Key.play_store)));
                // Later does not set the rate flag, so the counter keeps cycling and prompts
                // return.
                exitButton.setOnClickListener(v -> exitApp(dialog, activity, v));
                rateButton.setOnClickListener(v -> openStore(dialog, activity, v));
                dialog.show();
                return true;
            }
        }
        return false;
    }

    private static final void exitApp(Dialog dialog, Activity activity, View view) {
        dialog.dismiss();
        activity.finish();
    }

    private static final void openStore(Dialog dialog, Activity activity, View view) {
        dialog.dismiss();
        // The market: scheme is tried first; when no app handles it, the web URL is opened, and an
        // ActivityNotFoundException from that second call is not caught here.
        try {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.zalnovio")
            ));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.zalnovio")
            ));
        }
        // Reached only after one of the launches succeeds; the flag stops all later prompts.
        AppPreferences.get(activity).putBoolean("rate", true).apply();
    }
}
