package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.glide.FontHolder;
import app.glide.Strings;
import app.connection.ConnectionType;
import ir.lorlevio.zalnovio.R;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import ui.DrawableFactory;
import ui.Dimens;
import ui.ViewUtils;

/**
 * Dialog that shows connection progress to a named device; it cannot be dismissed by back press or
 * outside touch, only through its cancel button.
 */
public final class ConnectingDialog extends AppCompatDialog {

    public static final Companion Companion = new Companion(null);

    private final String deviceName;
    private final ConnectionType connectionType;
    private final Function1 cancelListener;
    private ConstraintLayout rootLayout;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView textView;
    private Button cancelButton;

    public ConnectingDialog(Context context, String name, ConnectionType type, Function1 onUserCancelled) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(onUserCancelled, "onUserCancelled");
        this.deviceName = name;
        this.connectionType = type;
        this.cancelListener = onUserCancelled;
    }

    /**
     * Maps the transport to the label inserted into the "connecting to" text; both Bluetooth kinds
     * share one label and DEDICATED yields an empty string, so the formatted text must read
     * sensibly with an empty type.
     */
    private final String describeType(ConnectionType connectionType) {
        switch (connectionType) {
            case WIFI_DIRECT:
                String text = Strings.getText(Strings.Key.wifi);
                Intrinsics.checkNotNull(text);
                return text;
            case BLUETOOTH_LE:
            case BLUETOOTH_CLASSIC:
                String text2 = Strings.getText(Strings.Key.bluetooth);
                Intrinsics.checkNotNull(text2);
                return text2;
            case DEDICATED:
                return "";
            default:
                // Reached only if a constant is added to ConnectionType without a branch here, so
                // every new type needs its own case.
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The dialog is cancelled before the listener runs, so the listener sees it already closed and
     * may open another dialog without stacking.
     */
    private static final void onCancelClicked(ConnectingDialog dialog, View view) {
        dialog.cancel();
        dialog.cancelListener.invoke(Unit.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the no-title feature; this must precede setContentView or the window rejects
        // it.
        requestWindowFeature(1);
        setContentView(R.layout.dialog_connecting);
        // Back press and outside touch are ignored, so cancelButton is the only way out and the
        // only path that calls cancelListener.
        setCancelable(false);
        View findViewById = findViewById(R.id.root);
        Intrinsics.checkNotNull(findViewById);
        this.rootLayout = (ConstraintLayout) findViewById;
        View findViewById2 = findViewById(R.id.title);
        Intrinsics.checkNotNull(findViewById2);
        this.titleView = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.progress);
        Intrinsics.checkNotNull(findViewById3);
        this.progressBar = (ProgressBar) findViewById3;
        View findViewById4 = findViewById(R.id.text);
        Intrinsics.checkNotNull(findViewById4);
        this.textView = (TextView) findViewById4;
        View findViewById5 = findViewById(R.id.cancel);
        Intrinsics.checkNotNull(findViewById5);
        this.cancelButton = (Button) findViewById5;
        // Any nonzero Strings.isPersian counts as Persian; it switches layout direction to RTL (1)
        // and picks the Shabnam fonts.
        boolean isPersian = Strings.isPersian != 0;
        TextView cancelLabel = null;
        ConstraintLayout layout = this.rootLayout;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("root");
            layout = null;
        }
        layout.setLayoutDirection(isPersian ? 1 : 0);
        // Only the Persian branch changes the cancel button font; in the other branch the button
        // keeps its layout default.
        if (Strings.isPersian == 0) {
            TextView textView = this.titleView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
                textView = null;
            }
            textView.setTypeface(FontHolder.getRobotoBold());
            TextView textView2 = this.textView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                textView2 = null;
            }
            textView2.setTypeface(FontHolder.getRobotoMedium());
        } else {
            TextView textView3 = this.titleView;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("title");
                textView3 = null;
            }
            textView3.setTypeface(FontHolder.getShabnamBold());
            TextView textView4 = this.textView;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("text");
                textView4 = null;
            }
            textView4.setTypeface(FontHolder.getShabnamMedium());
            Button button2 = this.cancelButton;
            if (button2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
                button2 = null;
            }
            button2.setTypeface(FontHolder.getShabnamMedium());
        }
        ViewUtils.setMarginTop(this.titleView, 24);
        ViewUtils.setMarginStart(this.titleView, 24, isPersian ? 1 : 0);
        ViewUtils.setTextSize(this.titleView, 22);
        TextView textView5 = this.titleView;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            textView5 = null;
        }
        textView5.setText(Strings.getText(Strings.Key.connecting));
        ViewUtils.setSize(this.progressBar, 80);
        ViewUtils.setMarginTop(this.progressBar, 20);
        ViewUtils.setMarginStart(this.progressBar, 24, isPersian ? 1 : 0);
        TextView textView6 = this.textView;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("text");
            textView6 = null;
        }
        // The device name and the transport label fill the connecting_to template in that order.
        textView6.setText(Strings.getFormattedText(Strings.Key.connecting_to, this.deviceName, describeType(this.connectionType)));
        ViewUtils.setTextSize(this.textView, 16);
        ViewUtils.setMarginStart(this.textView, 10, isPersian ? 1 : 0);
        ViewUtils.setMarginStart(this.textView, 24, isPersian ? 1 : 0);
        ViewUtils.setHorizontalPadding(this.cancelButton, 10);
        TextView textView7 = this.cancelButton;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            textView7 = null;
        }
        textView7.setTextColor(Color.parseColor("#b71c1c"));
        ViewUtils.setTextSize(this.cancelButton, 14);
        Button button3 = this.cancelButton;
        if (button3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            button3 = null;
        }
        // Transparent fill with a light grey stroke; stroke width and corner radius use different
        // units, dp(5) and px(10).
        button3.setBackground(DrawableFactory.createButtonBackground(0, Color.parseColor("#DDDDDD"), Dimens.dp(5), Dimens.dp(10)));
        Button button4 = this.cancelButton;
        if (button4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            button4 = null;
        }
        button4.setOnClickListener((view) -> ConnectingDialog.onCancelClicked(this, view));
        TextView textView8 = this.cancelButton;
        if (textView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
        } else {
            cancelLabel = textView8;
        }
        cancelLabel.setText(Strings.getText(Strings.Key.cancel));
    }

    /**
     * Window styling is applied after super.show(), because the window is only created and
     * configured then; any exception here is swallowed, so a failed show leaves no error.
     */
    @Override
    public void show() {
        try {
            super.show();
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            // The width is 60% of the screen, e.g. 1080 px wide gives 648 px.
            layoutParams.width = (int) (ViewUtils.getScreenWidth() * 0.6f);
            // Flag 2 is FLAG_DIM_BEHIND, which dims the activity beneath the dialog.
            layoutParams.flags |= 2;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
