/*
 * Drives the single-player game screen under Robolectric in an 800 by 450 dp landscape
 * configuration with native graphics. Each test starts a fresh GameActivity through
 * GameScreen.start. Tests tap views by id through click, which runs the main looper and returns
 * the newest dialog. They check the starting board, labels and scores, the menu dialogs and how
 * closing each one walks back to its parent, the settings switches, and the share intent.
 */
package ir.lorlevio.zalnovio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.glide.Strings;

import com.bumptech.glide.Glide;

import ir.lorlevio.zalnovio.R;

import j4.BoardHighlighter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h450dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameActivityTest {

    private GameActivity activity;

    @Before
    public void start() {
        activity = GameScreen.start();
    }

    @After
    public void tearDown() {
        // Clears Glide's shared state after each test, so the next test starts its image loading
        // afresh.
        Glide.tearDown();
    }

    /**
     * A null dialog means the view is tapped in the activity. Settling on a condition that already
     * holds idles the main looper twice and returns. The result is the most recently shown dialog.
     * If the tap opened none, that is still the tapped dialog, so callers check isShowing or the
     * title.
     */
    private Dialog click(Dialog dialog, int id) {
        (dialog == null ? activity.findViewById(id) : dialog.findViewById(id)).performClick();
        GameScreen.settle(() -> true);
        return ShadowDialog.getLatestDialog();
    }

    private static String title(Dialog dialog) {
        // Dialogs in these tests are told apart by the text of their title view.
        return ((TextView) dialog.findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void startShowsCheckersOnTheirPointsNamesScoresAndRollButton() {
        // Standard opening: point -> {owner, count}.
        int[][] start = {{0, 1, 2}, {5, 0, 5}, {7, 0, 3}, {11, 1, 5}, {12, 0, 5}, {16, 1, 3}, {18, 1, 5}, {23, 0, 2}};
        // Owner 0 holds 5+3+5+2 checkers on points 5, 7, 12 and 23. Owner 1 holds 2+5+3+5 on
        // points 0, 11, 16 and 18. That is 15 a side and 30 in all, checked after the loop.
        int total = 0;
        for (int[] point : start) {
            List<BoardHighlighter> stack = activity.checkersOnPoints[point[0]];
            assertEquals(point[2], stack.size());
            View area = activity.clickAreas.get(point[0]);
            for (BoardHighlighter checker : stack) {
                assertEquals(point[1], checker.owner);
                View view = checker.boardView;
                assertTrue(view.isShown());
                // Drawn over its point: centred in the point's tap area, on the point's half.
                float x = view.getX() + view.getWidth() / 2f;
                assertTrue(x > area.getX() && x < area.getX() + area.getWidth());
                float y = view.getY() + view.getHeight() / 2f;
                // Points 12 to 23 lie on the top half. A checker there must be centred above the
                // board's middle line, and a checker on point 5, for example, at or below it.
                assertEquals(point[0] >= 12, y < activity.boardTop + activity.boardHeight / 2f);
                total++;
            }
        }
        assertEquals(30, total);
        assertEquals(Strings.getText(Strings.Key.you), activity.myName.getText().toString());
        assertEquals(Strings.getText(Strings.Key.android), activity.opName.getText().toString());
        // Both score labels join the score text with 0 points of a 5-point match.
        assertEquals(Strings.getText(Strings.Key.score) + "0/5", activity.myScoreNum.getText().toString());
        assertEquals(Strings.getText(Strings.Key.score) + "0/5", activity.opScoreNum.getText().toString());
        assertTrue(activity.rollButton.isShown());
        assertEquals(Strings.getText(Strings.Key.roll_dice), activity.rollButton.getText().toString());
    }

    @Test
    public void menuButtonOpensGameMenuAndCloseShutsIt() {
        Dialog menu = click(null, R.id.menu);
        assertTrue(menu.isShowing());
        assertEquals(Strings.getText(Strings.Key.game_menu), title(menu));
        click(menu, R.id.close);
        assertFalse(menu.isShowing());
    }

    @Test
    public void newGameOpensGameTypeThenStartGameAndCloseGoesBack() {
        // Opens the menu, then taps New Game in it; the returned dialog is the game type chooser.
        Dialog gameType = click(click(null, R.id.menu), R.id.new_game);
        assertEquals(Strings.getText(Strings.Key.game_type), title(gameType));
        Dialog startGame = click(gameType, R.id.single_player);
        // Picking single player closes the game type dialog instead of stacking the next dialog on
        // it.
        assertFalse(gameType.isShowing());
        assertEquals(Strings.getText(Strings.Key.new_game_dialog_title), title(startGame));
        for (int id : new int[] {R.id.color_value, R.id.reverse_value, R.id.max_score_value, R.id.level_value}) {
            assertTrue(startGame.findViewById(id).isShown());
        }
        // Closing walks back: start game -> game type -> game menu.
        Dialog back = click(startGame, R.id.close);
        assertEquals(Strings.getText(Strings.Key.game_type), title(back));
        assertEquals(Strings.getText(Strings.Key.game_menu), title(click(back, R.id.close)));
    }

    @Test
    public void settingsShowsThreeSwitchesAndCloseReturnsToMenu() {
        Dialog settings = click(click(null, R.id.menu), R.id.settings);
        assertEquals(Strings.getText(Strings.Key.settings), title(settings));
        // Each of the three settings must be a visible SwitchCompat.
        for (int id : new int[] {R.id.sfx_enabled, R.id.highlight_enabled, R.id.auto_dice_enabled}) {
            assertTrue(settings.findViewById(id) instanceof SwitchCompat);
            assertTrue(settings.findViewById(id).isShown());
        }
        Dialog menu = click(settings, R.id.close);
        assertFalse(settings.isShowing());
        assertEquals(Strings.getText(Strings.Key.game_menu), title(menu));
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        click(click(null, R.id.menu), R.id.share);
        // getNextStartedActivity takes the start that the share tap recorded. It is a chooser, and
        // its EXTRA_INTENT carries the actual plain-text share intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text must point to the store listing.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com"));
    }
}
