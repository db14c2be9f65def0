/*
 * Shows a dialog asking whether to leave the given activity. Exit dismisses the dialog and then
 * finishes the activity, while continue only dismisses it. The window background is made
 * transparent, the texts come from Strings, and the fonts switch on Strings.isPersian.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import ir.lorlevio.zalnovio.R;

import ui.ViewUtils;
import app.glide.FontHolder;
import app.glide.Strings;

public abstract class ExitDialog {
    public static final void showExitDialog(Activity activity) {
        // A new Dialog is built on every call, so calling this twice stacks two dialogs.
        Dialog dialog = new Dialog(activity);

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.dialog_exit);

        TextView textView = dialog.findViewById(R.id.dialog_exit_text);
        Button exitButton = dialog.findViewById(R.id.dialog_exit_exit_button);
        Button continueButton = dialog.findViewById(R.id.dialog_exit_continue_button);

        ViewUtils.setMarginBottom(dialog.findViewById(R.id.main), 5);
        ViewUtils.setMarginTop(textView, 5);
        ViewUtils.setMarginBottom(textView, 10);
        ViewUtils.setTextSize(textView, 22);
        ViewUtils.setMarginTop(dialog.findViewById(R.id.buttons), 15);
        ViewUtils.setTextSize(exitButton, 20);
        ViewUtils.setTextSize(continueButton, 20);

        exitButton.setText(Strings.getText(Strings.Key.exit_dialog_exit));
        continueButton.setText(Strings.getText(Strings.Key.exit_dialog_continue));
        textView.setText(Strings.getText(Strings.Key.exit_dialog_text));

        if (Strings.isPersian == 0) {
            textView.setTypeface(FontHolder.getRobotoMedium());
            exitButton.setTypeface(FontHolder.getRobotoBold());
            continueButton.setTypeface(FontHolder.getRobotoBold());
        } else {
            textView.setTypeface(FontHolder.getYekan());
            exitButton.setTypeface(FontHolder.getBkoodb());
            continueButton.setTypeface(FontHolder.getBkoodb());
        }

        exitButton.setOnClickListener(view -> {
            // The dialog is dismissed before finish(), so it is not left attached to a finishing
            // activity.
            dialog.dismiss();
            activity.finish();
        });

        continueButton.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }
}
