/*
 * Shows a non-cancellable progress dialog while a connection to a named device is attempted, with
 * a single cancel button. The constructor only stores the device name, connection type and
 * listener. onCreate builds and styles the views from them, choosing the layout direction and
 * fonts from the Strings language flag. show() resizes and dims the window once it is visible.
 * Pressing cancel closes the dialog and then notifies the listener.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.glide.FontHolder;
import app.glide.Strings;
import app.connection.ConnectionType;
import ir.lorlevio.zalnovio.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.DrawableFactory;
import ui.Dimens;
import ui.ViewUtils;

import java.util.Objects;

public final class ConnectingDialog extends AppCompatDialog {

    private final String deviceName;
    private final ConnectionType connectionType;
    /**
     * Invoked with Unit.INSTANCE after the cancel button has cancelled the dialog; because of
     * setCancelable(false) this button is the only user path that reaches it.
     */
    private final Function1 cancelListener;
    private ConstraintLayout rootLayout;
    private TextView titleView;
    private ProgressBar progressBar;
    private TextView textView;
    private Button cancelButton;

    /**
     * All three arguments are required; a null one fails here with a NullPointerException naming
     * the parameter, instead of later inside onCreate.
     */
    public ConnectingDialog(Context context, String name, ConnectionType type, Function1 onUserCancelled) {
        super(context);
        this.deviceName = Objects.requireNonNull(name, "name");
        this.connectionType = Objects.requireNonNull(type, "type");
        this.cancelListener = Objects.requireNonNull(onUserCancelled, "onUserCancelled");
    }

    /**
     * Maps the transport to the word inserted into the connecting_to message. Wi-Fi Direct gives
     * the wifi text, both Bluetooth kinds give the bluetooth text, DEDICATED gives an empty
     * string, and any other constant throws IllegalStateException.
     */
    private String describeType(ConnectionType connectionType) {
        switch (connectionType) {
            case WIFI_DIRECT:
                return Strings.getText(Strings.Key.wifi);
            case BLUETOOTH_LE:
            case BLUETOOTH_CLASSIC:
                return Strings.getText(Strings.Key.bluetooth);
            case DEDICATED:
                return "";
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Cancels first, so the dialog is already closing when the listener runs.
     */
    private void onCancelClicked() {
        cancel();
        cancelListener.invoke(Unit.INSTANCE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_connecting);
        setCancelable(false);
        rootLayout = findViewById(R.id.root);
        titleView = findViewById(R.id.title);
        progressBar = findViewById(R.id.progress);
        textView = findViewById(R.id.text);
        cancelButton = findViewById(R.id.cancel);
        // Any nonzero Strings.isPersian counts as Persian; it switches layout direction to RTL
        // and picks the Shabnam fonts.
        boolean isPersian = Strings.isPersian != 0;
        int direction = isPersian ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
        rootLayout.setLayoutDirection(direction);
        // Only the Persian branch changes the cancel button's typeface; otherwise it keeps the one
        // from the layout.
        if (Strings.isPersian == 0) {
            titleView.setTypeface(FontHolder.getRobotoBold());
            textView.setTypeface(FontHolder.getRobotoMedium());
        } else {
            titleView.setTypeface(FontHolder.getShabnamBold());
            textView.setTypeface(FontHolder.getShabnamMedium());
            cancelButton.setTypeface(FontHolder.getShabnamMedium());
        }
        ViewUtils.setMarginTop(titleView, 24);
        ViewUtils.setMarginStart(titleView, 24, direction);
        ViewUtils.setTextSize(titleView, 22);
        titleView.setText(Strings.getText(Strings.Key.connecting));
        ViewUtils.setSize(progressBar, 80);
        ViewUtils.setMarginTop(progressBar, 20);
        ViewUtils.setMarginStart(progressBar, 24, direction);
        // The format receives the device name and the word from describeType, for example the
        // bluetooth text for BLUETOOTH_LE or an empty string for DEDICATED.
        textView.setText(Strings.getFormattedText(Strings.Key.connecting_to, deviceName, describeType(connectionType)));
        ViewUtils.setTextSize(textView, 16);
        ViewUtils.setMarginStart(textView, 10, direction);
        ViewUtils.setMarginStart(textView, 24, direction);
        ViewUtils.setHorizontalPadding(cancelButton, 10);
        cancelButton.setTextColor(Color.parseColor("#b71c1c"));
        ViewUtils.setTextSize(cancelButton, 14);
        // Transparent, light grey while pressed; 5 dp corners, inset by 10 dp.
        cancelButton.setBackground(DrawableFactory.createButtonBackground(Color.TRANSPARENT, Color.parseColor("#DDDDDD"), Dimens.dp(5), Dimens.dp(10)));
        cancelButton.setOnClickListener(view -> onCancelClicked());
        cancelButton.setText(Strings.getText(Strings.Key.cancel));
    }

    @Override
    public void show() {
        // Window attributes are applied after super.show(), when the window exists; any exception
        // thrown while showing or resizing is caught and discarded.
        try {
            super.show();
            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(window.getAttributes());
            // Width is 60% of the screen width reported by ViewUtils, truncated to int; a screen
            // 1080 wide gives 648.
            layoutParams.width = (int) (ViewUtils.getScreenWidth() * 0.6f);
            // Dims the activity beneath the dialog.
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(layoutParams);
        } catch (Exception e) {
        }
    }
}
