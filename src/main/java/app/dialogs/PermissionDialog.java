/*
 * Shows a message box with a caller-supplied title and message, a close icon and an OK button. The
 * constructor stores the texts and prepares the window; onCreate inflates the layout and styles
 * it. The back key and outside taps do not close it; the close icon and OK each play a click and
 * then cancel. Unlike the other menu dialogs, it uses the Shabnam and Yekan fonts for every
 * language and never changes the layout direction.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.glide.AssetImageLoader;
import app.glide.DrawableCallback;
import app.glide.FontHolder;
import app.glide.SoundManager;
import app.glide.Strings;
import ir.lorlevio.zalnovio.R;
import ui.DrawableFactory;
import ui.Dimens;
import ui.ViewUtils;

public class PermissionDialog extends Dialog {
    Context context;
    /**
     * Shown exactly as given in the title bar and body; unlike the OK label, these texts are not
     * looked up in Strings.
     */
    String title;
    String message;

    public static final int BACKGROUND_COLOR = Color.parseColor("#00324d");
    public static final int TITLE_BAR_COLOR = Color.parseColor("#0071a5");
    public static final int BUTTON_COLOR = Color.parseColor("#0071a5");
    public static final int BUTTON_STROKE_COLOR = Color.parseColor("#338DB7");
    public static final int TEXT_COLOR = Color.parseColor("#FFFFFF");
    public static final int IMAGE_TINT_COLOR = Color.parseColor("#30FFFFFF");
    public static final int ACCENT_COLOR = Color.parseColor("#0071a5");
    public static final int DARK_COLOR = Color.parseColor("#00111a");
    LayoutInflater inflater;

    LinearLayout mainLayout;

    ConstraintLayout titleBar;

    TextView titleView;

    ImageButton closeButton;

    ConstraintLayout contentLayout;

    TextView textView;

    Button okButton;

    public PermissionDialog(Context context, String title, String message) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        // Same window preparation as the menu dialog: transparent background, no title bar, and
        // the dim flag ORed into the copied attributes.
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
     * The icon's platform sound is disabled at 448, so this method plays the only click before
     * cancelling.
     */
    private void onCloseClicked(View v) {
        SoundManager.getInstance(context).playClickCheck();
        cancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mainLayout = findViewById(R.id.main);
        titleBar = findViewById(R.id.title_bar);
        titleView = findViewById(R.id.title);
        closeButton = findViewById(R.id.close);
        contentLayout = findViewById(R.id.content);
        textView = findViewById(R.id.text);
        okButton = findViewById(R.id.ok);

        mainLayout.setBackground(DrawableFactory.roundedRect(BACKGROUND_COLOR, Dimens.dp(10)));
        ViewUtils.setPadding(contentLayout, 5);
        titleBar.setBackground(DrawableFactory.roundedTopRect(TITLE_BAR_COLOR, Dimens.dp(10)));
        ViewUtils.setPadding(titleBar, 5);
        ViewUtils.setTextSize(titleView, 20);
        titleView.setText(title);
        titleView.setTypeface(FontHolder.getShabnamMedium());
        titleView.setTextColor(TEXT_COLOR);

        closeButton.setSoundEffectsEnabled(false);

        ViewUtils.setSize(closeButton, 41);
        AssetImageLoader.loadAsset(context, "UNZEvVzkPc", new DrawableCallback() {
            @Override
            public void onDrawable(Drawable drawable) {
                if (drawable != null) {
                    closeButton.setImageDrawable(DrawableFactory.pressableIcon(context, drawable, IMAGE_TINT_COLOR, Dimens.dp(5)));
                }
            }
        });
        closeButton.setOnClickListener((v) -> onCloseClicked(v));

        // OK behaves like the close icon: one click sound, then cancel.
        ViewUtils.setElevation(okButton, 10);
        ViewUtils.setTextSize(okButton, 18);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(context).playClickCheck();
                cancel();
            }
        });

        okButton.setTextColor(TEXT_COLOR);
        okButton.setText(Strings.getText(Strings.Key.ok));
        okButton.setBackground(DrawableFactory.roundedButton(BUTTON_COLOR, BUTTON_STROKE_COLOR, Dimens.dp(10), Color.TRANSPARENT, Dimens.dp(1), Color.WHITE));
        okButton.setTypeface(FontHolder.getShabnamMedium());
        ViewUtils.setHorizontalPadding(okButton, 10);
        ViewUtils.setMarginEnd(okButton, 12);
        ViewUtils.setMarginBottom(okButton, 0);
        // Set after the views are wired. The back key and outside taps do nothing, so the close
        // icon and OK are the only ways out.
        setCancelable(false);

        ViewUtils.setTextSize(textView, 22);
        textView.setText(message);
        // Body text uses Yekan at size 22, larger than the title's 20.
        textView.setTypeface(FontHolder.getYekan());
        textView.setTextColor(TEXT_COLOR);
        ViewUtils.setPadding(textView, 5);
    }
}
