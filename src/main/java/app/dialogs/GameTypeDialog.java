/*
 * Shows a modal where the player chooses between a single-player game and a local two-player game,
 * with all colours, fonts, sizes and texts applied in code on top of the layout. The constructor
 * prepares a transparent, dimmed, title-less window, and onCreate binds the views, styles them and
 * wires the clicks. Either game button opens a StartGameDialog, passing a flag for two players and
 * the same MainMenuListener, then closes this dialog. Closing with the close button or going back
 * reopens MenuDialog instead.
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

public class GameTypeDialog extends Dialog {
	/**
	 * The title bar and the button fill share one colour value; the stroke is a lighter shade
	 * drawn around each button.
	 */
	public static final int COLOR_BACKGROUND = Color.parseColor("#00324d");
	public static final int COLOR_TITLE_BAR = Color.parseColor("#0071a5");
	public static final int COLOR_BUTTON = Color.parseColor("#0071a5");
	public static final int COLOR_BUTTON_STROKE = Color.parseColor("#338DB7");
	public static final int COLOR_WHITE = Color.parseColor("#FFFFFF");
	Context context;
	/**
	 * Passed on unchanged to whichever dialog opens next, so the whole menu chain reports to one
	 * listener.
	 */
	MainMenuListener listener;

	LinearLayout mainLayout;
	LinearLayout contentLayout;
	Button singlePlayerButton;
	Button twoPlayersButton;
	ConstraintLayout titleBar;
	TextView titleView;
	ImageButton closeButton;

	public GameTypeDialog(Context context, MainMenuListener listener) {
		super(context);

		this.context = context;
		this.listener = listener;

		// The window tweaks are skipped when getWindow() returns null; the transparent background
		// lets the rounded drawable set in onCreate show its corners.
		if (getWindow() != null) {
			getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);

			// The current attributes are copied first, so only the dim flag is added and every
			// other window setting keeps its value.
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(getWindow().getAttributes());
			lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			getWindow().setAttributes(lp);
		}
	}

	private void onCloseClick(View view) {
		cancel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_game_type);
		// A cancelable dialog lets back cancel it, which runs the cancel listener below and
		// returns to the menu.
		setCancelable(true);

		mainLayout = findViewById(R.id.main);
		contentLayout = findViewById(R.id.content);
		singlePlayerButton = findViewById(R.id.single_player);
		twoPlayersButton = findViewById(R.id.two_players);
		titleBar = findViewById(R.id.title_bar);
		titleView = findViewById(R.id.title);
		closeButton = findViewById(R.id.close);

		// The title bar below uses the same 10 dp radius on its top corners, so its shape lines up
		// with this background.
		mainLayout.setBackground(DrawableFactory.roundedRect(COLOR_BACKGROUND, Dimens.dpToPx(10)));

		ViewUtils.setPadding(contentLayout, 60, 30, 60, 30);

		titleBar.setBackground(DrawableFactory.roundedTopRect(COLOR_TITLE_BAR, Dimens.dpToPx(10)));
		ViewUtils.setPadding(titleBar, 5);
		ViewUtils.setTextSize(titleView, 20);
		titleView.setText(Strings.getText(Strings.Key.game_type));
		// An isPersian value of 0 selects getRobotoBold; any other value selects getShabnamMedium,
		// matching the language of the text from Strings.getText.
		titleView.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoBold() : FontHolder.getShabnamMedium());
		titleView.setTextColor(COLOR_WHITE);

		// The system click sound is turned off because closing goes through cancel(), and the
		// cancel listener plays the app's own click sound.
		closeButton.setSoundEffectsEnabled(false);
		ViewUtils.setSize(closeButton, 41);
		// The icon arrives through a callback; on a null drawable the button keeps whatever image
		// the layout gives it.
		AssetImageLoader.loadAsset(context, "UNZEvVzkPc", new DrawableCallback() {
			@Override
			public void onDrawable(Drawable drawable) {
				if (drawable != null) {
					closeButton.setImageDrawable(DrawableFactory.pressableIcon(context, drawable, Color.parseColor("#30FFFFFF"), Dimens.dp(5)));
				}
			}
		});
		closeButton.setOnClickListener(this::onCloseClick);

		ViewUtils.setPadding(singlePlayerButton, 0);
		singlePlayerButton.setTextColor(COLOR_WHITE);
		singlePlayerButton.setBackground(DrawableFactory.roundedButton(COLOR_BUTTON, COLOR_BUTTON_STROKE,
				Dimens.dpToPx(10), Color.TRANSPARENT, Dimens.dp(1), Color.WHITE
		));
		ViewUtils.setWidth(singlePlayerButton, 180);
		ViewUtils.setTextSize(singlePlayerButton, 18);
		singlePlayerButton.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getShabnamMedium());
		singlePlayerButton.setText(Strings.getText(Strings.Key.single_player));

		ViewUtils.setPadding(twoPlayersButton, 0);
		twoPlayersButton.setTextColor(COLOR_WHITE);
		twoPlayersButton.setBackground(DrawableFactory.roundedButton(COLOR_BUTTON, COLOR_BUTTON_STROKE,
				Dimens.dpToPx(10), Color.TRANSPARENT, Dimens.dp(1), Color.WHITE
		));
		ViewUtils.setWidth(twoPlayersButton, 180);
		ViewUtils.setTextSize(twoPlayersButton, 18);
		// Both buttons share the same 180 width and text size; only the second gets a top margin,
		// which spaces the stacked pair.
		ViewUtils.setMarginTop(twoPlayersButton, 10);
		twoPlayersButton.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getShabnamMedium());
		twoPlayersButton.setText(Strings.getText(Strings.Key.local_multiplayer));

		singlePlayerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Calling dismiss() rather than cancel() keeps the cancel listener from reopening
				// MenuDialog over the new StartGameDialog; false marks a single-player start.
				new StartGameDialog(context, false, listener).show();
				dismiss();
				SoundManager.getInstance(context).playClickCheck();
			}
		});

		twoPlayersButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// true asks StartGameDialog for a local game with two players.
				new StartGameDialog(context, true, listener).show();
				dismiss();
				SoundManager.getInstance(context).playClickCheck();
			}
		});

		// Going back returns to the main menu
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				SoundManager.getInstance(context).playClickCheck();
				new MenuDialog(context, listener).show();
			}
		});
	}
}
