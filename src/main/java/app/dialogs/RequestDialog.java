/*
 * Wraps a plain Dialog that is built entirely in the constructor. The constructor sizes the window
 * to the given width and height with dimming behind, inflates and styles the layout, configures
 * the buttons and loads the icon asset. Callers then use show() and hide(). Each button dismisses
 * the dialog before running its callback. Persian mode switches to a right-to-left layout, the
 * Bkoodb font and larger text.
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

import app.glide.AssetImageLoader;
import app.glide.FontHolder;
import app.glide.Strings;
import ir.lorlevio.zalnovio.R;
import ui.DrawableFactory;
import ui.Dimens;
import ui.ViewUtils;

/**
 * Non-cancellable two-button prompt showing a title and an icon; if acceptButtonLabel is null, only
 * the reject button is set up.
 */
public class RequestDialog {
    /**
     * Held rather than extended, so callers reach the Dialog itself only through the value show()
     * returns.
     */
    private Dialog dialog;
    RelativeLayout mainLayout;
    private ImageView icon;
    private TextView titleView;
    Button rejectButton;
    Button acceptButton;
    LinearLayout bodyLayout;
    LinearLayout buttonsLayout;

    public interface Callback {
        void onClick();
    }

    /**
     * width and height go straight into the window's WindowManager.LayoutParams, so they follow
     * its rules: pixels, or MATCH_PARENT/WRAP_CONTENT. rejectCallback must be non-null by the time
     * reject is clicked. acceptCallback is used only when acceptButtonLabel is non-null.
     */
    public RequestDialog(Context context, int width, int height, String title, String iconAssetName, String rejectButtonLabel, String acceptButtonLabel, Callback rejectCallback, Callback acceptCallback) {
        dialog = new Dialog(context);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = width;
            lp.height = height;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(lp);
        }
        // The content must be set before the lookups below, which find views only in this layout.
        dialog.setContentView(R.layout.dialog_dc_request);

        icon = dialog.findViewById(R.id.dialog_icon);
        titleView = dialog.findViewById(R.id.dialog_title);
        rejectButton =  dialog.findViewById(R.id.button_reject);
        acceptButton =  dialog.findViewById(R.id.button_accept);
        bodyLayout = dialog.findViewById(R.id.dialog_body);
        buttonsLayout = dialog.findViewById(R.id.buttons_layout);
        mainLayout = dialog.findViewById(R.id.main);
        mainLayout.setLayoutDirection(Strings.isPersian != 0 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        titleView.setTypeface(Strings.isPersian != 0 ? FontHolder.getBkoodb() : FontHolder.getRobotoMedium());
        rejectButton.setTypeface(Strings.isPersian != 0 ? FontHolder.getBkoodb() : FontHolder.getRobotoMedium());

        bodyLayout.setBackground(DrawableFactory.roundedRect(Color.WHITE, Dimens.dp(10)));
        // The top margin of 74 equals the size given to the icon at 599.
        ViewUtils.setMarginTop(bodyLayout, 74);
        ViewUtils.setMarginBottom(bodyLayout, 10);
        ViewUtils.setMarginEnd(bodyLayout, 10);

        ViewUtils.setMarginTop(titleView, 30);
        ViewUtils.setTextSize(titleView, Strings.isPersian != 0 ? 24 : 22);
        titleView.setText(title);

        ViewUtils.setMarginTop(buttonsLayout, 10);

        // Reject starts with #00b576. When an accept label is given, the block below switches
        // reject to #C1272D and gives #00b576 to the accept button.
        rejectButton.setBackground(DrawableFactory.roundedRect(Color.parseColor("#00b576"), Dimens.dp(6)));
        ViewUtils.setMinHeight(rejectButton, 40);
        ViewUtils.setMarginEnd(rejectButton, 10);
        ViewUtils.setMarginBottom(rejectButton, 0);

        rejectButton.setText(rejectButtonLabel);
        rejectButton.setOnClickListener((v) -> onRejectClicked(rejectCallback, v));
        if (Strings.isPersian != 0) {
            ViewUtils.setTextSize(rejectButton, 20);
        } else {
            ViewUtils.setTextSize(rejectButton, 18);
        }

        ViewUtils.setMinHeight(acceptButton, 40);
        ViewUtils.setMarginEnd(acceptButton, 10);
        // Uses the same direction as mainLayout, so the margin lands on the leading side in both
        // RTL and LTR.
        ViewUtils.setMarginStart(rejectButton, 10, Strings.isPersian != 0 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);

        // With a null label the accept button keeps the layout's visibility and gets no click
        // listener, so acceptCallback is never used.
        if (acceptButtonLabel != null) {
            rejectButton.setBackground(DrawableFactory.roundedRect(Color.parseColor("#C1272D"), Dimens.dp(6)));
            ViewUtils.setMarginBottom(acceptButton, 0);
            acceptButton.setVisibility(View.VISIBLE);
            acceptButton.setTypeface(Strings.isPersian != 0 ? FontHolder.getBkoodb() : FontHolder.getRobotoMedium());
            acceptButton.setText(acceptButtonLabel);
            acceptButton.setOnClickListener((v) -> onAcceptClicked(acceptCallback, v));
            if (Strings.isPersian != 0) {
                ViewUtils.setTextSize(acceptButton, 20);
            } else {
                ViewUtils.setTextSize(acceptButton, 18);
            }

            acceptButton.setBackground(DrawableFactory.roundedRect(Color.parseColor("#00b576"), Dimens.dp(6)));
        }

        ViewUtils.setSize(icon, 74);
        AssetImageLoader.loadInto(context, iconAssetName, icon);
        dialog.setCancelable(false);
    }

    /**
     * Dismisses first, so the dialog is already closing when the caller's callback runs.
     */
    private void onRejectClicked(Callback rejectCallback, View v) {
        dialog.dismiss();
        rejectCallback.onClick();
    }

    private void onAcceptClicked(Callback acceptCallback, View v) {
        dialog.dismiss();
        acceptCallback.onClick();
    }

    /**
     * Calls dismiss() rather than Dialog.hide(), so the dialog is closed, not just made invisible.
     */
    public void hide() {
        dialog.dismiss();
    }

    /**
     * Returns the wrapped Dialog so callers can work with it directly once it is showing.
     */
    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
