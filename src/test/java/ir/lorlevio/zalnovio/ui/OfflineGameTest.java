/*
 * Drives the backgammon game screen under Robolectric the way a player would, tapping board areas
 * and buttons and advancing the main looper's clock. It then checks the activity's board lists,
 * dice, cube, scores, dialogs and toasts. Most tests first write a position with save() and then
 * start the screen through resume() or GameScreen.start(), so play picks up from that exact
 * position. tap(), click() and the board helpers all act on the shared activity field. The pause
 * field sets how much simulated time each tap or click lets animations and the computer run.
 */
package ir.lorlevio.zalnovio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.glide.GameFiles;
import app.glide.SoundManager;
import app.glide.Strings;

import com.bumptech.glide.Glide;

import ir.lorlevio.zalnovio.R;

import j4.BoardHighlighter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import prefs.AppPreferences;

/** Plays offline games through the game screen as a user would, from positions set in the save. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineGameTest {

    /**
     * Every helper reads this field, and a restarted or recreated screen is a new object, so tests
     * reassign it after GameScreen.start() or controller.get().
     */
    private GameActivity activity;
    // How long each tap or click lets the game run on.
    private long pause = 3000;

    @After
    public void tearDown() {
        // The settings test mutes sound through the instance that getInstance returns, so sound is
        // unmuted here and the next test does not start muted.
        SoundManager.getInstance(RuntimeEnvironment.getApplication()).setMuted(RuntimeEnvironment.getApplication(), false);
        // Glide keeps a process-wide singleton; tearing it down after each test keeps one
        // activity's image loads from reaching the next.
        Glide.tearDown();
    }

    // Writes zalnovio.sav: points[p] > 0 are player 0's checkers, < 0 player 1's; bar = {player 0,
    // player 1}; the rest of each player's 15 are borne off. Player 1 is the computer when ai.
    private static void save(int[] points, int[] bar, int turn, int[] dice, boolean ai, int cube, int cubeSide,
            int maxScore) throws Exception {
        // One JSON array per point, each holding one owner index per checker, bottom to top.
        JSONArray checkers = new JSONArray();
        // Each off count starts at 15 minus that player's bar and loses each point's count below.
        // Example: bar {1, 0} with 14 of player 0's checkers on the board gives 15 - 1 - 14 = 0.
        int[] off = {15 - bar[0], 15 - bar[1]};
        for (int count : points) {
            JSONArray stack = new JSONArray();
            for (int i = 0; i < Math.abs(count); i++) stack.put(count > 0 ? 0 : 1);
            // A zero count is charged to player 1 but subtracts nothing, so empty points leave
            // both trays unchanged. If more than 15 of one player are placed, off goes negative
            // and the tray loop writes nothing.
            off[count > 0 ? 0 : 1] -= Math.abs(count);
            checkers.put(stack);
        }
        JSONArray bars = new JSONArray();
        JSONArray trays = new JSONArray();
        JSONArray players = new JSONArray();
        // Bars, trays and players are written in player order, so index 0 is player 0 in each.
        for (int p = 0; p < 2; p++) {
            JSONArray onBar = new JSONArray();
            for (int i = 0; i < bar[p]; i++) onBar.put(p);
            bars.put(onBar);
            JSONArray tray = new JSONArray();
            for (int i = 0; i < off[p]; i++) tray.put(p);
            trays.put(tray);
            // Only player 1 can be the computer, and the name key follows from that: the
            // computer's name, the person's, or the second player's.
            boolean isAi = p == 1 && ai;
            players.put(new JSONObject().put("ai", isAi).put("color", p).put("score", 0)
                    .put("name", Strings.getText(isAi ? Strings.Key.android : p == 0 ? Strings.Key.you : Strings.Key.player2)));
        }
        // startTurn is written as 0, not the -1 the screen reports while the opening roll is
        // undecided, so the resumed game goes straight to the saved turn and dice. dc and dcSide
        // come back as cubeValue and cubeSide.
        JSONObject json = new JSONObject().put("checkers", checkers).put("outCheckers", bars).put("homeCheckers", trays)
                .put("players", players).put("turn", turn).put("startTurn", 0).put("maxScore", maxScore).put("level", 3)
                .put("diceValues", new JSONArray(dice)).put("dc", cube).put("dcSide", cubeSide);
        // The save must be written before the screen starts; try-with-resources closes the writer,
        // so the JSON is complete on disk before it is read.
        try (FileWriter out = new FileWriter(GameFiles.getSaveFile(RuntimeEnvironment.getApplication()))) {
            out.write(json.toString());
        }
    }

    private static int[] points(int... pointAndCount) {
        int[] points = new int[24];
        // Takes (point, count) pairs into a 24-point array. A later pair for the same point
        // overwrites an earlier one, and an odd argument count throws. Example: points(12, 1, 4,
        // -1) puts one player 0 checker on 12 and a player 1 blot on 4.
        for (int i = 0; i < pointAndCount.length; i += 2) points[pointAndCount[i]] = pointAndCount[i + 1];
        return points;
    }

    /**
     * All-zero dice mean no roll yet, so the resumed screen shows the Roll button for the player
     * to move.
     */
    private static final int[] NONE = {0, 0, 0, 0};
    /**
     * Player 0 has 2 on 23, 5 on 12, 3 on 7 and 5 on 5 and moves toward point 0. Player 1 mirrors
     * that layout and moves toward 23. Each side totals 15, so save() leaves both trays empty.
     */
    private static final int[] START = points(0, -2, 5, 5, 7, 3, 11, -5, 12, 5, 16, -3, 18, -5, 23, 2);

    private GameActivity resume(int[] points, int[] bar, int turn, int[] dice, boolean ai) throws Exception {
        // Every resumed game has cube 1, side -1 and a five-point match; tests that need another
        // cube or match length call save() and GameScreen.start() themselves.
        save(points, bar, turn, dice, ai, 1, -1, 5);
        // Also stores the screen in the field, since tap() and the other helpers read it there.
        return activity = GameScreen.start();
    }

    private void idle(long millis) {
        // Advances the main looper's clock, running each task and animation frame due within that
        // span; anything posted later waits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Taps a board area: 0..23 points, 24 / -1 bars of player 0 / 1, 1000 / 1001 trays.
    private void tap(int tag) {
        // Areas are tagged with boxed ints, so equals matches the autoboxed argument. Example:
        // tap(1001) finds player 1's tray.
        for (Object area : activity.clickAreas) {
            if (((View) area).getTag().equals(tag)) {
                ((View) area).performClick();
                // After each tap, the game runs on for pause ms so moves, passes and the
                // computer's replies land before the next assertion.
                idle(pause);
                return;
            }
        }
        throw new AssertionError("no area " + tag);
    }

    private void idleUntil(java.util.function.BooleanSupplier done) {
        // Polls in 50 ms steps for at most 200 steps, 10 simulated seconds, then fails if the
        // condition still does not hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) idle(50);
        assertTrue(done.getAsBoolean());
    }

    // Taps the top checker of the movable stack farthest from home, the bar first.
    private void tapMovable() {
        int turn = activity.turn;
        // i = -1 checks the bar first, because a checker on the bar must enter before others may
        // move.
        for (int i = -1; i < 24; i++) {
            // For player 0, i walks from point 23 down to 0; for player 1, from 0 up to 23, so
            // each scan starts farthest from home. The bar's tag is 24 for player 0 and -1 for
            // player 1. Example: turn 0 from START tries 24, then 23.
            int p = i == -1 ? (turn == 0 ? 24 : -1) : turn == 0 ? 23 - i : i;
            List<BoardHighlighter> stack = i == -1 ? activity.barCheckers[turn] : activity.checkersOnPoints[p];
            // Only the top checker, the last one in the list, carries the movable mark.
            if (!stack.isEmpty() && stack.get(stack.size() - 1).innerHighlighted) {
                tap(p);
                return;
            }
        }
        throw new AssertionError("nothing movable");
    }

    // Taps the farthest lit target: the tray, else the point nearest the tray.
    private void tapTarget() {
        int turn = activity.turn;
        // Bearing off is preferred over any point; the tray's tag is 1000 plus the player index.
        if (activity.homeHighlightViews.get(turn).getVisibility() == View.VISIBLE) {
            tap(1000 + turn);
            return;
        }
        // Player 0 heads toward point 0, so its scan runs from 0 upward, while player 1's runs
        // from 23 downward. Example: player 0 on 12 with dice 3 and 5 sees 9, 7 and 4 lit and taps
        // 4.
        for (int i = 0; i < 24; i++) {
            if (lit(turn == 0 ? i : 23 - i)) {
                tap(turn == 0 ? i : 23 - i);
                return;
            }
        }
        throw new AssertionError("no target");
    }

    private void click(View view) {
        view.performClick();
        idle(pause);
    }

    private int count(int point) {
        return activity.checkersOnPoints[point].size();
    }

    private boolean lit(int point) {
        return activity.pointHighlightViews.get(point).getVisibility() == View.VISIBLE;
    }

    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so it only counts while showing; null means no
        // dialog is up.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static boolean played(int sound) throws Exception {
        // soundPool is private, so it is read by reflection from the shared instance.
        // Robolectric's shadow then reports whether that resource id was ever played on it.
        Field pool = SoundManager.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        SoundPool soundPool = (SoundPool) pool.get(SoundManager.getInstance(RuntimeEnvironment.getApplication()));
        return shadowOf(soundPool).wasResourcePlayed(sound);
    }

    @Test
    public void openingRollHigherDieStartsAndTieRollsAgain() {
        // Auto Dice on: the person's single die rolls by itself, then the computer's.
        AppPreferences.get(RuntimeEnvironment.getApplication()).putBoolean("auto_dice", true).apply();
        activity = GameScreen.start();
        // -1 marks an opening roll that has not yet been decided.
        assertEquals(-1, activity.startTurn);
        // Each pass is one opening roll. Ties repeat it, and the 20-round cap stops an endless run
        // of ties.
        for (int round = 0; activity.startTurn == -1; round++) {
            assertTrue(round < 20);
            // dice[0] is the person's die and dice[1] the computer's; each stays 0 until rolled.
            idleUntil(() -> activity.dice[0] != 0);
            int first = activity.dice[0];
            idleUntil(() -> activity.dice[1] != 0);
            int second = activity.dice[1];
            assertTrue(first >= 1 && first <= 6 && second >= 1 && second <= 6);
            if (first == second) {
                // On a tie both dice are cleared and the person, turn 0, rolls again.
                idleUntil(() -> activity.dice[0] == 0 && activity.turn == 0);
                assertEquals(Strings.getText(Strings.Key.its_a_tie), ShadowToast.getTextOfLatestToast());
            } else {
                idleUntil(() -> activity.startTurn != -1);
                // Example: a first die of 5 against a second of 2 makes player 0 start.
                int starter = first > second ? 0 : 1;
                assertEquals(starter, activity.startTurn);
                assertEquals(starter, activity.turn);
                // The two opening dice are the starter's first roll.
                assertEquals(first, Math.abs(activity.dice[0]));
                assertEquals(second, Math.abs(activity.dice[1]));
            }
        }
    }

    @Test
    public void rollButtonRollsTwoDiceAndMovableCheckersLight() throws Exception {
        activity = resume(START, new int[2], 0, NONE, true);
        assertTrue(activity.rollButton.isShown());
        click(activity.rollButton);
        assertFalse(activity.rollButton.isShown());
        int d0 = activity.dice[0];
        int d1 = activity.dice[1];
        assertTrue(d0 >= 1 && d0 <= 6 && d1 >= 1 && d1 <= 6);
        // Doubles give four moves, so dice[3] repeats the value and its view shows; otherwise
        // dice[3] stays 0.
        assertEquals(d0 == d1 ? d0 : 0, activity.dice[3]);
        assertTrue(activity.diceViews[0].isShown() && activity.diceViews[1].isShown());
        assertEquals(d0 == d1, activity.diceViews[3].isShown());
        tapMovable();
        // -2 means nothing is selected, so any value from 0 up shows the tap picked a checker.
        assertTrue(activity.selectedPoint >= 0);
    }

    @Test
    public void selectedCheckerLightsTargetsWithDiceAndMovesInTwoStepsHittingBlot() throws Exception {
        // Player 0 has one checker on 12 and 14 on 5, and player 1 has a blot on 4 and 14 on 18;
        // the dice are 3 and 5.
        activity = resume(points(12, 1, 5, 14, 4, -1, 18, -14), new int[2], 0, new int[] {3, 5, 0, 0}, false);
        tap(12);
        assertEquals(12, activity.selectedPoint);
        // 12 - 3 = 9, 12 - 5 = 7 and 12 - 8 = 4 are lit; 8 would need a 4, so it stays dark.
        assertTrue(lit(9) && lit(7) && lit(4));
        assertFalse(lit(8));
        // Mini dice on the targets: one on 9 and on 7, two on 4 (the sum).
        assertEquals(4, activity.miniDiceViews.size());
        // Tapping the sum plays both dice in one go, passing through 9 or 7, and sends the blot to
        // player 1's bar.
        tap(4);
        assertEquals(0, count(12));
        assertEquals(1, count(4));
        assertEquals(0, activity.checkersOnPoints[4].get(0).owner);
        assertEquals(1, activity.barCheckers[1].size());
        assertTrue(activity.dice[0] < 0 && activity.dice[1] < 0);
        // All dice played: the turn passes.
        assertEquals(1, activity.turn);
    }

    @Test
    public void checkerEntersFromTheBar() throws Exception {
        // Player 0 has one checker on the bar and 14 on 5, and player 1 holds 18 with all 15; the
        // dice are 2 and 6.
        activity = resume(points(5, 14, 18, -15), new int[] {1, 0}, 0, new int[] {2, 6, 0, 0}, false);
        // Only the bar checker may move.
        assertFalse(activity.checkersOnPoints[5].get(13).innerHighlighted);
        tap(24);
        // Player 0 enters at 24 minus the die: 24 - 2 = 22 is open, while 24 - 6 = 18 is held.
        assertTrue(lit(22));
        assertFalse(lit(18));
        tap(22);
        assertEquals(0, activity.barCheckers[0].size());
        assertEquals(1, count(22));
    }

    @Test
    public void playerOneBearsOffWithTheSecondDieFirst() throws Exception {
        // Player 1's 6 is blocked on 22, so the checker on 16 goes home with the 2 and off with the 6.
        activity = resume(points(0, 13, 22, 2, 16, -1, 23, -14), new int[2], 1, new int[] {6, 2, 0, 0}, false);
        tap(16);
        assertEquals(View.VISIBLE, activity.homeHighlightViews.get(1).getVisibility());
        tap(1001);
        assertEquals(0, count(16));
        assertEquals(1, activity.borneOffCheckers[1].size());
        assertTrue(played(R.raw.score));
    }

    @Test
    public void turnPassesWhenNoMoveIsPossible() throws Exception {
        // Player 1 holds 18 to 22 with three checkers each, so with dice 3 and 4 the bar checker's
        // entry points 21 and 20 are both blocked.
        activity = resume(points(5, 14, 18, -3, 19, -3, 20, -3, 21, -3, 22, -3), new int[] {1, 0}, 0,
                new int[] {3, 4, 0, 0}, false);
        // The no-moves toast shows as soon as the screen resumes. The 1500 ms idle then passes the
        // turn to player 1, a person here, who gets the Roll button.
        assertEquals(Strings.getText(Strings.Key.no_moves), ShadowToast.getTextOfLatestToast());
        idle(1500);
        assertEquals(1, activity.turn);
        assertTrue(activity.rollButton.isShown());
    }

    @Test
    public void turnPassedWithUnplayableDiceResumesBeforeNextRoll() throws Exception {
        // Player 1's home board is closed, so player 0's roll can't enter from the bar.
        activity = resume(points(5, 14, 18, -3, 19, -3, 20, -3, 21, -2, 22, -2, 23, -2), new int[] {1, 0}, 0, NONE,
                false);
        // The roll has no legal move, so the turn passes within this click's pause.
        click(activity.rollButton);
        assertEquals(1, activity.turn);
        // recreate() makes a new activity, so the field is read back from the controller; the
        // passed roll must not come back as shown dice.
        GameScreen.controller.recreate();
        activity = GameScreen.controller.get();
        idle(1000);
        assertEquals(1, activity.turn);
        assertTrue(activity.rollButton.isShown());
        for (int i = 0; i < 4; i++) assertFalse(activity.diceViews[i].isShown());
    }

    @Test
    public void computerPlaysItsRollAndPassesTheTurn() throws Exception {
        activity = resume(START, new int[2], 1, new int[] {3, 1, 0, 0}, true);
        idle(5000);
        int pips = 0;
        // Player 1 moves toward 23, so a checker on p still needs 24 - p pips. START gives 2*24 +
        // 5*13 + 3*8 + 5*6 = 167.
        for (int p = 0; p < 24; p++) pips += START[p] < 0 ? -START[p] * (24 - p) : 0;
        int now = 0;
        for (int p = 0; p < 24; p++) {
            List<BoardHighlighter> stack = activity.checkersOnPoints[p];
            // A point's owner is read from its bottom checker. Player 1 cannot be hit on its own
            // turn, so its total only falls by the dice, 3 + 1 = 4, to 163.
            if (!stack.isEmpty() && stack.get(0).owner == 1) now += stack.size() * (24 - p);
        }
        assertEquals(pips - 4, now);
        assertEquals(0, activity.turn);
        assertTrue(activity.rollButton.isShown());
    }

    @Test
    public void computerOffersDoubleWhenFarAheadAndPersonAccepts() throws Exception {
        // Player 1 needs one pip per checker on 23, while player 0 needs 13 per checker on 12, so
        // the computer is far ahead.
        activity = resume(points(12, 15, 23, -15), new int[2], 1, NONE, true);
        idle(1000);
        Dialog offer = dialog();
        assertEquals(Strings.getFormattedText(Strings.Key.sent_double_drop, Strings.getText(Strings.Key.android)),
                text(offer, R.id.dialog_title));
        click(offer.findViewById(R.id.button_accept));
        // Accepting takes the cube, so the person, player 0, owns it at 2.
        assertEquals(2, activity.cubeValue);
        assertEquals(0, activity.cubeSide);
        // The cube sits on the owner's (bottom) half; the computer goes on to roll.
        assertTrue(activity.doublingCube.getY() > activity.boardTop + activity.boardHeight / 2f);
        assertNotEquals(0, activity.dice[0]);
    }

    @Test
    public void computerAcceptsOrDropsPersonsDoubleAtOnce() throws Exception {
        activity = resume(START, new int[2], 0, NONE, true);
        assertTrue(activity.doubleBtn.isShown());
        click(activity.doubleBtn);
        // No offer dialog appears, because the computer answers at once.
        assertEquals(null, dialog());
        assertEquals(2, activity.cubeValue);
        assertEquals(1, activity.cubeSide);
        // Player 1 owns the cube, so it sits above the board's middle.
        assertTrue(activity.doublingCube.getY() < activity.boardTop + activity.boardHeight / 2f);
        // Far behind, the computer drops: the doubler wins the cube's value.
        activity = resume(points(0, 15, 11, -15), new int[2], 0, NONE, true);
        click(activity.doubleBtn);
        // The drop ends the game at the cube's value before the double, which is 1.
        assertEquals(1, activity.players[0].score);
        assertEquals(Strings.getText(Strings.Key.you_won), text(dialog(), R.id.dialog_title));
    }

    @Test
    public void personAnswersPersonsDoubleInOfferDialog() throws Exception {
        activity = resume(START, new int[2], 0, NONE, false);
        click(activity.doubleBtn);
        // With no computer in the game, player 1 answers in a dialog.
        click(dialog().findViewById(R.id.button_accept));
        assertEquals(2, activity.cubeValue);
        assertEquals(1, activity.cubeSide);
        // The owner redoubles to 4 and the other drops: the owner wins the cube's 2.
        save(START, new int[2], 1, NONE, false, 2, 1, 5);
        activity = GameScreen.start();
        assertTrue(activity.doubleBtn.isShown());
        click(activity.doubleBtn);
        click(dialog().findViewById(R.id.button_reject));
        assertEquals(2, activity.players[1].score);
        assertEquals(Strings.getText(Strings.Key.player2) + Strings.getText(Strings.Key.won), text(dialog(), R.id.dialog_title));
    }

    @Test
    public void lastCheckerOffWinsTripleTimesCubeEndsMatchAndNewGameStarts() throws Exception {
        // Player 1 still has checkers in player 0's home: triple, times the cube of 2.
        save(points(0, 1, 3, -2, 20, -13), new int[2], 0, new int[] {1, 2, 0, 0}, true, 2, 0, 5);
        // Player 0's last checker sits on 0 with 14 already off, and the 1 bears it off. 3 x 2 = 6
        // reaches the five-point match.
        activity = GameScreen.start();
        tap(0);
        tap(1000);
        assertEquals(6, activity.players[0].score);
        assertTrue(played(R.raw.win));
        Dialog finished = dialog();
        assertEquals(Strings.getText(Strings.Key.you_won), text(finished, R.id.dialog_title));
        assertEquals(Strings.getText(Strings.Key.start_a_new_game), text(finished, R.id.button_reject));
        // Finishing the match deletes the save, so a later start cannot resume it.
        assertFalse(GameFiles.getSaveFile(activity).exists());
        click(finished.findViewById(R.id.button_reject));
        // Starting over resets the scores, returns to the opening roll and lays out START again,
        // with 5 checkers on point 5.
        assertEquals(0, activity.players[0].score);
        assertEquals(-1, activity.startTurn);
        assertEquals(5, count(5));
    }

    @Test
    public void gameLeftInTheMiddleResumesOnNextStart() throws Exception {
        activity = resume(points(12, 1, 5, 14, 18, -15), new int[2], 0, new int[] {3, 5, 0, 0}, false);
        // Plays the 3 alone: 12 - 3 = 9.
        tap(12);
        tap(9);
        // Saved after the step: the next start shows the checker moved and the 5 still to play.
        GameScreen.controller.pause().stop().destroy();
        activity = GameScreen.start();
        assertEquals(1, count(9));
        assertEquals(0, count(12));
        // -3 is the played 3. The 5 is still unplayed, and the checker on 9 can use it to reach 4.
        assertEquals(-3, activity.dice[0]);
        assertEquals(5, activity.dice[1]);
        assertTrue(activity.checkersOnPoints[9].get(0).innerHighlighted);
    }

    private Dialog openSettings() {
        click(activity.findViewById(R.id.menu));
        // Settings opens from the menu dialog, so two dialogs stack: the menu first, then
        // settings.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.settings));
        return ShadowDialog.getLatestDialog();
    }

    private void closeSettings(Dialog settings) {
        // Closing takes two clicks: settings first, then the menu beneath it.
        click(settings.findViewById(R.id.close));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.close));
    }

    @Test
    public void settingsTakeEffectAtOnceAndAfterRecreation() throws Exception {
        activity = resume(START, new int[2], 0, NONE, true);
        Dialog settings = openSettings();
        // Each click toggles its setting; here auto dice turns on and sound effects turn off.
        settings.findViewById(R.id.auto_dice_enabled).performClick();
        settings.findViewById(R.id.sfx_enabled).performClick();
        closeSettings(settings);
        // Auto Dice: the roll happened by itself and the Roll button stays hidden.
        assertFalse(activity.rollButton.isShown());
        assertNotEquals(0, activity.dice[0]);
        assertTrue(SoundManager.isMuted());
        // recreate() builds a new activity, so the field must be read back from the controller.
        GameScreen.controller.recreate();
        activity = GameScreen.controller.get();
        idle(1000);
        assertTrue(activity.autoDice);
        // Highlights still on after recreation: mini dice mark the targets.
        tapMovable();
        assertTrue(activity.miniDiceViews.size() > 0);
        // Back cancels the selection before settings are opened again.
        activity.onBackPressed();
        settings = openSettings();
        // Turns highlighting off; tapMovable below still finds the movable mark, but no mini dice
        // are placed.
        settings.findViewById(R.id.highlight_enabled).performClick();
        closeSettings(settings);
        tapMovable();
        assertEquals(0, activity.miniDiceViews.size());
    }

    @Test
    public void firstRunHintsFollowTheFirstTurn() throws Exception {
        activity = resume(START, new int[2], 0, NONE, false);
        assertEquals(1f, activity.rollHint.getAlpha(), 0);
        assertEquals(1f, activity.openingRollHint.getAlpha(), 0);
        click(activity.rollButton);
        assertEquals(0f, activity.rollHint.getAlpha(), 0);
        // first_time counts progress through the first turn: 1 after the first roll, and 2 once
        // the turn has passed.
        assertEquals(1, AppPreferences.get(activity).getInt("first_time", 0));
        // Pick a checker, then a target.
        assertEquals(1f, activity.pickCheckerHint.getAlpha(), 0);
        tapMovable();
        assertEquals(0f, activity.pickCheckerHint.getAlpha(), 0);
        assertEquals(1f, activity.pickTargetHint.getAlpha(), 0);
        tapTarget();
        assertEquals(0f, activity.pickTargetHint.getAlpha(), 0);
        // At most four moves, since doubles give four.
        for (int move = 0; move < 4; move++) {
            // A move of four steps may still be running.
            idleUntil(() -> activity.turn == 1 || anyMovable());
            if (activity.turn == 1) break;
            tapMovable();
            tapTarget();
        }
        assertEquals(1, activity.turn);
        assertEquals(2, AppPreferences.get(activity).getInt("first_time", 0));
    }

    @Test
    public void backCancelsSelectionThenAsksAgainThenPromptsToRate() throws Exception {
        AppPreferences.get(RuntimeEnvironment.getApplication()).putInt("rate_number", 1).apply();
        activity = resume(START, new int[2], 0, new int[] {3, 1, 0, 0}, false);
        // Selects the back checker on 23; with dice 3 and 1, point 20 is one of its targets.
        tap(23);
        activity.onBackPressed();
        // The first back press clears the selection to -2 and unlights its targets.
        assertEquals(-2, activity.selectedPoint);
        assertFalse(lit(20));
        // The second press only warns; the third opens the rate dialog, whose exit button finishes
        // the activity.
        activity.onBackPressed();
        assertEquals(Strings.getText(Strings.Key.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        Dialog rate = dialog();
        assertTrue(rate.findViewById(R.id.dialog_rate_exit_button).isShown());
        click(rate.findViewById(R.id.dialog_rate_exit_button));
        assertTrue(activity.isFinishing());
    }

    private boolean anyMovable() {
        // Both bars are checked, whoever is to move.
        for (List<BoardHighlighter> stack : new List[] {activity.barCheckers[0], activity.barCheckers[1]}) {
            if (!stack.isEmpty() && stack.get(stack.size() - 1).innerHighlighted) return true;
        }
        for (List<BoardHighlighter> stack : activity.checkersOnPoints) {
            if (!stack.isEmpty() && stack.get(stack.size() - 1).innerHighlighted) return true;
        }
        return false;
    }

    private boolean anyTarget() {
        for (int p = 0; p < 24; p++) {
            if (lit(p)) return true;
        }
        // Trays count as targets too, so a bear-off keeps play going.
        for (Object tray : activity.homeHighlightViews) {
            if (((View) tray).getVisibility() == View.VISIBLE) return true;
        }
        return false;
    }

    private void startFromMenu(int gameType) {
        click(activity.findViewById(R.id.menu));
        // Each click opens the next dialog: the menu, New Game, the game type, then Start.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.new_game));
        click(ShadowDialog.getLatestDialog().findViewById(gameType));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.start));
    }

    @Test
    public void newGameMidOpeningStartsCleanlyAndComputerOpensAlone() {
        AppPreferences.get(RuntimeEnvironment.getApplication()).putBoolean("start_reverse", true).apply();
        activity = GameScreen.start();
        // With no pause, clicks let no time run, so the next new game comes right after the
        // person's roll, before the opening dice are compared.
        pause = 0;
        for (int round = 0; round < 2; round++) {
            // The computer is player 0 now: it opens while Roll stays hidden.
            startFromMenu(R.id.single_player);
            assertFalse(activity.rollButton.isShown());
            idleUntil(() -> activity.rollButton.isShown());
            assertEquals(1, activity.turn);
            // The computer's opening die is already rolled; the person's, dice[1], is not.
            assertTrue(activity.dice[0] > 0);
            assertEquals(0, activity.dice[1]);
            // The person rolls, and the next new game starts before the dice are compared.
            click(activity.rollButton);
            idle(600);
        }
    }

    // From the start: menu, New Game, the game type, Start (to maxScore); then plays every person's
    // turn with the checker farthest back and its farthest target, accepts every double, and goes
    // on from each game's end until the match ends. Returns the result titles.
    private List<String> playMatch(int gameType, int maxScore) {
        // Set before the screen starts; the assertion below confirms the new game took this match
        // length.
        AppPreferences.get(RuntimeEnvironment.getApplication()).putInt("start_max_score", maxScore).apply();
        activity = GameScreen.start();
        startFromMenu(gameType);
        assertEquals(maxScore, activity.maxScore);
        // Shorter pauses per click, while the 20000-step cap stops a match that never ends.
        pause = 100;
        List<String> results = new java.util.ArrayList<>();
        for (int step = 0; step < 20000; step++) {
            Dialog dialog = dialog();
            if (dialog != null) {
                View accept = dialog.findViewById(R.id.button_accept);
                // A visible accept button means a double offer, which is always taken; a result
                // dialog has this button hidden.
                if (accept.getVisibility() == View.VISIBLE) {
                    click(accept);
                    continue;
                }
                results.add(text(dialog, R.id.dialog_title));
                // Read before the click below, because starting over resets both scores when the
                // match is over.
                boolean matchOver = activity.players[0].score >= maxScore || activity.players[1].score >= maxScore;
                assertEquals(Strings.getText(matchOver ? Strings.Key.start_a_new_game : Strings.Key.continue_game),
                        text(dialog, R.id.button_reject));
                click(dialog.findViewById(R.id.button_reject));
                if (matchOver) {
                    assertEquals(0, activity.players[0].score + activity.players[1].score);
                    assertEquals(-1, activity.startTurn);
                    return results;
                }
            } else if (activity.players[activity.turn].isAi) {
                idle(100);
            } else if (activity.rollButton.isShown()) {
                click(activity.rollButton);
            } else if (activity.selectedPoint == -2 && anyMovable()) {
                tapMovable();
            } else if (activity.selectedPoint != -2 && anyTarget()) {
                tapTarget();
            } else {
                // Nothing to tap yet: an animation, an opening roll or a pass is still running.
                idle(100);
            }
        }
        throw new AssertionError("match did not end");
    }

    @Test
    public void matchAgainstComputerRunsToItsEnd() {
        List<String> results = playMatch(R.id.single_player, 2);
        String last = results.get(results.size() - 1);
        assertTrue(last, last.equals(Strings.getText(Strings.Key.you_won)) || last.equals(Strings.getText(Strings.Key.you_lose)));
    }

    @Test
    public void matchBetweenTwoPeopleRunsToItsEnd() {
        List<String> results = playMatch(R.id.two_players, 1);
        // The two-player title is a player's name followed by the won text.
        assertTrue(results.get(results.size() - 1).endsWith(Strings.getText(Strings.Key.won)));
    }
}
