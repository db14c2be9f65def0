/*
 * Builds the menu's look in code over the dialog_host_menu layout: rounded colored panels,
 * padding, text sizes, and fonts chosen by Strings.isPersian. It also loads the close icon from an
 * asset. Both buttons dismiss the dialog and play the click sound. Only a cancel, from the close
 * icon or the back key, reaches the cancel listener that reopens MenuDialog.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ir.lorlevio.zalnovio.R;

import app.glide.AssetImageLoader;
import app.glide.DrawableCallback;
import app.glide.FontHolder;
import app.glide.SoundManager;
import app.glide.Strings;

import ui.Dimens;
import ui.DrawableFactory;
import ui.ViewUtils;

/**
 * Bluetooth game menu: Host Game opens the HostGameDialog, Join Game hands JOIN_GAME to the
 * listener, and cancelling reopens the MenuDialog.
 */
public class HostMenuDialog extends Dialog {
	/**
	 * The button fill is the same color as the title bar, with a lighter stroke around it.
	 */
	public static final int COLOR_BACKGROUND = Color.parseColor("#00324d");
	public static final int COLOR_TITLE_BAR = Color.parseColor("#0071a5");
	public static final int COLOR_BUTTON = Color.parseColor("#0071a5");
	public static final int COLOR_BUTTON_STROKE = Color.parseColor("#338DB7");
	public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
	/**
	 * Kept for the dialogs and sounds that the click handlers start after this dialog is gone.
	 */
	Context context;
	MainMenuListener listener;

	public HostMenuDialog(Context context, MainMenuListener listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		// The window is configured in the constructor because requestFeature must run before
		// onCreate calls setContentView. getWindow() can be null, and then this setup is skipped.
		if (getWindow() != null) {
			// A transparent window background lets the rounded corners of the main layout show
			// through.
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			// copyFrom keeps the window's existing attributes, so the only change is the added
			// dim-behind flag.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(getWindow().getAttributes());
			lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			getWindow().setAttributes(lp);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_host_menu);
		// A cancellable dialog lets the back key cancel it, which runs the cancel listener below.
		setCancelable(true);

		LinearLayout mainLayout = findViewById(R.id.main);
		LinearLayout contentLayout = findViewById(R.id.content);
		Button hostButton = findViewById(R.id.host);
		Button joinButton = findViewById(R.id.join);
		ConstraintLayout titleBar = findViewById(R.id.title_bar);
		TextView titleView = findViewById(R.id.title);
		ImageButton closeButton = findViewById(R.id.close);

		mainLayout.setBackground(DrawableFactory.roundedRect(COLOR_BACKGROUND, Dimens.dpToPx(10)));
		ViewUtils.setPadding(contentLayout, 60, 30, 60, 30);
		// The title bar is rounded only at the top, with the same 10 dp radius as the panel, so it
		// sits flush on the panel's upper corners.
		titleBar.setBackground(DrawableFactory.roundedTopRect(COLOR_TITLE_BAR, Dimens.dpToPx(10)));
		ViewUtils.setPadding(titleBar, 5);
		ViewUtils.setTextSize(titleView, 20);
		titleView.setText(Strings.getText(Strings.Key.multiplayer_game));
		// When isPersian is 0 the title uses Roboto Bold; any other value uses Shabnam Medium.
		titleView.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoBold() : FontHolder.getShabnamMedium());
		titleView.setTextColor(COLOR_WHITE);

		// The system click sound is off; closing plays the app's click through the cancel listener
		// instead.
		closeButton.setSoundEffectsEnabled(false);
		ViewUtils.setSize(closeButton, 41);
		// The callback can receive null, and then the close button keeps no image but still
		// responds to clicks.
		AssetImageLoader.loadAsset(context, "UNZEvVzkPc", new DrawableCallback() {
			@Override
			public void onDrawable(Drawable drawable) {
				if (drawable != null) {
					closeButton.setImageDrawable(DrawableFactory.pressableIcon(context, drawable, Color.parseColor("#30FFFFFF"), Dimens.dp(5)));
				}
			}
		});
		// Calling cancel() rather than dismiss() is what routes the close icon to the cancel
		// listener.
		closeButton.setOnClickListener(v -> cancel());

		// The buttons and labels are paired by index, so both arrays must stay the same length as
		// the loop bound of 2.
		Button[] buttons = {hostButton, joinButton};
		String[] labels = {Strings.getText(Strings.Key.host), Strings.getText(Strings.Key.join)};
		for (int i = 0; i < 2; i++) {
			ViewUtils.setPadding(buttons[i], 0);
			buttons[i].setTextColor(COLOR_WHITE);
			buttons[i].setBackground(DrawableFactory.roundedButton(COLOR_BUTTON, COLOR_BUTTON_STROKE,
					Dimens.dpToPx(10), Color.TRANSPARENT, Dimens.dp(1), Color.WHITE));
			ViewUtils.setWidth(buttons[i], 180);
			ViewUtils.setTextSize(buttons[i], 18);
			buttons[i].setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getShabnamMedium());
			buttons[i].setText(labels[i]);
		}

		// Like GameTypeDialog: the next step comes up before this one goes, and dismiss does not
		// reach the cancel listener.
		hostButton.setOnClickListener(v -> {
			new HostGameDialog(context, listener).show();
			dismiss();
			SoundManager.getInstance(context).playClickCheck();
		});
		// Join opens no dialog here. It dismisses, then hands JOIN_GAME to the listener with an
		// empty Bundle, so no extras travel with it.
		joinButton.setOnClickListener(v -> {
			dismiss();
			SoundManager.getInstance(context).playClickCheck();
			listener.onMenuItemSelected(MainMenuListener.MenuItem.JOIN_GAME, new Bundle());
		});

		// Cancelling sends the player back up to MenuDialog with the same listener.
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				SoundManager.getInstance(context).playClickCheck();
				new MenuDialog(context, listener).show();
			}
		});
	}
}
