/*
 * Builds a non-cancelable end-of-game dialog showing an icon, a title, up to two player names with
 * scores, and one or two action buttons. The constructor does all the setup, including window size
 * and dimming, and callers then call showDialog to display it. Each button dismisses the dialog
 * before running its Callback, and dismiss lets the caller close it from outside.
 * Strings.isPersian picks the layout direction and fonts throughout.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.lorlevio.zalnovio.R;

import ui.Dimens;
import ui.DrawableFactory;
import ui.ViewUtils;
import app.glide.AssetImageLoader;
import app.glide.FontHolder;
import app.glide.Strings;

public class GameFinishedDialog {

    RelativeLayout mainLayout;
    LinearLayout contentLayout;
    LinearLayout textsLayout;
    LinearLayout buttonsLayout;

    private Dialog dialog;

    public GameFinishedDialog(
            Context context,
            int width,
            int height,
            String title,
            String icon,
            String[] names,
            int[] points,
            String primaryAction,
            String secondaryAction,
            Callback primaryCallback,
            Callback secondaryCallback) {

        // The window is set up before setContentView because requestFeature must be called before
        // any content is added, or Android throws. Width and height overwrite a copy of the
        // current attributes, so the other window settings stay as they were.
        dialog = new Dialog(context);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(layoutParams);
        }

        dialog.setContentView(R.layout.dialog_game_finished);

        mainLayout = dialog.findViewById(R.id.main);
        contentLayout = dialog.findViewById(R.id.content);
        textsLayout = dialog.findViewById(R.id.texts);
        buttonsLayout = dialog.findViewById(R.id.buttons_layout);
        ImageView iconImageView = dialog.findViewById(R.id.dialog_icon);
        TextView titleView = dialog.findViewById(R.id.dialog_title);
        TextView[] nameViews = new TextView[]{
                dialog.findViewById(R.id.name0),
                dialog.findViewById(R.id.name1)
        };
        TextView[] scoreViews = new TextView[]{
                dialog.findViewById(R.id.score0),
                dialog.findViewById(R.id.score1)
        };
        TextView[] dotViews = new TextView[]{
                dialog.findViewById(R.id.dots0),
                dialog.findViewById(R.id.dots1)
        };

        Button primaryButton = dialog.findViewById(R.id.button_reject);
        Button secondaryButton = dialog.findViewById(R.id.button_accept);

        int direction = Strings.isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL;

        // Main layout
        mainLayout.setLayoutDirection(direction);

        ViewUtils.setPadding(mainLayout, 10);

        // Content layout
        contentLayout.setBackground(DrawableFactory.roundedRect(Color.WHITE, Dimens.dpToPx(10)));

        // The large top margin leaves 80 dp above the content card for the icon, which is sized to
        // 80 below.
        ViewUtils.setMarginTop(contentLayout, 80);

        // ViewUtils.setPadding below sets all four paddings again, so this bottom padding is
        // replaced.
        ViewUtils.setPaddingBottom(contentLayout, 10);

        ViewUtils.setPadding(contentLayout, 5);

        ViewUtils.setMarginTop(titleView, 30);

        // Title
        titleView.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoBold() : FontHolder.getShabnamBold());
        titleView.setText(title);
        ViewUtils.setTextSize(titleView, 32);

        // Texts layout
        ViewUtils.setMarginTop(textsLayout, 10);

        // Buttons layout
        ViewUtils.setMargins(buttonsLayout, 10, 20, 10, 0);

        // Primary button
        primaryButton.setBackground(DrawableFactory.roundedRect(Color.parseColor("#00b576"), Dimens.dpToPx(6)));

        ViewUtils.setHeight(primaryButton, 50);

        primaryButton.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getBkoodb());
        primaryButton.setText(primaryAction);

        primaryButton.setOnClickListener(view -> onPrimaryClicked(primaryCallback, view));

        ViewUtils.setPadding(primaryButton, 10);
        ViewUtils.setTextSize(primaryButton, 22);

        // Secondary button
        if (secondaryAction != null) {
            // With two buttons the primary one switches from the green set above to red, and the
            // secondary takes the green.
            primaryButton.setBackground(DrawableFactory.roundedRect(Color.parseColor("#C1272D"), Dimens.dpToPx(6)));

            // The secondary button is made visible and wired only here. When secondaryAction is
            // null it keeps the visibility the layout gives it and secondaryCallback is never
            // read, so it may be null in that case.
            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getBkoodb());
            secondaryButton.setText(secondaryAction);
            secondaryButton.setOnClickListener(view -> onSecondaryClicked(secondaryCallback, view));

            ViewUtils.setHeight(secondaryButton, 50);

            ViewUtils.setPadding(secondaryButton, 10);

            ViewUtils.setMarginLeft(secondaryButton, 10);

            ViewUtils.setTextSize(secondaryButton, 22);

            secondaryButton.setBackground(DrawableFactory.roundedRect(Color.parseColor("#00b576"), Dimens.dpToPx(6)));
        }

        // Scores and Player names
        for (int i = 0; i < 2; i++) {
            // Exactly two slots are filled, so names needs at least two entries. points[i] is read
            // only when names[i] is non-null. For names {"P1", null}, only the first name, dots
            // and score row are shown.
            if (names[i] == null) {
                scoreViews[i].setVisibility(View.GONE);
                nameViews[i].setVisibility(View.GONE);
                dotViews[i].setVisibility(View.GONE);
            } else {
                nameViews[i].setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getYekan());

                ViewUtils.setTextSize(nameViews[i], 20);

                nameViews[i].setText(names[i]);

                dotViews[i].setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getYekan());

                ViewUtils.setTextSize(dotViews[i], 20);

                scoreViews[i].setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getYekan());
                // String.format uses the default locale, so the score may appear in that locale's
                // own digit characters.
                scoreViews[i].setText(String.format("%d", points[i]));

                ViewUtils.setTextSize(scoreViews[i], 20);
            }
        }

        AssetImageLoader.loadInto(context, icon, iconImageView);

        ViewUtils.setSize(iconImageView, 80);

        // Back presses and outside taps do not close it, so only the buttons or an explicit
        // dismiss() end the dialog.
        dialog.setCancelable(false);
    }

    /**
     * Dismisses first and then runs the callback, so any dialog or screen the callback opens does
     * not appear under this one. The View argument is not read.
     */
    private void onPrimaryClicked(Callback callback, View view) {
        dialog.dismiss();
        callback.onAction();
    }

    private void onSecondaryClicked(Callback callback, View view) {
        dialog.dismiss();
        callback.onAction();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Shows the dialog and returns the underlying instance. The setup from the constructor is
     * kept, so a dismissed dialog can be shown again through this method.
     */
    public Dialog showDialog() {
        dialog.show();
        return dialog;
    }

    public interface Callback {
        void onAction();
    }
}
