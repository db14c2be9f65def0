/*
 * Builds the main game menu: a rounded panel with a title bar, four buttons, a close icon and a
 * version label. The constructor stores the context and listener and prepares the window with a
 * transparent background, no title and dimming behind. onCreate inflates the layout, styles every
 * view for the current language and wires the buttons. Three of the buttons dismiss this menu,
 * play a click and open another dialog, handing on the same listener; the fourth starts a share
 * chooser. Each cancel, including one from the close icon, plays the click through a single cancel
 * listener.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ShareCompat;

import app.glide.AssetImageLoader;
import app.glide.DrawableCallback;
import app.glide.FontHolder;
import app.glide.SoundManager;
import app.glide.Strings;
import ir.lorlevio.zalnovio.R;
import ui.DrawableFactory;
import ui.Dimens;
import ui.ViewUtils;

public class MenuDialog extends Dialog {
    /**
     * Also used as the Activity for sharing, so it must be one; it is passed to every dialog
     * opened from the menu.
     */
    Context context;
    /**
     * Never called here; it is only handed to the dialogs opened by the menu buttons.
     */
    MainMenuListener listener;
    public static final int BACKGROUND_COLOR = Color.parseColor("#00324d");
    public static final int TITLE_BAR_COLOR = Color.parseColor("#0071a5");
    public static final int BUTTON_COLOR = Color.parseColor("#0071a5");
    public static final int BUTTON_STROKE_COLOR = Color.parseColor("#338DB7");
    public static final int TEXT_COLOR = Color.parseColor("#FFFFFF");
    public static final int IMAGE_TINT_COLOR = Color.parseColor("#30FFFFFF");

    ConstraintLayout mainLayout;

    LinearLayout contentLayout;

    Button newGameButton;

    Button multiplayerButton;

    Button settingsButton;

    Button shareButton;

    ConstraintLayout titleBar;

    TextView titleText;

    ImageButton closeButton;

    TextView versionText;

    /**
     * Constant that forms the last part of the version label.
     */
    private String getChannel() {
        return "playstore";
    }

    public MenuDialog(Context context, MainMenuListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        // Window setup runs in the constructor, before onCreate. FLAG_DIM_BEHIND is ORed in so the
        // other copied flags are kept.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(getWindow().getAttributes());
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Only cancels; the click sound comes from the cancel listener set in onCreate, so it is
     * played once.
     */
    private void onCloseClicked(View v) {
        cancel();
    }

    private void onShareClicked(View v) {
        SoundManager.getInstance(context).playClickCheck();
        // Casts the context to Activity, so a non-Activity context throws ClassCastException here.
        // The shared text is a fixed store address, and the chooser title comes from Strings.
        ShareCompat.IntentBuilder.from((Activity) context)
                .setText("https://play.google.com/store/apps/details?id=com.example.zalnovio")
                .setType("text/plain")
                .setChooserTitle(Strings.getText(Strings.Key.share_using)).startChooser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_menu);
        setCancelable(true);
        mainLayout = findViewById(R.id.main);
        contentLayout = findViewById(R.id.content);
        newGameButton = findViewById(R.id.new_game);
        multiplayerButton = findViewById(R.id.how);
        settingsButton = findViewById(R.id.settings);
        shareButton = findViewById(R.id.share);
        titleBar = findViewById(R.id.title_bar);
        titleText = findViewById(R.id.title);
        closeButton = findViewById(R.id.close);
        versionText = findViewById(R.id.game_version);

        mainLayout.setBackground(DrawableFactory.roundedRect(BACKGROUND_COLOR, Dimens.dp(10)));
        // Persian text gets wider side padding: 60 instead of 30 for the first and third values,
        // with 20 and 25 for the others in both cases.
        ViewUtils.setPadding(contentLayout, Strings.isPersian != 0 ? 60 : 30, 20, Strings.isPersian != 0 ? 60 : 30, 25);
        titleBar.setBackground(DrawableFactory.roundedTopRect(TITLE_BAR_COLOR, Dimens.dp(10)));
        ViewUtils.setPadding(titleBar, 5);

        ViewUtils.setTextSize(titleText, 20);
        titleText.setText(Strings.getText(Strings.Key.game_menu));
        titleText.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoBold());
        titleText.setTextColor(TEXT_COLOR);

        // The platform click sound is off for this icon because the cancel listener plays its own
        // click.
        closeButton.setSoundEffectsEnabled(false);
        ViewUtils.setSize(closeButton, 41);
        // The callback sets an image only when a drawable is delivered; a null result leaves the
        // close button without an image.
        AssetImageLoader.loadAsset(context, "UNZEvVzkPc", new DrawableCallback() {
            @Override
            public void onDrawable(Drawable drawable) {
                if (drawable != null) {
                    closeButton.setImageDrawable(DrawableFactory.pressableIcon(context, drawable, IMAGE_TINT_COLOR, Dimens.dp(5)));
                }
            }
        });
        closeButton.setOnClickListener((v) -> onCloseClicked(v));

        // The button and label arrays share index order, so labels[i] is the text of buttons[i];
        // both must keep four entries to match the loop bound.
        Button[] buttons = new Button[] {newGameButton, multiplayerButton, settingsButton, shareButton};
        String[] labels = new String[] {
                Strings.getText(Strings.Key.new_game),
                Strings.getText(Strings.Key.multiplayer_game),
                Strings.getText(Strings.Key.settings),
                Strings.getText(Strings.Key.share)
        };

        // Each button gets a larger offset than the one before. The default step of 26 gives 124,
        // 150, 176, 202; the Persian step of 15 gives 124, 139, 154, 169.
        int y = 124;
        for (int i = 0; i < 4; i++) {
            Button button = buttons[i];
            button.setText(labels[i]);
            button.setTextColor(TEXT_COLOR);
            ViewUtils.setTextSize(button, 18);
            button.setBackground(DrawableFactory.roundedButton(BUTTON_COLOR, BUTTON_STROKE_COLOR, Dimens.dp(10), Color.TRANSPARENT, Dimens.dp(1), Color.WHITE));
            ViewUtils.slideUpFrom(button, y);
            ViewUtils.setMarginTop(button, 5);
            button.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoMedium());
            ViewUtils.setPadding(button, 0);
            y += Strings.isPersian != 0 ? 15 : 26;
        }

        // Each of these handlers dismisses the menu before playing the click and opening the next
        // dialog with the same listener.
        newGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SoundManager.getInstance(context).playClickCheck();
                new GameTypeDialog(context, listener).show();
            }
        });

        // The multiplayer button leads to HostMenuDialog.
        multiplayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SoundManager.getInstance(context).playClickCheck();
                new HostMenuDialog(context, listener).show();
            }
        });

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SoundManager.getInstance(context).playClickCheck();
                new SettingsDialog(context, listener).show();
            }
        });

        shareButton.setOnClickListener((v) -> onShareClicked(v));

        ViewUtils.setTextSize(versionText, 10);
        ViewUtils.setShadowRadius(versionText, 5);
        ViewUtils.setShadowDy(versionText, 3);
        versionText.setTextColor(Color.WHITE);

        // The label takes the form "v" + version name + "(" + version code + ")_" + channel. If
        // the package lookup fails, the label keeps whatever the layout gave it.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            int versionCode = packageInfo.versionCode;
            versionText.setText(String.format("v%s(%d)_%s", versionName, versionCode, getChannel()));
        } catch (Exception ignored) { }

        // Runs on every cancel, from the back key or the close icon alike, so each one plays one
        // click.
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                SoundManager.getInstance(context).playClickCheck();
            }
        });
    }
}
