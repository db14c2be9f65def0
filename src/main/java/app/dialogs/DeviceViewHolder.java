/*
 * Builds and fills one row of the device scan list. The constructor looks up the row's views once
 * and applies fixed styling, choosing left-to-right or right-to-left layout from
 * Strings.isPersian. bind later writes a scanned device's name, address, signal icon and
 * connection-type icon into those views. The connect callback given at construction is shared by
 * every bind on this holder, and each bind replaces the button's click listener so that a recycled
 * row reports the item it currently shows.
 */
package app.dialogs;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ir.lorlevio.zalnovio.R;

import app.connection.ScanItem;
import ui.Dimens;
import ui.DrawableFactory;
import ui.ViewUtils;
import app.glide.FontHolder;
import app.glide.Strings;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class DeviceViewHolder extends RecyclerView.ViewHolder {

    private final View rowView;
    private final CardView cardView;
    private final ConstraintLayout textContentLayout;
    private final TextView nameView;
    private final TextView addressView;
    private final ImageView rssiIcon;
    private final ImageView typeIcon;
    private final Button connectButton;
    /**
     * Invoked with the bound ScanItem when connect is pressed.
     */
    private final Function1 connectListener;

    /**
     * Throws NullPointerException at once if context or connectMethod is null; the context is
     * needed later in this constructor to load the connect button's state-list animator.
     */
    public DeviceViewHolder(Context context, View view, Function1 connectMethod) {
        super(view);
        Objects.requireNonNull(context, "context");
        this.connectListener = Objects.requireNonNull(connectMethod, "connectMethod");

        rowView = view;

        cardView = itemView.findViewById(R.id.root);
        textContentLayout = itemView.findViewById(R.id.content);
        nameView = itemView.findViewById(R.id.item_name);
        addressView = itemView.findViewById(R.id.item_address);
        rssiIcon = itemView.findViewById(R.id.item_rssi);
        typeIcon = itemView.findViewById(R.id.item_image);
        connectButton = itemView.findViewById(R.id.item_connect);

        // Any non-zero Strings.isPersian gives right-to-left. The same direction value is passed
        // to the start and end margin helpers below, so those margins land on the side that
        // matches the layout direction.
        int direction = Strings.isPersian == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL;

        cardView.setLayoutDirection(direction);

        ViewUtils.setMargins(cardView, 5);
        ViewUtils.setPadding(textContentLayout, 5);

        TextView[] textViews = new TextView[]{
                nameView,
                addressView
        };

        for (TextView textView : textViews) {
            textView.setTextColor(Color.parseColor("#424242"));
        }

        if (Strings.isPersian != 0) {
            connectButton.setTypeface(FontHolder.getShabnamMedium());
        }

        connectButton.setText(Strings.getText(Strings.Key.connect));
        ViewUtils.setTextSize(connectButton, 18);
        ViewUtils.setMarginEnd(connectButton, 10, direction);
        connectButton.setTextColor(Color.parseColor("#b71c1c"));
        connectButton.setBackground(
                DrawableFactory.createButtonBackground(
                        Color.TRANSPARENT,
                        Color.parseColor("#EEEEEE"),
                        Dimens.dpToPx(5),
                        Dimens.dp(10)
                )
        );

        connectButton.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, R.animator.button_shadow));

        ViewUtils.setSize(typeIcon, 36);
        ViewUtils.setMarginTop(typeIcon, 5);
        ViewUtils.setMarginStart(typeIcon, 10, direction);
        typeIcon.setColorFilter(Color.parseColor("#1f84ce"), PorterDuff.Mode.SRC_IN);

        ViewUtils.setSize(rssiIcon, 16);
        ViewUtils.setMarginStart(rssiIcon, 10, direction);
        ViewUtils.setMargins(rssiIcon, 3);
        rssiIcon.setColorFilter(Color.parseColor("#424242"), PorterDuff.Mode.SRC_IN);

        ViewUtils.setMarginEnd(nameView, 5, direction);
        ViewUtils.setMarginStart(nameView, 10, direction);
        ViewUtils.setTextSize(nameView, 18);

        ViewUtils.setMarginTop(addressView, 5);
        ViewUtils.setTextSize(addressView, 14);
    }

    /**
     * Maps the device's connection type to a drawable. Both Bluetooth variants share one icon, and
     * DEDICATED returns 0, which leaves the ImageView with no image after setImageResource. Any
     * other type throws IllegalStateException, so a new ConnectionType constant makes bind fail
     * until it is handled here.
     */
    private final int getIconResource(ScanItem.Found scanItem) {
        switch (scanItem.getConnectionType()) {
            case BLUETOOTH_CLASSIC:
            case BLUETOOTH_LE:
                return R.drawable.bluetooth;
            case DEDICATED:
                return 0;
            case WIFI_DIRECT:
                return R.drawable.wifi;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Expects a signal level from 0 to 4 rather than a raw reading: a level of 3 yields rssi_3,
     * while -60 or 5 falls to the default and returns 0, which clears the icon.
     */
    private final int getSignalIcon(int rssi) {
        switch (rssi) {
            case 0:
                return R.drawable.rssi_0;
            case 1:
                return R.drawable.rssi_1;
            case 2:
                return R.drawable.rssi_2;
            case 3:
                return R.drawable.rssi_3;
            case 4:
                return R.drawable.rssi_4;
            default:
                return 0;
        }
    }

    public final void bind(GameScanDialog.ScanItem listItem) {
        nameView.setText(listItem.getScanItem().getName());

        addressView.setText(listItem.getScanItem().getAddress());

        rssiIcon.setImageResource(getSignalIcon(listItem.getScanItem().getRssi()));

        typeIcon.setImageResource(getIconResource(listItem.getScanItem()));

        // Set on every bind rather than once in the constructor, because the holder is reused for
        // different items. The lambda captures this listItem, so the press passes the wrapper
        // item, not the inner scan result.
        connectButton.setOnClickListener(view -> connectListener.invoke(listItem));
    }
}
