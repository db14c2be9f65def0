/*
 * Shows a settings modal with three switches, for highlights, automatic dice and sound effects,
 * laid out left-to-right or right-to-left by Strings.isPersian. Each switch stores its new value
 * as soon as it is toggled: the first two go to AppPreferences and sound goes to SoundManager, so
 * closing has nothing left to save. onCreate copies the stored highlight and auto-dice values into
 * initial fields. dismiss() compares those with the live fields and tells the MainMenuListener
 * which of the two changed. Cancelling, by the close button or back, also reopens MenuDialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.lorlevio.zalnovio.R;

import app.glide.AssetImageLoader;
import app.glide.DrawableCallback;
import app.glide.FontHolder;
import app.glide.SoundManager;
import app.glide.Strings;

import prefs.AppPreferences;

import ui.Dimens;
import ui.DrawableFactory;
import ui.ViewUtils;

public class SettingsDialog extends Dialog {
    public static final int COLOR_BACKGROUND = Color.parseColor("#00324d");
    public static final int COLOR_TITLE_BAR = Color.parseColor("#0071a5");
    public static final int COLOR_BUTTON = Color.parseColor("#0071a5");
    public static final int COLOR_BUTTON_STROKE = Color.parseColor("#338DB7");
    public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
    /**
     * Used as the pressed overlay on the close icon.
     */
    public static final int COLOR_TRANSLUCENT_WHITE = Color.parseColor("#30FFFFFF");
    public static final int COLOR_ACCENT = Color.parseColor("#0071a5");
    public static final int COLOR_DARK = Color.parseColor("#00111a");
    Context context;
    MainMenuListener listener;
    ViewGroup rootLayout;
    TextView sfxTitle;
    SwitchCompat sfxSwitch;
    TextView highlightTitle;
    SwitchCompat highlightSwitch;
    TextView autoDiceTitle;
    SwitchCompat autoDiceSwitch;
    ConstraintLayout titleBar;
    TextView titleView;
    ImageButton closeButton;
    ScrollView scrollContent;
    RelativeLayout highlightLayout;
    RelativeLayout autoDiceLayout;
    RelativeLayout sfxLayout;
    /**
     * The live values follow each switch toggle, while the initial values are fixed once in
     * onCreate; dismiss() only compares the two pairs.
     */
    boolean highlight;
    boolean initialHighlight;
    boolean autoDice;
    boolean initialAutoDice;

    public SettingsDialog(Context context, MainMenuListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(getWindow().getAttributes());
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getWindow().setAttributes(lp);
        }
    }

    private void onCloseClick(View view) {
        // cancel() also dismisses the dialog, so this path runs both the cancel listener and the
        // change report in dismiss().
        cancel();
    }

    @Override
    public void dismiss() {
        // Report which settings were changed while the dialog was open
        Bundle data = new Bundle();
        // The bundle holds changed flags, not new states. For example, highlight opened as true
        // and toggled off gives true, but toggled off and back on gives false. This runs on every
        // dismissal, including back and the close button, because cancel() ends in dismiss().
        data.putBoolean("highlight", initialHighlight != highlight);
        data.putBoolean("autoDice", initialAutoDice != autoDice);
        // The new values are already in AppPreferences, so the listener gets only the flags, under
        // MenuItem.SETTINGS.
        listener.onMenuItemSelected(MainMenuListener.MenuItem.SETTINGS, data);
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_settings);

        rootLayout = findViewById(R.id.main);
        sfxTitle = findViewById(R.id.sfx_enabled_title);
        sfxSwitch = findViewById(R.id.sfx_enabled);
        highlightTitle = findViewById(R.id.highlight_title);
        highlightSwitch = findViewById(R.id.highlight_enabled);
        autoDiceTitle = findViewById(R.id.auto_dice_title);
        autoDiceSwitch = findViewById(R.id.auto_dice_enabled);
        titleBar = findViewById(R.id.title_bar);
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.close);
        scrollContent = findViewById(R.id.content);
        highlightLayout = findViewById(R.id.highlight_layout);
        autoDiceLayout = findViewById(R.id.auto_dice_layout);
        sfxLayout = findViewById(R.id.sfx_layout);

        // Setting the direction on the root mirrors start and end placement for the right-to-left
        // case; the margin calls below also receive the same direction explicitly.
        rootLayout.setLayoutDirection(Strings.isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);

        rootLayout.setBackground(DrawableFactory.roundedRect(COLOR_BACKGROUND, Dimens.dpToPx(10)));

        ViewUtils.setPadding(scrollContent, 15);

        titleBar.setBackground(DrawableFactory.roundedTopRect(COLOR_TITLE_BAR, Dimens.dpToPx(10)));
        ViewUtils.setPadding(titleBar, 5);
        ViewUtils.setTextSize(titleView, 20);
        titleView.setText(Strings.getText(Strings.Key.settings));
        titleView.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoBold() : FontHolder.getShabnamMedium());
        titleView.setTextColor(COLOR_WHITE);

        closeButton.setSoundEffectsEnabled(false);
        ViewUtils.setSize(closeButton, 41);
        AssetImageLoader.loadAsset(context, "UNZEvVzkPc", new DrawableCallback() {
            @Override
            public void onDrawable(Drawable drawable) {
                if (drawable != null) {
                    closeButton.setImageDrawable(DrawableFactory.pressableIcon(context, drawable, COLOR_TRANSLUCENT_WHITE, Dimens.dp(5)));
                }
            }
        });
        closeButton.setOnClickListener(this::onCloseClick);

        // The three rows share the same shape: 64 high, 16 start margin on the title, 18 text
        // size, and a 25 end margin on the switch.
        ViewUtils.setHeight(highlightLayout, 64);
        ViewUtils.setMarginStart(highlightTitle, 16, Strings.isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        ViewUtils.setTextSize(highlightTitle, 18);
        highlightTitle.setText(Strings.getText(Strings.Key.show_highlights));
        highlightTitle.setTextColor(Color.WHITE);
        // Row titles always use getShabnamMedium, unlike the title view, which picks its font from
        // Strings.isPersian.
        highlightTitle.setTypeface(FontHolder.getShabnamMedium());

        // A missing "highlight" key counts as on. setChecked runs before the listener is attached,
        // so loading the value neither fires the listener nor writes the preference back.
        highlight = AppPreferences.get(context).getBoolean("highlight", true);
        initialHighlight = highlight;
        highlightSwitch.setChecked(highlight);
        DrawableFactory.styleSwitch(highlightSwitch, COLOR_DARK, COLOR_ACCENT, Color.WHITE, Dimens.dp(24), Dimens.dpToPx(24));
        highlightSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                highlight = isChecked;
                // The preference is written on each toggle, so cancelling the dialog does not undo
                // a change; apply() stores it without blocking the click.
                AppPreferences.get(context).putBoolean("highlight", isChecked).apply();
            }
        });
        ViewUtils.setMarginEnd(highlightSwitch, 25, Strings.isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);

        ViewUtils.setHeight(autoDiceLayout, 64);
        ViewUtils.setMarginStart(autoDiceTitle, 16, Strings.isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        ViewUtils.setTextSize(autoDiceTitle, 18);
        autoDiceTitle.setText(Strings.getText(Strings.Key.auto_dice));
        autoDiceTitle.setTextColor(Color.WHITE);
        autoDiceTitle.setTypeface(FontHolder.getShabnamMedium());

        // A missing "auto_dice" key counts as off; this block follows the same load-then-listen
        // order as the highlight block.
        autoDice = AppPreferences.get(context).getBoolean("auto_dice", false);
        initialAutoDice = autoDice;
        autoDiceSwitch.setChecked(autoDice);
        DrawableFactory.styleSwitch(autoDiceSwitch, COLOR_DARK, COLOR_ACCENT, Color.WHITE, Dimens.dp(24), Dimens.dpToPx(24));
        autoDiceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                autoDice = isChecked;
                AppPreferences.get(context).putBoolean("auto_dice", isChecked).apply();
            }
        });
        ViewUtils.setMarginEnd(autoDiceSwitch, 25, Strings.isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);

        ViewUtils.setHeight(sfxLayout, 64);
        ViewUtils.setMarginStart(sfxTitle, 16, Strings.isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        ViewUtils.setTextSize(sfxTitle, 18);
        sfxTitle.setText(Strings.getText(Strings.Key.sfx_enabled));
        sfxTitle.setTypeface(FontHolder.getShabnamMedium());
        sfxTitle.setTextColor(Color.WHITE);
        // The switch shows the inverse of the muted state: checked means sounds play.
        sfxSwitch.setChecked(!SoundManager.isMuted());
        DrawableFactory.styleSwitch(sfxSwitch, COLOR_DARK, COLOR_ACCENT, Color.WHITE, Dimens.dp(24), Dimens.dpToPx(24));
        sfxSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Muting takes effect at once through SoundManager and is not included in the
                // flags sent by dismiss().
                SoundManager.getInstance(context).setMuted(context, !isChecked);
            }
        });
        ViewUtils.setMarginEnd(sfxSwitch, 25, Strings.isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);

        // Going back returns to the main menu
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Reopens the main menu with the same listener; this runs only on cancel, so it
                // does not run when the dialog is closed by a plain dismiss().
                SoundManager.getInstance(context).playClickCheck();
                new MenuDialog(context, listener).show();
            }
        });
    }
}
