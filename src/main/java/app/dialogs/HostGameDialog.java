/*
 * Shows a modal form where the player picks a piece colour, a reverse flag, a maximum score and a
 * name before hosting a game. The constructor prepares a transparent, dimming, title-less window.
 * onCreate restores each choice from AppPreferences, styles the views for the current language
 * direction, and wires listeners that write each change straight back, so the controls and the
 * stored values stay in step. Pressing start hands the four values to MainMenuListener in a Bundle
 * under HOST_GAME, while cancelling returns to HostMenuDialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.shawnlin.numberpicker.NumberPicker;

import ir.lorlevio.zalnovio.R;

import prefs.AppPreferences;

import app.glide.AssetImageLoader;
import app.glide.DrawableCallback;
import app.glide.FontHolder;
import app.glide.SoundManager;
import app.glide.Strings;

import ui.Dimens;
import ui.DrawableFactory;
import ui.ViewUtils;

public class HostGameDialog extends Dialog {

	/**
	 * Palette for the panel, title bar, switch, close icon and start button; BLUE, ACCENT_BLUE and
	 * TRACK_BLUE hold the same value but are kept as separate names for the bar, the button and
	 * the switch track.
	 */
	public static final int DARK_BLUE = Color.parseColor("#00324d");
	public static final int BLUE = Color.parseColor("#0071a5");
	public static final int ACCENT_BLUE = Color.parseColor("#0071a5");
	public static final int LIGHT_BLUE = Color.parseColor("#338DB7");
	public static final int WHITE = Color.parseColor("#FFFFFF");
	public static final int TRANSPARENT_WHITE = Color.parseColor("#30FFFFFF");
	public static final int TRACK_BLUE = Color.parseColor("#0071a5");
	public static final int BLACK_BLUE = Color.parseColor("#00111a");

	/**
	 * Receives the chosen settings when start is pressed, and is handed on to HostMenuDialog when
	 * the dialog is cancelled.
	 */
	MainMenuListener listener;

	//variables
	int color;
	boolean reverse;
	int maxScore;
	/**
	 * Trimmed copy of the name box; the start button refuses to go on while it is empty.
	 */
	String playerName;

	//views
	Button startButton;
	TextView colorTitle;
	ImageView colorValue;
	TextView reverseTitle;
	SwitchCompat reverseSwitch;
	TextView maxScoreTitle;
	NumberPicker maxScorePicker;
	RelativeLayout nameLayout;
	TextView nameTitle;
	AppCompatEditText nameInput;
	LinearLayout mainLayout;
	ConstraintLayout titleBar;
	TextView titleText;
	ImageButton closeButton;
	LinearLayout contentLayout;
	/**
	 * Row containers collected so one loop in onCreate can give them all a height of 52.
	 */
	ViewGroup[] layouts;

	//service
	Context context;

	/**
	 * Runs before onCreate, so the window features and dim flag are in place before any content is
	 * set; copying the current attributes first keeps the other window settings and only adds
	 * FLAG_DIM_BEHIND.
	 */
	public HostGameDialog(Context context, MainMenuListener listener) {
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

	/**
	 * Maps a colour code to its circle image: 0 gives the white circle and any other value the red
	 * one.
	 */
	private int circleRes(int color) {
		if (color == 0) return R.drawable.white_circle;
		return R.drawable.red_circle;
	}

	/**
	 * Uses cancel() rather than dismiss() so the cancel listener set in onCreate runs and reopens
	 * HostMenuDialog.
	 */
	private void onCloseClicked(View view) {
		cancel();
	}

	/**
	 * Puts the cursor after the last character of the name; onCreate posts it so it runs once the
	 * restored text is in the box.
	 */
	private void focusNameEnd() {
		nameInput.setSelection(nameInput.getText().length());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_host_game);
		//init
		color = AppPreferences.get(context).getInt("host_color", 0); // 0 : w , 1 : r
		// Each setting falls back to a default when nothing was saved: no reverse, a maximum score
		// of 5 and an empty name, which start will reject until one is typed.
		reverse = AppPreferences.get(context).getBoolean("host_reverse", false);
		maxScore = AppPreferences.get(context).getInt("host_max_score", 5);
		playerName = AppPreferences.get(context).getString("multiplayer_name", "");
		//end

		//finds
		startButton = findViewById(R.id.start);
		colorTitle = findViewById(R.id.color_title);
		colorValue = findViewById(R.id.color_value);
		reverseTitle = findViewById(R.id.reverse_title);
		reverseSwitch = findViewById(R.id.reverse_value);
		maxScoreTitle = findViewById(R.id.max_score_title);
		maxScorePicker = findViewById(R.id.max_score_value);
		nameLayout = findViewById(R.id.name_layout);
		nameTitle = findViewById(R.id.name_title);
		nameInput = findViewById(R.id.name_value);
		mainLayout = findViewById(R.id.main);
		titleBar = findViewById(R.id.title_bar);
		titleText = findViewById(R.id.title);
		closeButton = findViewById(R.id.close);
		contentLayout = findViewById(R.id.content);
		// nameLayout is reused here because it was already looked up for its own field.
		layouts = new ViewGroup[]{
				findViewById(R.id.color_layout),
				findViewById(R.id.reverse_layout),
				findViewById(R.id.max_score_layouts),
				nameLayout,
		};
		//end

		//setups
		final int direction = Strings.isPersian != 0 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
		// Persian text turns the whole dialog right-to-left; the same direction is passed to every
		// margin helper below so start and end margins mirror with it.
		mainLayout.setLayoutDirection(direction);
		mainLayout.setBackground(DrawableFactory.roundedRect(DARK_BLUE, Dimens.dpToPx(10)));
		ViewUtils.setWidth(contentLayout, 300);
		titleBar.setBackground(DrawableFactory.roundedTopRect(BLUE, Dimens.dpToPx(10)));
		ViewUtils.setElevation(titleBar, 5);
		ViewUtils.setTextSize(titleText, 20);
		titleText.setText(Strings.getText(Strings.Key.host_game_dialog_title));
		titleText.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoBold());
		titleText.setTextColor(WHITE);
		closeButton.setSoundEffectsEnabled(false);
		ViewUtils.setSize(closeButton, 41);
		// The close icon arrives through a callback; if no drawable comes back the button keeps
		// whatever image the layout gave it.
		AssetImageLoader.loadAsset(context, "UNZEvVzkPc", new DrawableCallback() {
			@Override
			public void onDrawable(Drawable d) {
				if (d != null)
					closeButton.setImageDrawable(DrawableFactory.pressableIcon(context, d, TRANSPARENT_WHITE, Dimens.dp(5)));
			}
		});
		closeButton.setOnClickListener(this::onCloseClicked);
		for (ViewGroup lay : layouts) ViewUtils.setHeight(lay, 52);
		// Parallel to labels. The loop below relies on both arrays holding 4 entries.
		TextView[] titles = {colorTitle, reverseTitle, maxScoreTitle, nameTitle};
		String[] labels = {
				Strings.getText(Strings.Key.your_color),
				Strings.getText(Strings.Key.reverse),
				Strings.getText(Strings.Key.max_score),
				Strings.getText(Strings.Key.your_name),
		};
		for (int i = 0; i < 4; i++) {
			TextView t = titles[i];
			t.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoMedium());
			t.setTextColor(WHITE);
			ViewUtils.setTextSize(t, 18);
			ViewUtils.setMarginsDp(t, 16, direction);
			t.setText(labels[i]);
		}
		maxScorePicker.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoMedium());
		maxScorePicker.setTextColor(WHITE);
		maxScorePicker.setTextSize(Dimens.dpToPx(18));
		//set color views
		ViewUtils.setSize(colorValue, 24);
		colorValue.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Flips between the two codes, so 0 becomes 1 and 1 becomes 0, then redraws the
				// circle and stores the new code at once.
				color = 1 - color;
				colorValue.setImageResource(circleRes(color));
				AppPreferences.get(context).putInt("host_color", color).apply();
			}
		});
		colorValue.setImageResource(circleRes(color));
		ViewUtils.setMarginEnd(colorValue, 32, direction);
		//end set color views
		//reverse views
		ViewUtils.setMarginEnd(reverseSwitch, 19, direction);
		// The switch is set from the stored value before its listener is attached, so restoring it
		// does not write the preference again.
		reverseSwitch.setChecked(reverse);
		reverseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				reverse = isChecked;
				AppPreferences.get(context).putBoolean("host_reverse", reverse).apply();
			}
		});
		DrawableFactory.styleSwitch(reverseSwitch, BLACK_BLUE, TRACK_BLUE, Color.WHITE, Dimens.dp(24), Dimens.dpToPx(24));
		reverseSwitch.setSwitchMinWidth(Dimens.dp(50));
		//end reverse views
		//maxscore views
		ViewUtils.setMarginEnd(maxScorePicker, 9, direction);
		ViewUtils.setWidth(maxScorePicker, 70);
		maxScorePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				maxScore = newVal;
				AppPreferences.get(context).putInt("host_max_score", maxScore).apply();
			}
		});
		maxScorePicker.setValue(maxScore);
		//end
		//name views
		ViewUtils.setMarginEnd(nameInput, 10, direction);
		nameInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String name = s.toString();
				// Text longer than 15 characters is cut back, so pasting a 20-character name keeps
				// only its first 15. The watcher is removed around setText because setText would
				// otherwise call afterTextChanged again from inside itself, and the cursor is then
				// moved to the end of the shortened text.
				if (name.length() > 15) {
					name = name.substring(0, 15);
					nameInput.removeTextChangedListener(this);
					nameInput.setText(name);
					nameInput.setSelection(name.length());
					nameInput.addTextChangedListener(this);
				}
				// Only the in-memory name is trimmed; the preference keeps the text as typed,
				// spaces included, so reopening restores exactly what was in the box. A name made
				// only of spaces trims to empty and blocks start.
				playerName = name.trim();
				AppPreferences.get(context).putString("multiplayer_name", name).commit();
			}
		});
		// Setting the restored name after the watcher is attached passes it through
		// afterTextChanged, so a stored name is also trimmed into playerName and held to 15
		// characters.
		nameInput.setText(playerName);
		nameInput.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoMedium());
		nameInput.setTextColor(WHITE);
		ViewUtils.setTextSize(nameInput, 18);
		// Deferred with post so the selection is placed after the view has taken the restored
		// text.
		nameInput.post(() -> focusNameEnd());
		//end
		//start button
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Start goes ahead only when the trimmed name is not empty; otherwise a short
				// toast asks for a name and the dialog stays open.
				if (!playerName.equals("")) {
					// dismiss() does not fire the cancel listener, so starting a game does not
					// also reopen the host menu.
					dismiss();
					SoundManager.getInstance(context).playClickCheck();
					// The bundle carries the four current settings under the keys color, reverse,
					// maxScore and name.
					Bundle bundle = new Bundle();
					bundle.putInt("color", color);
					bundle.putBoolean("reverse", reverse);
					bundle.putInt("maxScore", maxScore);
					bundle.putString("name", playerName);
					listener.onMenuItemSelected(MainMenuListener.MenuItem.HOST_GAME, bundle);
				} else {
					Toast.makeText(context, Strings.getText(Strings.Key.enter_your_name), Toast.LENGTH_SHORT).show();
				}
			}
		});
		startButton.setText(Strings.getText(Strings.Key.start_host));
		startButton.setTextColor(WHITE);
		ViewUtils.setTextSize(startButton, 18);
		startButton.setBackground(DrawableFactory.roundedButton(ACCENT_BLUE, LIGHT_BLUE, Dimens.dpToPx(10), Color.TRANSPARENT, Dimens.dp(1), Color.WHITE));
		startButton.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoMedium());
		ViewUtils.setHorizontalPadding(startButton, 10);
		ViewUtils.setMarginEnd(startButton, 12);
		ViewUtils.setMarginBottom(startButton, 0);
		// The back button and the close button both cancel the dialog, which plays a click and
		// goes back to HostMenuDialog with the same listener.
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				SoundManager.getInstance(context).playClickCheck();
				new HostMenuDialog(context, listener).show();
			}
		});
		//end
	}
}
