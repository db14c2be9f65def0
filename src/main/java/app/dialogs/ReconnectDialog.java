/*
 * Asks whether to retry a lost connection to a named device and reports the answer through
 * shouldReconnect. The constructor only checks and stores its inputs. The views are inflated and
 * styled in onCreate, which Android runs on the first show(), and show then applies the
 * transparent, dimmed window. Each button passes TRUE or FALSE to the callback and then dismisses,
 * and the dialog cannot be cancelled any other way.
 */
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

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class ReconnectDialog extends AppCompatDialog {

    private final String name;
    private final ConnectionType type;
    private final String errorMessage;
    private final Function1 shouldReconnect;

    private ConstraintLayout root;
    private TextView title;
    private TextView text;
    private Button cancelButton;
    private Button tryAgainButton;

    /**
     * All four arguments are required. A null one throws NullPointerException here, naming the
     * parameter, rather than later when the text is built or a button is pressed.
     */
    public ReconnectDialog(Context context, String name, ConnectionType type, String errorMessage, Function1 shouldReconnect) {
        super(context);
        this.name = Objects.requireNonNull(name, "name");
        this.type = Objects.requireNonNull(type, "type");
        this.errorMessage = Objects.requireNonNull(errorMessage, "errorMessage");
        this.shouldReconnect = Objects.requireNonNull(shouldReconnect, "shouldReconnect");
    }

    /**
     * Gives the word inserted into the message. Both Bluetooth types map to the bluetooth text and
     * WIFI_DIRECT to the wifi text. DEDICATED maps to an empty string, so the message still
     * formats, and any other constant throws IllegalStateException.
     */
    private final String getTypeDescription(ConnectionType type) {
        Strings.Key key;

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
                throw new IllegalStateException();
        }

        if (key == null) {
            return "";
        } else {
            return Strings.getText(key);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, since a window feature cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_reconnect);

        setCancelable(false);

        root = findViewById(R.id.root);
        title = findViewById(R.id.title);
        text = findViewById(R.id.text);
        cancelButton = findViewById(R.id.cancel);
        tryAgainButton = findViewById(R.id.try_again);

        int isPersian = Strings.isPersian;

        root.setLayoutDirection(isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);

        // Only the right-to-left branch sets the two buttons' typeface; in the other branch they
        // keep the layout's font.
        if (isPersian == 0) {
            title.setTypeface(FontHolder.getRobotoBold());
            text.setTypeface(FontHolder.getRobotoMedium());
        } else {
            title.setTypeface(FontHolder.getShabnamBold());
            text.setTypeface(FontHolder.getShabnamMedium());
            cancelButton.setTypeface(FontHolder.getShabnamMedium());
            tryAgainButton.setTypeface(FontHolder.getShabnamMedium());
        }

        // No bottom padding, so the buttons sit on the bottom edge.
        ViewUtils.setPadding(root, 24, 24, 24, 0);

        title.setText(Strings.getText(Strings.Key.reconnect_dialog_title));

        ViewUtils.setTextSize(title, 22);

        // The format receives two arguments, the device name and the connection-type word; for
        // example, a Bluetooth device gives its name plus the bluetooth text.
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

        cancelButton.setOnClickListener(view -> onCancelClicked());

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

        tryAgainButton.setOnClickListener(view -> onTryAgainClicked());
    }

    @Override
    public void show() {
        // The window background and dim flag are applied after super.show(), once the dialog has
        // been created. Any exception thrown while showing or styling is discarded, so show()
        // returns normally even if nothing appeared.
        try {
            super.show();

            Window window = getWindow();

            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(window.getAttributes());
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(layoutParams);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The callback runs before dismiss(), so it executes while the dialog is still on screen.
     * Cancel sends FALSE and try again sends TRUE.
     */
    private void onCancelClicked() {
        shouldReconnect.invoke(Boolean.FALSE);
        dismiss();
    }

    private void onTryAgainClicked() {
        shouldReconnect.invoke(Boolean.TRUE);
        dismiss();
    }
}
