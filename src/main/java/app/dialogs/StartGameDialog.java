/*
 * Shows a modal form for starting a local game with a piece colour, a reverse flag, a maximum
 * score, and either a difficulty level or, in two-player mode, a second player's colour. The
 * constructor prepares a transparent, dimming, title-less window and records the mode. onCreate
 * restores the stored colour, reverse flag and score, styles every row for the current language
 * direction, and hides whichever of the level and second-colour rows the mode does not use. Each
 * change is written back to AppPreferences as it happens. Start passes the settings to
 * MainMenuListener under NEW_GAME, and cancelling reopens GameTypeDialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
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

public class StartGameDialog extends Dialog {

	/**
	 * Colours for the panel, bar, switch and buttons; several names share one value so each role
	 * has its own constant.
	 */
	public static final int DARK_BLUE = Color.parseColor("#00324d");
	public static final int BLUE = Color.parseColor("#0071a5");
	public static final int ACCENT_BLUE = Color.parseColor("#0071a5");
	public static final int LIGHT_BLUE = Color.parseColor("#338DB7");
	public static final int WHITE = Color.parseColor("#FFFFFF");
	public static final int TRANSPARENT_WHITE = Color.parseColor("#30FFFFFF");
	public static final int TRACK_BLUE = Color.parseColor("#0071a5");
	public static final int BLACK_BLUE = Color.parseColor("#00111a");

	MainMenuListener listener;

	/**
	 * Fixed at construction; it decides whether the level row or the second player's colour row is
	 * shown, and it is sent along with the other settings.
	 */
	boolean twoPlayers;

	//variables
	int color;
	boolean reverse;
	int maxScore;
	/**
	 * Index into the spinner's four rows, so 0 to 3.
	 */
	int level;

	//views
	Button startButton;
	TextView colorTitle;
	ImageView colorValue;
	TextView reverseTitle;
	SwitchCompat reverseSwitch;
	TextView maxScoreTitle;
	NumberPicker maxScorePicker;
	RelativeLayout levelLayout;
	TextView levelTitle;
	AppCompatSpinner levelSpinner;
	RelativeLayout colorP2Layout;
	TextView colorP2Title;
	ImageView colorP2Value;
	LinearLayout mainLayout;
	ConstraintLayout titleBar;
	TextView titleText;
	ImageButton closeButton;
	LinearLayout contentLayout;
	ViewGroup[] layouts;

	//service
	Context context;
	/**
	 * Obtained in onCreate before the spinner adapter that inflates its rows with it is installed.
	 */
	LayoutInflater inflater;

	/**
	 * Only records the context, mode and listener and adjusts the window; no views exist until
	 * onCreate sets the content.
	 */
	public StartGameDialog(Context context, boolean twoPlayers, MainMenuListener listener) {
		super(context);
		this.context = context;
		this.twoPlayers = twoPlayers;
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
	 * Colour code 0 maps to the white circle and any other code to the red one.
	 */
	private int circleRes(int color) {
		if (color == 0) return R.drawable.white_circle;
		return R.drawable.red_circle;
	}

	/**
	 * cancel() is used so the cancel listener runs and takes the player back to GameTypeDialog.
	 */
	private void onCloseClicked(View view) {
		cancel();
	}

	public String getLevelName(int index) {
		return "";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_game_start);
		//init
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		color = AppPreferences.get(context).getInt("start_color", 0); // 0 : w , 1 : r
		// Missing settings fall back to no reverse and a maximum score of 5.
		reverse = AppPreferences.get(context).getBoolean("start_reverse", false);
		maxScore = AppPreferences.get(context).getInt("start_max_score", 5);
		// The level always starts at 3, the last of the spinner's four rows, rather than at a
		// stored value.
		level = 3;
		//end

		//finds
		startButton = findViewById(R.id.start);
		colorTitle = findViewById(R.id.color_title);
		colorValue = findViewById(R.id.color_value);
		reverseTitle = findViewById(R.id.reverse_title);
		reverseSwitch = findViewById(R.id.reverse_value);
		maxScoreTitle = findViewById(R.id.max_score_title);
		maxScorePicker = findViewById(R.id.max_score_value);
		levelLayout = findViewById(R.id.level_layout);
		levelTitle = findViewById(R.id.level_title);
		levelSpinner = findViewById(R.id.level_value);
		colorP2Layout = findViewById(R.id.color_p2_layout);
		colorP2Title = findViewById(R.id.color_p2_title);
		colorP2Value = findViewById(R.id.color_p2_value);
		mainLayout = findViewById(R.id.main);
		titleBar = findViewById(R.id.title_bar);
		titleText = findViewById(R.id.title);
		closeButton = findViewById(R.id.close);
		contentLayout = findViewById(R.id.content);
		// All five row containers are listed, including both mode-specific rows, so whichever one
		// stays visible gets the same height of 52.
		layouts = new ViewGroup[]{
				findViewById(R.id.color_layout),
				findViewById(R.id.color_p2_layout),
				findViewById(R.id.reverse_layout),
				findViewById(R.id.max_score_layouts),
				findViewById(R.id.level_layout)
		};
		//end

		//setups
		final int direction = Strings.isPersian != 0 ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
		// The rounded panel and title bar share a 10 dp corner radius; the layout direction set
		// next makes every row mirror for Persian.
		mainLayout.setBackground(DrawableFactory.roundedRect(DARK_BLUE, Dimens.dpToPx(10)));
		mainLayout.setLayoutDirection(direction);
		ViewUtils.setWidth(contentLayout, 300);
		titleBar.setBackground(DrawableFactory.roundedTopRect(BLUE, Dimens.dpToPx(10)));
		ViewUtils.setElevation(titleBar, 5);
		ViewUtils.setTextSize(titleText, 20);
		titleText.setText(Strings.getText(Strings.Key.new_game_dialog_title));
		titleText.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoBold());
		titleText.setTextColor(WHITE);
		closeButton.setSoundEffectsEnabled(false);
		ViewUtils.setSize(closeButton, 41);
		// The close icon is applied only if the callback delivers a drawable.
		AssetImageLoader.loadAsset(context, "UNZEvVzkPc", new DrawableCallback() {
			@Override
			public void onDrawable(Drawable d) {
				if (d != null)
					closeButton.setImageDrawable(DrawableFactory.pressableIcon(context, d, TRANSPARENT_WHITE, Dimens.dp(5)));
			}
		});
		closeButton.setOnClickListener(this::onCloseClicked);
		for (ViewGroup lay : layouts) ViewUtils.setHeight(lay, 52);
		// This order must match labels below index for index. Both arrays hold 5 entries, which the
		// loop count relies on.
		TextView[] titles = {colorTitle, reverseTitle, maxScoreTitle, levelTitle, colorP2Title};
		String[] labels = {
				Strings.getText(Strings.Key.player_color),
				Strings.getText(Strings.Key.reverse),
				Strings.getText(Strings.Key.max_score),
				Strings.getText(Strings.Key.level),
				Strings.getText(Strings.Key.player2_color),
		};
		// The bound 5 must be kept in step with the length of titles and labels.
		for (int i = 0; i < 5; i++) {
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
				// Flips the code (0 to 1, 1 to 0) and redraws both circles. The second circle
				// always shows the opposite code, so with color 0 player one is white and player
				// two red.
				color = 1 - color;
				colorValue.setImageResource(circleRes(color));
				colorP2Value.setImageResource(circleRes(1 - color));
				AppPreferences.get(context).putInt("start_color", color).apply();
			}
		});
		colorValue.setImageResource(circleRes(color));
		ViewUtils.setMarginEnd(colorValue, 32, direction);
		// Two-player mode sizes and shows the second colour row, hides the level row and relabels
		// the first colour row; the relabel has to come after the label loop above, which would
		// otherwise overwrite it.
		if (twoPlayers) {
			ViewUtils.setSize(colorP2Value, 24);
			ViewUtils.setMarginEnd(colorP2Value, 32, direction);
			colorP2Layout.setVisibility(View.VISIBLE);
			// Tapping either circle flips the same field, so the two players can never hold the
			// same colour.
			colorP2Value.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					color = 1 - color;
					colorValue.setImageResource(circleRes(color));
					colorP2Value.setImageResource(circleRes(1 - color));
					AppPreferences.get(context).putInt("start_color", color).apply();
				}
			});
			colorP2Value.setImageResource(circleRes(1 - color));
			levelLayout.setVisibility(View.GONE);
			colorTitle.setText(Strings.getText(Strings.Key.player1_color));
		} else {
			// In single-player mode the second colour row is removed from the layout, though its
			// title still received a label in the loop.
			colorP2Layout.setVisibility(View.GONE);
		}
		//end set color views
		//reverse views
		ViewUtils.setMarginEnd(reverseSwitch, 19, direction);
		// Restored before the listener is attached, so showing the saved state causes no extra
		// write.
		reverseSwitch.setChecked(reverse);
		reverseSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				reverse = isChecked;
				AppPreferences.get(context).putBoolean("start_reverse", reverse).apply();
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
				AppPreferences.get(context).putInt("start_max_score", maxScore).apply();
			}
		});
		maxScorePicker.setValue(maxScore);
		//end
		//level views
		ViewUtils.setMarginEnd(levelSpinner, 10, direction);
		// Adapter with a fixed set of four rows. Its data never changes, so observer registration
		// is ignored and no item objects or ids are supplied.
		levelSpinner.setAdapter(new SpinnerAdapter() {
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				// Builds a fresh drop-down row on every call, ignoring convertView, with a blue
				// background and the level name for that position.
				View row = inflater.inflate(R.layout.level_spinner_row, null);
				row.setBackgroundColor(BLUE);
				ViewUtils.setMarginBottom(row, 5);
				ViewUtils.setMarginEnd(row, 10);
				TextView t = row.findViewById(R.id.text);
				t.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoMedium());
				t.setText(getLevelName(position));
				t.setTextColor(WHITE);
				ViewUtils.setTextSize(t, 18);
				return row;
			}

			@Override
			public void registerDataSetObserver(DataSetObserver observer) {

			}

			@Override
			public void unregisterDataSetObserver(DataSetObserver observer) {

			}

			@Override
			public int getCount() {
				// Four levels, so valid positions are 0 to 3, matching the initial selection of 3.
				return 4;
			}

			@Override
			public Object getItem(int position) {
				return null;
			}

			@Override
			public long getItemId(int position) {
				return 0;
			}

			@Override
			public boolean hasStableIds() {
				return false;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Draws the closed spinner's shown item from a different layout than the drop-down
				// rows, also built anew on each call.
				View v = inflater.inflate(R.layout.menu_spinner_dropdown, null);
				TextView t = v.findViewById(R.id.text);
				t.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoMedium());
				t.setText(getLevelName(position));
				t.setTextColor(WHITE);
				ViewUtils.setTextSize(t, 18);
				return v;
			}

			@Override
			public int getItemViewType(int position) {
				return 0;
			}

			@Override
			public int getViewTypeCount() {
				return 1;
			}

			@Override
			public boolean isEmpty() {
				return false;
			}
		});
		// Selects row 3 before the listener is attached.
		levelSpinner.setSelection(level);
		levelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Stores the chosen index under start_level; the field itself is what start sends.
				level = position;
				AppPreferences.get(context).putInt("start_level", level).apply();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		//end
		//start button
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// dismiss() does not trigger the cancel listener, so starting does not reopen
				// GameTypeDialog.
				dismiss();
				SoundManager.getInstance(context).playClickCheck();
				// No name is needed here. The bundle carries color, reverse, maxScore, level and
				// two_players, and level is sent even in two-player mode, where its row is hidden.
				Bundle bundle = new Bundle();
				bundle.putInt("color", color);
				bundle.putBoolean("reverse", reverse);
				bundle.putInt("maxScore", maxScore);
				bundle.putInt("level", level);
				bundle.putBoolean("two_players", twoPlayers);
				listener.onMenuItemSelected(MainMenuListener.MenuItem.NEW_GAME, bundle);
			}
		});
		startButton.setTextColor(WHITE);
		ViewUtils.setTextSize(startButton, 18);
		startButton.setBackground(DrawableFactory.roundedButton(ACCENT_BLUE, LIGHT_BLUE, Dimens.dpToPx(10), Color.TRANSPARENT, Dimens.dp(1), Color.WHITE));
		startButton.setTypeface(Strings.isPersian != 0 ? FontHolder.getShabnamMedium() : FontHolder.getRobotoMedium());
		ViewUtils.setHorizontalPadding(startButton, 10);
		ViewUtils.setMarginEnd(startButton, 12);
		ViewUtils.setMarginBottom(startButton, 0);
		startButton.setText(Strings.getText(Strings.Key.start_game));
		// The back button and the close button both cancel the dialog, which plays a click and
		// reopens GameTypeDialog with the same listener.
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				SoundManager.getInstance(context).playClickCheck();
				new GameTypeDialog(context, listener).show();
			}
		});
		//end
	}
}
