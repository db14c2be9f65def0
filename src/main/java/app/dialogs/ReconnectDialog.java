package app.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.lorlevio.zalnovio.R;

import app.connection.ConnectionType;
import ui.Dimens;
import ui.DrawableFactory;
import ui.ViewUtils;
import app.glide.FontHolder;
import app.glide.Strings;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Non-cancelable prompt shown when a connection is lost. It reports the user's choice through
 * shouldReconnect: TRUE to retry, FALSE to give up.
 */
public final class ReconnectDialog extends AppCompatDialog {

    public static final Companion Companion = new Companion(null);

    private final String name;
    private final ConnectionType type;
    private final String errorMessage;
    /**
     * Receives a Boolean. It is invoked exactly once per button press, before the dialog is
     * dismissed.
     */
    private final Function1 shouldReconnect;

    private ConstraintLayout root;
    private TextView title;
    private TextView text;
    private Button cancelButton;
    private Button tryAgainButton;

    /**
     * All arguments must be non-null. name and the type description fill the message placeholders.
     * errorMessage is stored but never displayed by this class.
     */
    public ReconnectDialog(final Context context, final String name, final ConnectionType type, final String errorMessage, final Function1 shouldReconnect) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(shouldReconnect, "shouldReconnect");

        this.name = name;
        this.type = type;
        this.errorMessage = errorMessage;
        this.shouldReconnect = shouldReconnect;
    }

    /**
     * Maps a connection type to a localized label. Both Bluetooth variants share one label.
     * DEDICATED yields an empty string, so the message keeps its placeholder slot but shows no
     * type text.
     */
    private final String getTypeDescription(final ConnectionType type) {
        final Strings.Key key;

        switch (type) {
            case BLUETOOTH_CLASSIC:
            case BLUETOOTH_LE:
                key = Strings.Key.bluetooth;
                break;
            case DEDICATED:
                key = null;
                break;
            case WIFI_DIRECT:
                key = Strings.Key.wifi;
                break;
            default:
                // Reached only if ConnectionType gains a constant that is not listed above. Any
                // new constant therefore needs a case here.
                throw new NoWhenBranchMatchedException();
        }

        if (key == null) {
            return "";
        } else {
            final String value = Strings.getText(key);

            // A missing translation throws here rather than inserting "null" into the message.
            Intrinsics.checkNotNull(value);

            return value;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_reconnect);

        // The dialog cannot be closed with back or an outside touch, so the callback always comes
        // from one of the two buttons.
        setCancelable(false);

        final ConstraintLayout temp = findViewById(R.id.root);

        // Each lookup is checked so that a layout missing an id fails here, not later with a null
        // dereference.
        Intrinsics.checkNotNull(temp);

        root = temp;

        final TextView temp2 = findViewById(R.id.title);

        Intrinsics.checkNotNull(temp2);

        title = temp2;

        final TextView temp3 = findViewById(R.id.text);

        Intrinsics.checkNotNull(temp3);

        text = temp3;

        final Button temp4 = findViewById(R.id.cancel);

        Intrinsics.checkNotNull(temp4);

        cancelButton = temp4;

        final Button temp5 = findViewById(R.id.try_again);

        Intrinsics.checkNotNull(temp5);

        tryAgainButton = temp5;

        final int isPersian = Strings.isPersian;

        // Persian mode mirrors the layout to right-to-left.
        root.setLayoutDirection(isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);

        // In LTR mode the buttons keep their default typeface; only Persian mode overrides the
        // button fonts.
        if (isPersian == 0) {
            title.setTypeface(FontHolder.getRobotoBold());
            text.setTypeface(FontHolder.getRobotoMedium());
        } else {
            title.setTypeface(FontHolder.getShabnamBold());
            text.setTypeface(FontHolder.getShabnamMedium());
            cancelButton.setTypeface(FontHolder.getShabnamMedium());
            tryAgainButton.setTypeface(FontHolder.getShabnamMedium());
        }

        // The bottom padding is 0, presumably so the buttons sit flush with the bottom edge.
        ViewUtils.setPadding(root, 24, 24, 24, 0);

        title.setText(Strings.getText(Strings.Key.reconnect_dialog_title));

        ViewUtils.setTextSize(title, 22);

        text.setText(Strings.getFormattedText(Strings.Key.reconnect_dialog_text, name, getTypeDescription(type)));

        ViewUtils.setTextSize(text, 16);
        ViewUtils.setMarginTop(text, 20);

        cancelButton.setText(Strings.getText(Strings.Key.cancel));
        ViewUtils.setHorizontalPadding(cancelButton, 10);
        cancelButton.setTextColor(Color.parseColor("#b71c1c"));
        ViewUtils.setTextSize(cancelButton, 14);
        cancelButton.setBackground(
                DrawableFactory.createButtonBackground(
                        Color.TRANSPARENT,
                        Color.parseColor("#DDDDDD"),
                        Dimens.dpToPx(5),
                        Dimens.dp(10)
                )
        );

        cancelButton.setOnClickListener(view -> onCancelClicked(this, view));

        tryAgainButton.setText(Strings.getText(Strings.Key.try_again));
        ViewUtils.setHorizontalPadding(tryAgainButton, 10);
        tryAgainButton.setTextColor(Color.parseColor("#0071a5"));
        ViewUtils.setTextSize(tryAgainButton, 14);
        tryAgainButton.setBackground(
                DrawableFactory.createButtonBackground(
                        Color.TRANSPARENT,
                        Color.parseColor("#DDDDDD"),
                        Dimens.dpToPx(5),
                        Dimens.dp(10)
                )
        );

        tryAgainButton.setOnClickListener(view -> onTryAgainClicked(this, view));
    }

    /**
     * Window styling is applied after super.show(), once the window is attached.
     */
    @Override
    public void show() {
        // Any exception from showing is swallowed, for example when the owning activity is already
        // gone. In that case the dialog simply does not appear and shouldReconnect is never
        // called.
        try {
            super.show();

            final Window window = getWindow();

            if (window != null) {
                // The window is transparent so the rounded layout has no frame around it.
                // FLAG_DIM_BEHIND keeps the content behind it dimmed.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(layoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    private static final void onCancelClicked(ReconnectDialog reconnectDialog, View view) {
        // The callback fires before dismiss, so listeners run while the dialog is still showing.
        reconnectDialog.shouldReconnect.invoke(Boolean.FALSE);
        reconnectDialog.dismiss();
    }

    private static final void onTryAgainClicked(ReconnectDialog reconnectDialog, View view) {
        reconnectDialog.shouldReconnect.invoke(Boolean.TRUE);
        reconnectDialog.dismiss();
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
