/*
 * Runs a backgammon-style board game screen for one human against an AI or for two humans on one
 * device: it builds the board views, rolls dice, works out legal moves, animates checkers, handles
 * the doubling cube and keeps the game in a JSON save file. onCreate waits for assets, then
 * onLoaded either restores the save or sets up players and calls startNewGame. A turn runs
 * switchTurn, then rollDiceClicked (from the button, auto dice or an AI), then checkMovesAvailable
 * for a human or chooseMovableChecker for an AI, then moveCheckerStep, which plays one die per
 * animateMove until the dice run out and hands back to switchTurn. The dice array is the shared
 * turn state: positive is unplayed, negative played and zero not rolled, while computeLegalTargets
 * leaves in targetMarks and bearOffMarks the dice order that moveCheckerStep later plays. Delayed
 * steps and animations are registered through trackTask and the animating list, so resetBoard and
 * clearBoardViews can cancel them all together.
 */
package ir.lorlevio.zalnovio.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.cpiz.android.bubbleview.BubbleTextView;

import fx.Game;
import fx.Pair;

import ir.lorlevio.zalnovio.R;

import j4.BoardHighlighter;
import j4.Cancelable;
import j4.CancelableRunnable;
import j4.DiceView;
import j4.Player;

import app.zalnovio.ZalnovioAgent;

import app.connection.ConnectionManager;

import prefs.AppPreferences;

import app.dialogs.GameFinishedDialog;
import app.dialogs.MainMenuListener;
import app.dialogs.MenuDialog;
import app.dialogs.RequestDialog;

import r4.GameViewModel;

import app.glide.AssetImageLoader;
import app.glide.AssetLoadTask;
import app.glide.AssetLoader;
import app.glide.DrawableCallback;
import app.glide.FontHolder;
import app.glide.GameFiles;
import app.glide.LoadListener;
import app.glide.RateDialog;
import app.glide.SoundManager;
import app.glide.Strings;
import app.glide.UiUtils;

import ui.Dimens;
import ui.DrawableFactory;
import ui.ViewUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one zalnovio game screen. Board state lives in checkersOnPoints (points 0..23),
 * barCheckers and borneOffCheckers, each list indexed by player 0 or 1. Player 0 moves from high
 * points to low, enters from 24 and bears off below 0. Player 1 moves from low to high, enters
 * from -1 and bears off above 23. Click tags and move targets share one coding: 0..23 are points,
 * 24 and -1 are the bars of players 0 and 1, and 1000 + player is that player's borne-off tray.
 */
public class GameActivity extends AppCompatActivity implements LoadListener {
    /**
     * Time of the last back press that showed the exit toast; it is static, so it outlives a
     * recreated activity, and a second press within 2000 ms of it leaves the screen.
     */
    private static long lastBackPress;
    ImageView boardFrame;
    TextView opName;
    TextView opScoreNum;
    TextView myName;
    TextView myScoreNum;
    RelativeLayout mainLayout;
    DiceView diceAnimView1;
    DiceView diceAnimView2;
    ImageView myNameHi;
    /**
     * When true, setupPlayers swaps the seats, so the human or first player takes index 1 and the
     * AI or second player index 0.
     */
    boolean reverse;
    ImageView opNameHi;
    public int level;
    ImageView opCheckerImage;
    /**
     * Colour chosen for the human or first player; setupPlayers gives that player colour 0 when
     * this is 0 and 1 for any other value, and always gives the other seat the opposite value.
     */
    int color;
    ImageView myCheckerImage;
    boolean twoPlayers;
    ImageView doublingCube;
    BubbleTextView rollHint;
    BubbleTextView openingRollHint;
    /**
     * Read from the "highlight" preference. When false, the highlight views still switch between
     * visible and gone, which the click handler relies on, but they show a transparent image, and
     * no mini dice are drawn.
     */
    boolean highlightEnabled;
    BubbleTextView pickCheckerHint;
    /**
     * Read from the "auto_dice" preference. When true, human turns roll by themselves after 500
     * ms, no roll or double button is shown, and taps that reach rollDiceClicked or
     * doublingCubeClicked with a view are ignored.
     */
    boolean autoDice;
    BubbleTextView pickTargetHint;
    /**
     * First-run hint stage, kept in the "first_time" preference: 0 shows the roll hints,
     * rollDiceClicked moves it to 1, which shows the pick-checker and pick-target hints, and
     * moveCheckerStep moves it to 2 once a human has played every die of a turn.
     */
    int firstTimeState;
    ImageButton menu;
    ConstraintLayout menubar;
    Button rollButton;
    private Game engine;
    Button doubleBtn;
    private GameViewModel viewModel;
    /**
     * Checker hit by the move in progress. animateMove sets it, and its deferred runnable reads it
     * after the mover has landed to send it to the bar.
     */
    BoardHighlighter hitChecker;
    Animation slideLeftRight;
    Animation slideUpDown;
    ConstraintLayout menus;
    /**
     * Layout metrics in pixels, all computed once in setupViews from the display size and the
     * board height left under the 52 dp toolbar.
     */
    float toolbarHeight;
    int screenWidth;
    int screenHeight;
    float checkerImageSize;
    float checkerSize;
    float highlightSize;
    float pointsLeftMargin;
    float pointsLeftMargin2;
    float leftHalfPointsX;
    float rightHalfPointsX;
    float pointsTopMargin;
    float pointsBottomMargin;
    float topFrameHeight;
    float bottomFrameHeight;
    float pointsSpace;
    float pointSize;
    int boardHeight;
    float cubeSize;
    float boardTop;
    /**
     * Created in setupViews; postDelayedTask posts every delayed step of the game through it.
     */
    public Handler handler;
    /**
     * Views for the four dice, indexed like dice; slots 2 and 3 only show after a double.
     */
    ImageView[] diceViews = new ImageView[4];
    /**
     * Tap targets added by addClickAreas, kept so removeClickAreas can take them off the layout
     * before a new board adds fresh ones.
     */
    List<View> clickAreas = new ArrayList<>();
    /**
     * Cleared in onPause and clearBoardViews and set again in onResume; the game's status toasts
     * only show while it is true.
     */
    public boolean showToasts = true;
    /**
     * Checkers stacked on each point, bottom first. The code reads get(0).owner as the owner of
     * the whole point, which holds because a move onto a single opposing checker sends that
     * checker to the bar before the mover is added.
     */
    public List<BoardHighlighter>[] checkersOnPoints = new List[24];
    /**
     * Dice of the current turn: positive values are still to play, negative ones were played (sign
     * flipped) and 0 means not rolled; a double fills all four slots. During the opening roll only
     * dice[turn] is set, so dice[0] is player 0's die and dice[1] player 1's.
     */
    public int[] dice = new int[4];
    /**
     * Index into players of the side to move; the same number is the owner value of that side's
     * checkers.
     */
    public int turn = 0;
    /**
     * Target highlights indexed by point number, since addPointHighlights adds them in the same
     * order as the click-area tags 0..23. Their visibility doubles as the record of which points
     * are legal targets.
     */
    List<View> pointHighlightViews = new ArrayList<>();
    // -2: nothing selected, -1/24: a bar, 0..23: a point
    int selectedPoint = -2;
    // For each point, the 1-based dice indices used, in order, to reach it from the selected point
    int[][] targetMarks = new int[24][4];
    /**
     * Mini dice currently drawn on targets; removeMiniDice takes them all off the layout.
     */
    List<View> miniDiceViews = new ArrayList<>();
    /**
     * Checkers waiting to re-enter, indexed by owner; index 0 is tapped through tag 24 and index 1
     * through tag -1.
     */
    public List<BoardHighlighter>[] barCheckers = new List[2];
    /**
     * Tray highlights: index 0 is the bottom tray of player 0 and index 1 the top tray of player
     * 1. The click handler treats a hidden one as a tray that cannot be reached.
     */
    List<View> homeHighlightViews = new ArrayList<>();
    // For each player, the 1-based dice indices used, in order, to bear off from the selected point
    int[][] bearOffMarks = new int[2][4];
    /**
     * Checkers already borne off, indexed by owner; a checker lands here once a step's target is a
     * tray.
     */
    public List<BoardHighlighter>[] borneOffCheckers = new List[2];
    /**
     * -1 while the opening roll decides who starts, then the index of the player who won it. Many
     * steps test it to tell the opening roll from normal play.
     */
    int startTurn = -1;
    Player[] players = new Player[2];
    /**
     * Match length: the game-over dialog offers a new match instead of the next game once either
     * score reaches it.
     */
    int maxScore = 5;
    /**
     * Doubling cube value, 1 up to 64; doubling is no longer offered once it reaches 64.
     */
    int cubeValue = 1;
    /**
     * -1 while the cube is centred, otherwise the player who owns it and who alone may double
     * next.
     */
    int cubeSide = -1;
    /**
     * Cancel hooks for running animations, guarded by the list's own lock; cancelAnimations runs
     * them all and empties the list.
     */
    List<Cancelable> animating = new ArrayList<>();
    /**
     * Every runnable wrapped by trackTask; cancelPendingTasks cancels them so posted steps of an
     * old game cannot act on a new one.
     */
    List<CancelableRunnable> pendingTasks = new ArrayList<>();
    /**
     * One tap handler for all click areas and the board frame. A first tap on a checker marked
     * movable selects it; a second tap on a highlighted point or tray moves it there; a tap on
     * another point drops the selection and tries to select there; a tap on empty board only drops
     * the selection.
     */
    View.OnClickListener checkerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The board frame has no tag, so unboxing the null tag throws and tag stays -2, which
            // means an empty click.
            int tag = -2;
            try {
                tag = (Integer) view.getTag();
            } catch (Exception e) {
            }
            // An empty tap only clears a selection that exists; with nothing selected it does
            // nothing.
            if (tag == -2) {
                if (selectedPoint >= -1) {
                    cancelSelection();
                }
                return;
            }
            Object selected;
            // Reached when nothing is selected or the tap hit a bar or a tray. Only a tray tap
            // with a point already selected goes on to bear off; anything else is treated as a new
            // selection attempt.
            if (selectedPoint < -1 || tag < 0 || tag > 23) {
                // selectedPoint < 0 covers both no selection (-2) and a selection on player 1's
                // bar (-1); selectChecker then ignores tray tags.
                if (selectedPoint < 0 || tag != 1000 && tag != 1001) {
                    selectChecker(tag);
                    return;
                }
                // A tray whose highlight is hidden is not a legal target. This also rules out
                // bearing off from a bar selection, because canBearOff and canBearOffAfterMove
                // refuse while the bar holds a checker, so selectedPoint is always a point below.
                if (tag == 1000 && homeHighlightViews.get(0).getVisibility() == View.GONE
                        || tag == 1001 && homeHighlightViews.get(1).getVisibility() == View.GONE) {
                    cancelSelection();
                    return;
                }
                // Selection marks on every checker are cleared before the move; when the move
                // ends, checkMovesAvailable marks the movable ones again.
                for (List<BoardHighlighter> list : checkersOnPoints) {
                    for (BoardHighlighter checker : list) {
                        checker.hideOuterHighlight();
                        checker.hideInnerHighlight();
                    }
                }
                for (int i = 0; i < 2; i++) {
                    for (BoardHighlighter checker : barCheckers[i]) {
                        checker.hideOuterHighlight();
                        checker.hideInnerHighlight();
                    }
                }
                hideHighlights();
                removeMiniDice();
                List<BoardHighlighter> list = checkersOnPoints[selectedPoint];
                selected = list.get(list.size() - 1);
            } else {
                // A tap on a point that is not a highlighted target switches the selection to that
                // point, provided its top checker is marked movable.
                if (pointHighlightViews.get(tag).getVisibility() == View.GONE) {
                    cancelSelection();
                    selectChecker(tag);
                    return;
                }
                for (List<BoardHighlighter> list : checkersOnPoints) {
                    for (BoardHighlighter checker : list) {
                        checker.hideOuterHighlight();
                        checker.hideInnerHighlight();
                    }
                }
                for (int i = 0; i < 2; i++) {
                    for (BoardHighlighter checker : barCheckers[i]) {
                        checker.hideOuterHighlight();
                        checker.hideInnerHighlight();
                    }
                }
                hideHighlights();
                removeMiniDice();
                // A bar selection takes the top checker of that bar: 24 is player 0's bar and -1
                // player 1's.
                if (selectedPoint == -1 || selectedPoint == 24) {
                    List<BoardHighlighter> list = barCheckers[selectedPoint == 24 ? 0 : 1];
                    selected = list.get(list.size() - 1);
                } else {
                    List<BoardHighlighter> list = checkersOnPoints[selectedPoint];
                    selected = list.get(list.size() - 1);
                }
            }
            BoardHighlighter checker = (BoardHighlighter) selected;
            // Raised above the other views so it is drawn over the checkers it passes while
            // moving.
            bringToFront(checker.boardView);
            moveCheckerStep(checker, selectedPoint, tag);
        }
    };

    /**
     * Called 500 ms after each opening die. If the other player has not rolled yet, the turn
     * passes so they can; once both dice are down, the higher one starts and plays both dice as
     * its first roll, and a tie wipes them and starts over with player 0. Example: player 0 rolls
     * 5 and player 1 rolls 3, so turn becomes 0 and dice holds 5 and 3.
     */
    private void resolveOpeningRoll() {
        if (dice[1 - turn] > 0) {
            int first = dice[0];
            int second = dice[1];
            Runnable action;
            if (first > second) {
                if (showToasts) {
                    Toast.makeText(this, players[1].isAi ? Strings.getText(Strings.Key.you_start_the_game)
                            : players[0].name + Strings.getText(Strings.Key.starts_the_game), Toast.LENGTH_SHORT).show();
                }
                // startTurn leaves -1 here, so from now on switchTurn saves and hides dice, and
                // rolls use two dice.
                startTurn = 0;
                turn = 0;
                // Runs after a 1000 ms pause for the toast: AI agents learn whose turn it is and
                // the dice, then the winner plays the opening dice already on the table.
                action = new Runnable() {
                    @Override
                    public void run() {
                        updateTurnIndicator();
                        saveGame();
                        for (int i = 0; i < 2; i++) {
                            Player player = players[i];
                            if (player.isAi) {
                                if (turn == i) {
                                    player.agent.onMyTurn();
                                } else {
                                    player.agent.onOpponentTurn();
                                }
                                players[i].agent.setDice(dice);
                            }
                        }
                        if (players[turn].isAi) {
                            chooseMovableChecker();
                        } else {
                            checkMovesAvailable();
                        }
                    }
                };
            } else if (second > first) {
                if (showToasts) {
                    Toast.makeText(this, players[0].isAi ? Strings.getText(Strings.Key.you_start_the_game)
                            : players[1].name + Strings.getText(Strings.Key.starts_the_game), Toast.LENGTH_SHORT).show();
                }
                startTurn = 1;
                turn = 1;
                action = new Runnable() {
                    @Override
                    public void run() {
                        updateTurnIndicator();
                        saveGame();
                        for (int i = 0; i < 2; i++) {
                            Player player = players[i];
                            if (player.isAi) {
                                if (turn == i) {
                                    player.agent.onMyTurn();
                                } else {
                                    player.agent.onOpponentTurn();
                                }
                                players[i].agent.setDice(dice);
                            }
                        }
                        if (players[turn].isAi) {
                            chooseMovableChecker();
                        } else {
                            checkMovesAvailable();
                        }
                    }
                };
            } else {
                if (showToasts) {
                    Toast.makeText(this, Strings.getText(Strings.Key.its_a_tie), Toast.LENGTH_SHORT).show();
                }
                // On a tie both opening dice are wiped; startTurn stays -1, so switchTurn neither
                // flips dice nor saves, and the opening roll starts again.
                action = new Runnable() {
                    @Override
                    public void run() {
                        diceViews[0].setVisibility(View.GONE);
                        diceViews[1].setVisibility(View.GONE);
                        dice[0] = 0;
                        dice[1] = 0;
                        switchTurn();
                    }
                };
            }
            postDelayedTask(action, 1000);
        } else {
            switchTurn();
        }
    }

    /**
     * Plays one die for an AI player. The agent sees sources and targets in its own frame, where
     * the bar and bearing off are both -1 and player 1's points are mirrored as 23 - p, and its
     * choice is mapped back to board points before moveCheckerStep. moveCheckerStep calls this
     * again while unplayed dice remain; with no legal source the turn passes after 1000 ms.
     */
    private void chooseMovableChecker() {
        ArrayList<Integer> sources = new ArrayList<>(computeLegalSources());
        // Sorted so the agent is offered its choices in a fixed order, since HashSet iteration
        // order is not defined.
        Collections.sort(sources);
        if (sources.isEmpty()) {
            postDelayedTask(() -> switchTurn(), 1000);
        } else {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    int source = players[turn].agent.chooseSource(sources);
                    if (!sources.contains(source)) {
                        System.out.println("bad checker!");
                        System.out.print(source + " is not in ");
                        for (Integer value : sources) {
                            System.out.print(value + ",");
                        }
                    } else {
                        // Back to board points: for player 1, agent point 5 is board point 18. The
                        // bar's -1 is kept here and mapped further down.
                        if (source != -1 && turn == 1) {
                            source = 23 - source;
                        }
                        ArrayList<Integer> targets = new ArrayList<>(
                                computeLegalTargets(source == -1 ? turn == 0 ? 24 : -1 : source, true));
                        Collections.sort(targets);
                        int target = players[turn].agent.chooseDestination(targets);
                        if (targets.contains(target)) {
                            // -1 here means bearing off and is turned into the tray code 1000 +
                            // turn below, so it must not be mirrored.
                            if (target != -1 && turn == 1) {
                                target = 23 - target;
                            }
                            List<BoardHighlighter> fromList;
                            if (source == -1) {
                                fromList = barCheckers[turn];
                            } else {
                                fromList = checkersOnPoints[source];
                            }
                            BoardHighlighter checker = fromList.get(fromList.size() - 1);
                            bringToFront(checker.boardView);
                            // The agent's bar -1 becomes 24 for player 0, whose bar uses that
                            // code; player 1's bar is already -1.
                            if (source == -1) {
                                if (turn == 0) {
                                    source = 24;
                                } else {
                                    source = -1;
                                }
                            }
                            moveCheckerStep(checker, source, target == -1 ? turn + 1000 : target);
                            return;
                        }
                        System.out.println("bad move baby!");
                        System.out.print(target + " is not in ");
                        for (Integer value : targets) {
                            System.out.print(value + ",");
                        }
                    }
                    System.out.println();
                }
            }, 200);
        }
    }

    /**
     * True when the player has nothing on the bar and no checker outside home, home being points
     * 0..5 for player 0 and 18..23 for player 1; so player 0's loop checks points 6..23 and player
     * 1's checks 0..17.
     */
    private boolean canBearOff(int player) {
        if (!barCheckers[player].isEmpty()) {
            return false;
        }
        int point;
        if (player == 0) {
            point = 6;
        } else {
            point = 0;
        }
        for (; point < (player == 0 ? 24 : 18); point++) {
            if (!checkersOnPoints[point].isEmpty() && checkersOnPoints[point].get(0).owner == player) {
                return false;
            }
        }
        return true;
    }

    /**
     * Player 0's turn lights the "my" name marker and player 1's the opponent marker.
     */
    private void updateTurnIndicator() {
        if (turn == 0) {
            myNameHi.setVisibility(View.VISIBLE);
            opNameHi.setVisibility(View.GONE);
        } else {
            myNameHi.setVisibility(View.GONE);
            opNameHi.setVisibility(View.VISIBLE);
        }
    }

    // Whether the player could bear off once a lone checker has moved from one point to another
    private boolean canBearOffAfterMove(int player, int from, int to) {
        if (!barCheckers[player].isEmpty()) {
            return false;
        }
        int point;
        if (player == 0) {
            point = 6;
        } else {
            point = 0;
        }
        for (; point < (player == 0 ? 24 : 18); point++) {
            // The lone checker on from is ignored only if to lies in home, 0..5 for player 0 or
            // 18..23 for player 1. Example: player 0 with one checker on 8 and the rest at home
            // can bear off after moving 8 to 3, but not after moving 8 to 7.
            if (!checkersOnPoints[point].isEmpty()
                    && (point != from || (player == 0 ? to < 0 || to > 5 : to < 18 || to > 23)
                            || checkersOnPoints[point].size() != 1)
                    && checkersOnPoints[point].get(0).owner == player) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hint stage 0: shows the hints beside the roll button and about the opening roll, raised over
     * the board views.
     */
    private void showFirstHints() {
        rollHint.setAlpha(1.0F);
        rollHint.startAnimation(slideLeftRight);
        openingRollHint.setAlpha(1.0F);
        bringToFront(rollHint);
        bringToFront(openingRollHint);
    }

    // Walks the board without acting on what it finds
    private void checkBoardConsistency() {
        for (int i = 0; i < 24; i++) {
            for (BoardHighlighter checker : checkersOnPoints[i]) {
                int owner = checker.owner;
            }
        }
        barCheckers[0].size();
        barCheckers[1].size();
    }

    /**
     * Hint stage 1, shown once movable checkers are marked.
     */
    private void showThirdHint() {
        pickCheckerHint.setAlpha(1.0F);
        pickCheckerHint.startAnimation(slideUpDown);
        bringToFront(pickCheckerHint);
    }

    /**
     * Hint stage 1, shown once targets are highlighted.
     */
    private void showFourthHint() {
        pickTargetHint.setAlpha(1.0F);
        pickTargetHint.startAnimation(slideLeftRight);
        bringToFront(pickTargetHint);
    }

    /**
     * Shows every target that computeLegalTargets marked, using slot 0 of its marks as the flag,
     * growing each from half alpha and 90% height to full over 100 ms. Each animator gets a cancel
     * hook in animating, so a reset can stop it midway.
     */
    private void animateHighlights() {
        for (int i = 0; i < 24; i++) {
            if (targetMarks[i][0] > 0) {
                View view = pointHighlightViews.get(i);
                view.setAlpha(0.5F);
                view.setScaleY(0.9F);
                view.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animator = view.animate().alpha(1.0F).scaleY(1.0F).setDuration(100L);
                synchronized (animating) {
                    animating.add(new Cancelable() {
                        @Override
                        public void cancel() {
                            animator.cancel();
                        }
                    });
                }
            }
        }
        for (int i = 0; i < 2; i++) {
            // Tray targets use the same flag in bearOffMarks, one row per tray.
            if (bearOffMarks[i][0] > 0) {
                View view = homeHighlightViews.get(i);
                view.setAlpha(0.5F);
                view.setScaleY(0.9F);
                view.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animator = view.animate().alpha(1.0F).scaleY(1.0F).setDuration(100L);
                synchronized (animating) {
                    animating.add(new Cancelable() {
                        @Override
                        public void cancel() {
                            animator.cancel();
                        }
                    });
                }
            }
        }
        // In hint stage 1 the pick-target hint points at the targets just shown.
        if (highlightEnabled && firstTimeState == 1) {
            showFourthHint();
        }
    }

    // Shows small dice on each highlighted target telling which dice lead there
    private void drawDice() {
        if (!highlightEnabled) {
            return;
        }
        // Mini dice share miniDiceViews, so the old set is removed before a new one is drawn.
        removeMiniDice();
        // Mini dice are 2.4% of the board height with a gap of 0.2 of a die, so a row of count
        // dice is count*size + (count-1)*0.2*size wide. For size 20 and two dice that is 44, so
        // the first die starts 22 left of the point centre and the next 24 further right.
        int size = (int) (boardHeight * 0.024F);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int point = 0; point < 24; point++) {
            if (pointHighlightViews.get(point).getVisibility() == View.VISIBLE) {
                int count = 0;
                for (int j = 0; j < 4; j++) {
                    if (targetMarks[point][j] > 0) {
                        count++;
                    }
                }
                float totalWidth = count * size + (count - 1) * 0.2F * size;
                // j doubles as the position in the row, because marks are always filled from slot
                // 0 upward.
                for (int j = 0; j < 4; j++) {
                    int mark = targetMarks[point][j];
                    if (mark > 0) {
                        int value = dice[mark - 1];
                        ImageView view = (ImageView) inflater.inflate(R.layout.dice, null);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                        view.setLayoutParams(params);
                        // point / 6 picks the quarter: 0 holds points 0..5 on the bottom right and
                        // 1 holds 6..11 on the bottom left, both laid out right to left, while 2
                        // (12..17, top left) and 3 (18..23, top right) run left to right, as in
                        // addClickAreas.
                        int quarter = point / 6;
                        place: {
                            float centerY;
                            if (quarter == 0) {
                                view.setX(rightHalfPointsX + (5 - point % 6) * pointsSpace - totalWidth / 2.0F + j * 1.2F * size);
                                // Dice for bottom targets are centred in the bottom frame strip,
                                // those for top targets in the top strip.
                                centerY = boardTop + boardHeight - bottomFrameHeight / 2.0F;
                            } else if (quarter == 1) {
                                view.setX(leftHalfPointsX + (5 - point % 6) * pointsSpace - totalWidth / 2.0F + j * 1.2F * size);
                                centerY = boardTop + boardHeight - bottomFrameHeight / 2.0F;
                            } else {
                                float startX;
                                if (quarter == 2) {
                                    startX = leftHalfPointsX;
                                } else {
                                    if (quarter != 3) {
                                        break place;
                                    }
                                    startX = rightHalfPointsX;
                                }
                                view.setX(startX + point % 6 * pointsSpace - totalWidth / 2.0F + j * 1.2F * size);
                                centerY = boardTop + topFrameHeight / 2.0F;
                            }
                            view.setY(centerY - params.height / 2.0F);
                        }
                        // The face shown is dice[mark - 1], the die that this step will play.
                        AssetImageLoader.loadIntoWithSuffix(this, getDieFaceKey(value), view, "mini");
                        mainLayout.addView(view);
                        miniDiceViews.add(view);
                    }
                }
            }
        }
        for (int home = 0; home < 2; home++) {
            if (homeHighlightViews.get(home).getVisibility() == View.VISIBLE) {
                int count = 0;
                for (int j = 0; j < 4; j++) {
                    if (bearOffMarks[home][j] > 0) {
                        count++;
                    }
                }
                float totalWidth = count * size + (count - 1) * 0.2F * size;
                for (int j = 0; j < 4; j++) {
                    int mark = bearOffMarks[home][j];
                    if (mark > 0) {
                        int value = dice[mark - 1];
                        ImageView view = (ImageView) inflater.inflate(R.layout.dice, null);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                        view.setLayoutParams(params);
                        // 0.962497 of the width is the centre of the tray click area, which starts
                        // at 0.934497 and is 0.056 wide.
                        float centerX = screenWidth * 0.962497F;
                        float centerY;
                        if (home == 0) {
                            // Tray dice step 1.1 die widths rather than the 1.2 used on points.
                            view.setX(centerX - totalWidth / 2.0F + j * 1.1F * size);
                            centerY = boardTop + boardHeight - bottomFrameHeight / 2.0F;
                        } else {
                            view.setX(centerX - totalWidth / 2.0F + j * 1.1F * size);
                            centerY = boardTop + topFrameHeight / 2.0F;
                        }
                        view.setY(centerY - params.height / 2.0F);
                        AssetImageLoader.loadIntoWithSuffix(this, getDieFaceKey(value), view, "mini");
                        mainLayout.addView(view);
                        miniDiceViews.add(view);
                    }
                }
            }
        }
    }

    /**
     * Score lines read as the localized score label followed by score/maxScore, for example 3/5.
     */
    private void updateScores() {
        myName.setText(players[0].name);
        opName.setText(players[1].name);
        Strings.Key score = Strings.Key.score;
        myScoreNum.setText(Strings.getText(score) + players[0].score + "/" + maxScore);
        opScoreNum.setText(Strings.getText(score) + players[1].score + "/" + maxScore);
    }

    /**
     * Teardown for onDestroy: toasts are muted and queued tasks and animations cancelled first, so
     * none runs against the emptied lists; any exception is ignored so onDestroy still reaches
     * super.onDestroy.
     */
    private void clearBoardViews() {
        try {
            showToasts = false;
            cancelPendingTasks();
            cancelAnimations();
            mainLayout.removeAllViews();
            pointHighlightViews.clear();
            homeHighlightViews.clear();
            miniDiceViews.clear();
            for (int i = 0; i < 24; i++) {
                checkersOnPoints[i].clear();
            }
            for (int i = 0; i < 2; i++) {
                barCheckers[i].clear();
                borneOffCheckers[i].clear();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shown once players[turn] has scored for a finished or dropped game. The save is deleted so a
     * relaunch does not resume the ended game; the dialog's button continues the match while both
     * scores are below maxScore, and otherwise resets both scores before the next game starts.
     */
    private void showGameOverDialog() {
        playResultSound();
        updateScores();
        deleteSavedGame();
        // The dialog is half the screen wide.
        int width = (int) (screenWidth / 2.0F);
        String title = getResultMessage();
        String statusIcon = getStatusIconName();
        int[] scores = new int[2];
        String[] names = new String[2];
        Player first = players[0];
        names[0] = first.name;
        Player second = players[1];
        names[1] = second.name;
        int firstScore = scores[0] = first.score;
        int secondScore = scores[1] = second.score;
        String buttonText = Strings.getText(firstScore < maxScore && secondScore < maxScore
                ? Strings.Key.continue_game : Strings.Key.start_a_new_game);
        GameFinishedDialog.Callback listener = new GameFinishedDialog.Callback() {
            @Override
            public void onAction() {
                Player player = players[0];
                if (player.score >= maxScore || players[1].score >= maxScore) {
                    player.score = 0;
                    players[1].score = 0;
                }
                startNewGame();
            }
        };
        new GameFinishedDialog(this, width, WindowManager.LayoutParams.MATCH_PARENT, title, statusIcon, names, scores, buttonText, null, listener, null)
                .showDialog();
    }

    /**
     * Moves one checker one step: the lists change at once and the views follow. A single opposing
     * checker on the target is hit and goes to barCheckers[1 - turn]; checkers left on the source
     * and already on the target are animated to their new stack slots, since the slot positions
     * depend on how many share the point.
     */
    private void animateMove(BoardHighlighter checker, int from, int to, Runnable onDone) {
        hitChecker = null;
        // Source codes 24 and -1 are the bars of players 0 and 1; anything else is a point.
        if (from != -1 && from != 24) {
            List<BoardHighlighter> list = checkersOnPoints[from];
            list.remove(list.size() - 1);
        } else {
            barCheckers[from == 24 ? 0 : 1].remove(barCheckers[from == 24 ? 0 : 1].size() - 1);
        }
        List<BoardHighlighter> targetList;
        // Targets below 1000 are points; 1000 and 1001 are the trays of players 0 and 1.
        if (to < 1000) {
            // Only a single opposing checker can be hit; the legality checks never offer a point
            // that holds two or more of them.
            if (checkersOnPoints[to].size() == 1 && checkersOnPoints[to].get(0).owner != turn) {
                hitChecker = checkersOnPoints[to].get(0);
                checkersOnPoints[to].clear();
                barCheckers[1 - turn].add(hitChecker);
            }
            targetList = checkersOnPoints[to];
        } else {
            targetList = borneOffCheckers[to - 1000];
        }
        targetList.add(checker);
        if (from != -1 && from != 24) {
            for (int i = 0; i < checkersOnPoints[from].size(); i++) {
                BoardHighlighter other = checkersOnPoints[from].get(i);
                int owner = other.owner;
                other.animateMove(this, engine.xy(from, i, owner, checkerSize, barCheckers[owner].size(), getPointCount(from)),
                        0, 0, 500, null);
            }
        } else {
            for (int i = 0; i < barCheckers[from == 24 ? 0 : 1].size(); i++) {
                BoardHighlighter other = barCheckers[from == 24 ? 0 : 1].get(i);
                int owner = other.owner;
                other.animateMove(this, engine.xy(from, i, owner, checkerSize, barCheckers[owner].size(), getPointCount(from)),
                        0, 0, 500, null);
            }
        }
        if (to < 1000) {
            // The last entry is the moving checker itself, which is animated separately below.
            for (int i = 0; i < checkersOnPoints[to].size() - 1; i++) {
                BoardHighlighter other = checkersOnPoints[to].get(i);
                int owner = other.owner;
                other.animateMove(this, engine.xy(to, i, owner, checkerSize, barCheckers[owner].size(), getPointCount(to)),
                        0, 0, 500, null);
            }
        }
        // The mover's slot is the top of its new list, counted after it was added.
        int index = (to >= 1000 ? borneOffCheckers[to - 1000] : checkersOnPoints[to]).size() - 1;
        int owner = checker.owner;
        Pair pair = engine.xy(to, index, owner, checkerSize, barCheckers[owner].size(), getPointCount(to));
        // Tray moves end a half checker size higher for player 0 and a quarter higher for player
        // 1.
        if (to >= 1000) {
            float divisor;
            if (checker.owner == 0) {
                divisor = 2.0F;
            } else {
                divisor = 4.0F;
            }
            pair.setY(pair.getY() - checkerSize / divisor);
        }
        int delay;
        Runnable done;
        // Without a hit, point moves wait 200 before starting and tray moves start at once. With a
        // hit the mover starts at once, and only after it lands does the hit checker move to the
        // bar, carrying onDone, so the next step waits for both.
        if (hitChecker == null) {
            delay = to >= 1000 ? 0 : 200;
            done = onDone;
        } else {
            delay = 0;
            done = trackTask(new Runnable() {
                @Override
                public void run() {
                    bringToFront(hitChecker.boardView);
                    // Other checkers on that bar shift to their slots for the new count before the
                    // hit checker joins them.
                    for (int i = 0; i < barCheckers[1 - turn].size() - 1; i++) {
                        BoardHighlighter other = barCheckers[1 - turn].get(i);
                        int hitOwner = hitChecker.owner;
                        other.animateMove(GameActivity.this,
                                engine.xy(-1, i, hitOwner, checkerSize, barCheckers[hitOwner].size(), 0.0F), 0, 200,
                                500, null);
                    }
                    int last = barCheckers[1 - turn].size() - 1;
                    int hitOwner = hitChecker.owner;
                    hitChecker.animateMove(GameActivity.this,
                            engine.xy(-1, last, hitOwner, checkerSize, barCheckers[hitOwner].size(), 0.0F), 0, 200, 500,
                            onDone);
                }
            });
        }
        checker.animateMove(this, pair, 0, delay, 500, done);
    }

    /**
     * Places the dice around 71.529% of the screen width. Equal magnitudes in slots 0 and 3 (a
     * double, or both 0) mean a row of four: with 60 px dice and the centre at 700, x is 580, 640,
     * 700 and 760. Otherwise die 0 sits just left of the centre and die 1 just right.
     */
    private void layoutDiceViews() {
        int width = diceViews[0].getLayoutParams().width;
        if (Math.abs(dice[3]) == Math.abs(dice[0])) {
            int total = width * 4;
            for (int i = 0; i < 4; i++) {
                diceViews[i].setX(screenWidth * 0.71529F - total / 2.0F + i * width);
            }
        } else {
            float center = screenWidth * 0.71529F;
            diceViews[0].setX(center - width);
            diceViews[1].setX(center);
        }
    }

    /**
     * The opponent takes the cube at twice the value, so only they may double next. AI agents and
     * the save get the new cube, the cube slides to its owner's side, and then an AI doubler
     * rolls; a human doubler still has the roll button shown by switchTurn.
     */
    private void acceptDouble() {
        cubeValue *= 2;
        cubeSide = 1 - turn;
        for (int i = 0; i < 2; i++) {
            players[i].agent.setCube(cubeValue, cubeSide);
        }
        saveGame();
        AssetImageLoader.loadInto(this, cubeImageName(cubeValue), doublingCube);
        animateCubeTo(0, 500, 500, trackTask(new Runnable() {
            @Override
            public void run() {
                if (players[turn].isAi) {
                    rollDiceClicked(null);
                }
            }
        }));
    }

    /**
     * Defaults: highlights on, auto dice off.
     */
    private void loadPreferences() {
        highlightEnabled = AppPreferences.get(this).getBoolean("highlight", true);
        autoDice = AppPreferences.get(this).getBoolean("auto_dice", false);
    }

    /**
     * A dropped double ends the game: the doubler, players[turn], scores the cube value before
     * doubling, for example 2 when the cube shows 2.
     */
    private void awardDoubleScore() {
        players[turn].score += cubeValue;
        showGameOverDialog();
    }

    /**
     * Drops the current selection: checkers marked movable get their inner mark back, while outer
     * marks, target highlights and mini dice go. It returns early with nothing selected, so the
     * empty-tap sound only plays when a selection was actually dropped.
     */
    private void cancelSelection() {
        if (selectedPoint == -2) {
            return;
        }
        selectedPoint = -2;
        for (List<BoardHighlighter> list : checkersOnPoints) {
            for (BoardHighlighter checker : list) {
                if (checker.innerHighlighted) {
                    checker.showInnerHighlight();
                }
                checker.hideOuterHighlight();
            }
        }
        for (int i = 0; i < 2; i++) {
            for (BoardHighlighter checker : barCheckers[i]) {
                if (checker.innerHighlighted) {
                    checker.showInnerHighlight();
                }
                checker.hideOuterHighlight();
            }
        }
        hideHighlights();
        removeMiniDice();
        SoundManager.getInstance(this).playTapEmpty();
    }

    /**
     * Home point of the player's checker farthest from bearing off: the highest occupied of 0..5
     * for player 0, the lowest of 18..23 for player 1, or -1 when none is at home. Only from this
     * point may a die larger than the needed pips bear off.
     */
    private int findOutermostChecker(int player) {
        if (player == 0) {
            for (int i = 5; i >= 0; i--) {
                if (!checkersOnPoints[i].isEmpty() && checkersOnPoints[i].get(0).owner == player) {
                    return i;
                }
            }
        } else {
            for (int i = 18; i < 24; i++) {
                if (!checkersOnPoints[i].isEmpty() && checkersOnPoints[i].get(0).owner == player) {
                    return i;
                }
            }
        }
        return -1;
    }

    // Outermost home point of the player once a checker has moved from startPos to destPos
    private int findOutermostCheckerAfterMove(int player, int startPos, int destPos) {
        if (player == 0) {
            for (int i = 5; i >= 0; i--) {
                // The destination counts as occupied, and the start counts only if a checker stays
                // there after the move. Example: player 0 with one checker on 4 and one on 1,
                // moving 4 to 2, gets 2.
                if (i == destPos) {
                    return i;
                }
                if ((i == startPos ? checkersOnPoints[i].size() > 1 : !checkersOnPoints[i].isEmpty())
                        && checkersOnPoints[i].get(0).owner == player) {
                    return i;
                }
            }
        } else {
            for (int i = 18; i < 24; i++) {
                if (i == destPos) {
                    return i;
                }
                if ((i == startPos ? checkersOnPoints[i].size() > 1 : !checkersOnPoints[i].isEmpty())
                        && checkersOnPoints[i].get(0).owner == player) {
                    return i;
                }
            }
        }
        return -1;
    }

    // Board as seen by the player: [0] own bar, [1..24] points (negative for the opponent),
    // [25] opponent bar, [26] own borne off, [27] opponent borne off
    private int[] buildBoardState(int playerId) {
        int[] state = new int[28];
        // Player 1's view is mirrored, board point p landing at index 24 - p, so point 23 is its
        // index 1 and point 0 its index 24; player 0's point p is index p + 1.
        if (playerId == 1) {
            for (int p = 23; p >= 0; p--) {
                if (checkersOnPoints[p].isEmpty()) {
                    state[24 - p] = 0;
                } else if (checkersOnPoints[p].get(0).owner != playerId) {
                    state[24 - p] = -checkersOnPoints[p].size();
                } else {
                    state[24 - p] = checkersOnPoints[p].size();
                }
            }
        } else {
            for (int p = 0; p < 24; p++) {
                if (checkersOnPoints[p].isEmpty()) {
                    state[p + 1] = 0;
                } else if (checkersOnPoints[p].get(0).owner != playerId) {
                    state[p + 1] = -checkersOnPoints[p].size();
                } else {
                    state[p + 1] = checkersOnPoints[p].size();
                }
            }
        }
        state[0] = barCheckers[playerId].size();
        int opponent = 1 - playerId;
        state[25] = -barCheckers[opponent].size();
        state[26] = borneOffCheckers[playerId].size();
        state[27] = -borneOffCheckers[opponent].size();
        return state;
    }

    /**
     * Sources that can use at least one die alone, in the mover's frame: -1 for the bar and 23 - p
     * for player 1's point p. A checker on the bar must enter first, so then the set is only -1 or
     * empty. A step may land on a point that is empty, the mover's own, or held by one opposing
     * checker; combined moves need an open first step, so single dice suffice here.
     */
    private HashSet<Integer> computeLegalSources() {
        HashSet<Integer> set = new HashSet<>();
        boolean barEmpty = barCheckers[turn].isEmpty();
        if (!barEmpty) {
            if (turn == 0) {
                // Player 0 enters on 24 - die, so a 6 lands on point 18.
                int die1 = dice[0];
                boolean move1 = die1 > 0 && 24 - die1 >= 0 && (checkersOnPoints[24 - die1].isEmpty()
                        || checkersOnPoints[24 - dice[0]].get(0).owner == turn
                        || checkersOnPoints[24 - dice[0]].size() == 1);
                int die2 = dice[1];
                boolean move2 = die2 > 0 && 24 - die2 >= 0 && (checkersOnPoints[24 - die2].isEmpty()
                        || checkersOnPoints[24 - dice[1]].get(0).owner == turn
                        || checkersOnPoints[24 - dice[1]].size() == 1);
                int die3 = dice[2];
                boolean move3 = die3 > 0 && 24 - die3 >= 0 && (checkersOnPoints[24 - die3].isEmpty()
                        || checkersOnPoints[24 - dice[2]].get(0).owner == turn
                        || checkersOnPoints[24 - dice[2]].size() == 1);
                int die4 = dice[3];
                boolean move4 = die4 > 0 && 24 - die4 >= 0 && (checkersOnPoints[24 - die4].isEmpty()
                        || checkersOnPoints[24 - dice[3]].get(0).owner == turn
                        || checkersOnPoints[24 - dice[3]].size() == 1);
                if (!move1 && !move2 && !move3 && !move4) {
                    return set;
                }
            } else {
                // Player 1 enters on die - 1, so a 6 lands on point 5.
                int die1 = dice[0];
                boolean move1 = die1 > 0 && die1 - 1 <= 23 && (checkersOnPoints[die1 - 1].isEmpty()
                        || checkersOnPoints[dice[0] - 1].get(0).owner == turn
                        || checkersOnPoints[dice[0] - 1].size() == 1);
                int die2 = dice[1];
                boolean move2 = die2 > 0 && die2 - 1 <= 23 && (checkersOnPoints[die2 - 1].isEmpty()
                        || checkersOnPoints[dice[1] - 1].get(0).owner == turn
                        || checkersOnPoints[dice[1] - 1].size() == 1);
                int die3 = dice[2];
                boolean move3 = die3 > 0 && die3 - 1 <= 23 && (checkersOnPoints[die3 - 1].isEmpty()
                        || checkersOnPoints[dice[2] - 1].get(0).owner == turn
                        || checkersOnPoints[dice[2] - 1].size() == 1);
                int die4 = dice[3];
                boolean move4 = die4 > 0 && die4 - 1 <= 23 && (checkersOnPoints[die4 - 1].isEmpty()
                        || checkersOnPoints[dice[3] - 1].get(0).owner == turn
                        || checkersOnPoints[dice[3] - 1].size() == 1);
                if (!move1 && !move2 && !move3 && !move4) {
                    return set;
                }
            }
            set.add(-1);
        } else {
            if (turn == 0) {
                // Player 0 moves to lower points, p - die; going below 0 is bearing off, checked
                // further down.
                for (int p = 0; p < 24; p++) {
                    List<BoardHighlighter> list = checkersOnPoints[p];
                    if (!list.isEmpty() && list.get(0).owner == turn) {
                        int die1 = dice[0];
                        boolean move1 = die1 > 0 && p - die1 >= 0 && (checkersOnPoints[p - die1].isEmpty()
                                || checkersOnPoints[p - dice[0]].get(0).owner == turn
                                || checkersOnPoints[p - dice[0]].size() == 1);
                        int die2 = dice[1];
                        boolean move2 = die2 > 0 && p - die2 >= 0 && (checkersOnPoints[p - die2].isEmpty()
                                || checkersOnPoints[p - dice[1]].get(0).owner == turn
                                || checkersOnPoints[p - dice[1]].size() == 1);
                        int die3 = dice[2];
                        boolean move3 = die3 > 0 && p - die3 >= 0 && (checkersOnPoints[p - die3].isEmpty()
                                || checkersOnPoints[p - dice[2]].get(0).owner == turn
                                || checkersOnPoints[p - dice[2]].size() == 1);
                        int die4 = dice[3];
                        boolean move4 = die4 > 0 && p - die4 >= 0 && (checkersOnPoints[p - die4].isEmpty()
                                || checkersOnPoints[p - dice[3]].get(0).owner == turn
                                || checkersOnPoints[p - dice[3]].size() == 1);
                        if (move1 || move2 || move3 || move4) {
                            set.add(p);
                        }
                    }
                }
            } else {
                // Player 1 moves to higher points, p + die; going above 23 is bearing off, and
                // sources are stored mirrored as 23 - p.
                for (int p = 0; p < 24; p++) {
                    List<BoardHighlighter> list = checkersOnPoints[p];
                    if (list.size() > 0 && list.get(0).owner == turn) {
                        int die1 = dice[0];
                        boolean move1 = die1 > 0 && p + die1 <= 23 && (checkersOnPoints[die1 + p].isEmpty()
                                || checkersOnPoints[dice[0] + p].get(0).owner == turn
                                || checkersOnPoints[dice[0] + p].size() == 1);
                        int die2 = dice[1];
                        boolean move2 = die2 > 0 && p + die2 <= 23 && (checkersOnPoints[die2 + p].isEmpty()
                                || checkersOnPoints[dice[1] + p].get(0).owner == turn
                                || checkersOnPoints[dice[1] + p].size() == 1);
                        int die3 = dice[2];
                        boolean move3 = die3 > 0 && p + die3 <= 23 && (checkersOnPoints[die3 + p].isEmpty()
                                || checkersOnPoints[dice[2] + p].get(0).owner == turn
                                || checkersOnPoints[dice[2] + p].size() == 1);
                        int die4 = dice[3];
                        boolean move4 = die4 > 0 && p + die4 <= 23 && (checkersOnPoints[die4 + p].isEmpty()
                                || checkersOnPoints[dice[3] + p].get(0).owner == turn
                                || checkersOnPoints[dice[3] + p].size() == 1);
                        if (move1 || move2 || move3 || move4) {
                            set.add(23 - p);
                        }
                    }
                }
            }
            // Bearing off: an exact die (p + 1 for player 0, 24 - p for player 1) always works, a
            // larger one only from the outermost checker. ?: binds looser than &&, so a die of 0
            // or below falls to the exact test, which it never meets.
            if (canBearOff(turn)) {
                int farthest = findOutermostChecker(turn);
                if (turn == 0) {
                    for (int p = 0; p < 6; p++) {
                        if (!checkersOnPoints[p].isEmpty() && checkersOnPoints[p].get(0).owner == turn) {
                            int die1 = dice[0];
                            boolean bear1 = die1 > 0 && p == farthest ? die1 > p : die1 == p + 1;
                            int die2 = dice[1];
                            boolean bear2 = die2 > 0 && p == farthest ? die2 > p : die2 == p + 1;
                            int die3 = dice[2];
                            boolean bear3 = die3 > 0 && p == farthest ? die3 > p : die3 == p + 1;
                            int die4 = dice[3];
                            if (bear1 || bear2 || bear3 || (die4 > 0 && p == farthest ? die4 > p : die4 == p + 1)) {
                                set.add(p);
                            }
                        }
                    }
                } else {
                    for (int p = 23; p >= 18; p--) {
                        if (!checkersOnPoints[p].isEmpty() && checkersOnPoints[p].get(0).owner == turn) {
                            int die1 = dice[0];
                            boolean bear1 = die1 > 0 && p == farthest ? die1 > 23 - p : die1 == 24 - p;
                            int die2 = dice[1];
                            boolean bear2 = die2 > 0 && p == farthest ? die2 > 23 - p : die2 == 24 - p;
                            int die3 = dice[2];
                            boolean bear3 = die3 > 0 && p == farthest ? die3 > 23 - p : die3 == 24 - p;
                            int die4 = dice[3];
                            if (bear1 || bear2 || bear3
                                    || (die4 > 0 && p == farthest ? die4 > 23 - p : die4 == 24 - p)) {
                                set.add(23 - p);
                            }
                        }
                    }
                }
            }
        }
        return set;
    }

    /**
     * Asset key of the cube face for each value the cube can take; any other value gives null.
     */
    private String cubeImageName(int value) {
        switch (value) {
            case 1:
                return "kR22ZEeJ9I";
            case 2:
                return "KAKypusv9b";
            case 4:
                return "qGf82CwI6n";
            case 8:
                return "yjdrKpDNLe";
            case 16:
                return "ZA5fywxjcI";
            case 32:
                return "qLpU9Hzt7V";
            case 64:
                return "kR22ZEeJ9I";
            default:
                return null;
        }
    }

    // Targets for a checker leaving "from"; -1 stands for bearing off. Fills targetMarks and bearOffMarks.
    private HashSet<Integer> computeLegalTargets(int from, boolean firstStepOnly) {
        HashSet<Integer> set = new HashSet<>();
        // Marks are cleared first; they hold 1-based dice indices in playing order, and a non-zero
        // slot 0 is what makes a target show.
        for (int i = 0; i < 24; i++) {
            for (int j = 0; j < 4; j++) {
                targetMarks[i][j] = 0;
            }
        }
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 4; j++) {
                bearOffMarks[i][j] = 0;
            }
        }
        // Whether bearing off is open before any die of this move is played.
        boolean bearOff = canBearOff(turn);
        if (turn == 0) {
            // Doubles: dice[3] is positive only after a double, and every die left shares its
            // value, so the checker walks up to diceCount equal steps.
            if (dice[3] > 0) {
                // diceCount counts the unplayed dice, which are always the last slots because
                // moves play marks from slot 0 up. Example: with dice[0] played and dice[1] not,
                // three remain.
                int diceCount = 4;
                if (dice[0] <= 0) {
                    if (dice[1] > 0) {
                        diceCount = 3;
                    } else if (dice[2] > 0) {
                        diceCount = 2;
                    } else {
                        diceCount = 1;
                    }
                }
                for (int step = 1; step <= diceCount; step++) {
                    // Bearing off after step - 1 earlier dice needs canBearOffAfterMove to treat the checker
                    // as already home.
                    if (step == 1 ? bearOff : canBearOffAfterMove(turn, from, from - (step - 1) * dice[3])) {
                        // On the first step the real board decides; later steps judge the board as
                        // if the checker already stood on the point reached.
                        int outermost = step == 1 ? findOutermostChecker(turn)
                                : findOutermostCheckerAfterMove(turn, from, from - (step - 1) * dice[3]);
                        int distance = dice[3] * step;
                        // Bearing off after step dice needs exactly from + 1 pips, or more when
                        // the point reached is the outermost. Example: player 0 on point 5 with
                        // double 3s stops on 2 after one step and bears off at step 2, since 6
                        // pips equal from + 1; with four dice left that is marks 1, 2.
                        if ((from - (step - 1) * dice[3] == outermost ? distance > from : distance == from + 1)
                                && (!firstStepOnly || step == 1)) {
                            set.add(-1);
                            // The first bear-off route found is kept; later steps do not overwrite
                            // it.
                            if (bearOffMarks[turn][0] == 0) {
                                for (int k = 0; k < step; k++) {
                                    // k + 5 - diceCount maps step k to the 1-based index of the
                                    // next unplayed die: with three dice left the steps use 2, 3
                                    // and 4.
                                    bearOffMarks[turn][k] = k + 5 - diceCount;
                                }
                            }
                        }
                    }
                    // A step past point 0 or onto a point held by two or more opposing checkers
                    // ends the walk, because every later step would have to pass through it.
                    if (from - step * dice[3] < 0 || !checkersOnPoints[from - dice[3] * step].isEmpty()
                            && checkersOnPoints[from - dice[3] * step].get(0).owner != turn
                            && checkersOnPoints[from - dice[3] * step].size() != 1) {
                        return set;
                    }
                    // With firstStepOnly only the one-die target is offered, since
                    // chooseMovableChecker plays one die per call.
                    if (!firstStepOnly || step == 1) {
                        set.add(from - dice[3] * step);
                        for (int k = 0; k < step; k++) {
                            targetMarks[from - dice[3] * step][k] = k + 5 - diceCount;
                        }
                    }
                    // With more checkers still on the bar, each has to enter before any goes
                    // further, so only the entry step is offered.
                    if (from == 24 && barCheckers[turn].size() > 1) {
                        return set;
                    }
                }
                return set;
            }
            // Non-doubles: bearing off with one die, dice[0] first and then dice[1]; slot 0 keeps
            // whichever die was found first.
            if (bearOff) {
                int outermost = findOutermostChecker(turn);
                int first = dice[0];
                if (first > 0 && (from == outermost ? first > from : first == from + 1)) {
                    set.add(-1);
                    if (bearOffMarks[turn][0] == 0) {
                        bearOffMarks[turn][0] = 1;
                    }
                }
                int second = dice[1];
                if (second > 0 && (from == outermost ? second > from : second == from + 1)) {
                    set.add(-1);
                    if (bearOffMarks[turn][0] == 0) {
                        bearOffMarks[turn][0] = 2;
                    }
                }
            }
            // Single-die move with dice[0], marked 1; only when that landing point is open may the
            // combined move follow, marked 1 then 2. Example: player 0 from 13 with 3 and 2 gets
            // point 10 marked 1 and point 8 marked 1, 2.
            int first = dice[0];
            if (first > 0 && from - first >= 0 && (checkersOnPoints[from - first].isEmpty()
                    || checkersOnPoints[from - dice[0]].get(0).owner == turn
                    || checkersOnPoints[from - dice[0]].size() == 1)) {
                set.add(from - dice[0]);
                targetMarks[from - dice[0]][0] = 1;
                // Combined moves are not offered from the bar while another checker still waits
                // there.
                if (from != 24 || barCheckers[turn].size() <= 1) {
                    if (dice[1] > 0) {
                        int sum = dice[0] + dice[1];
                        if (from - sum >= 0) {
                            if (checkersOnPoints[from - sum].isEmpty()
                                    || checkersOnPoints[from - sum].get(0).owner == turn
                                    || checkersOnPoints[from - sum].size() == 1) {
                                if (!firstStepOnly) {
                                    set.add(from - sum);
                                    targetMarks[from - sum][0] = 1;
                                    targetMarks[from - sum][1] = 2;
                                }
                            }
                        }
                    }
                }
                // Bearing off with both dice, dice[0] first: allowed when the board after that
                // first step lets the player bear off and the sum meets the same
                // exact-or-outermost rule.
                if (canBearOffAfterMove(turn, from, from - dice[0])) {
                    int outermost = findOutermostCheckerAfterMove(turn, from, from - dice[0]);
                    if (dice[1] > 0) {
                        int sum = dice[0] + dice[1];
                        if ((from - dice[0] == outermost ? sum > from : sum == from + 1) && !firstStepOnly) {
                            set.add(-1);
                            if (bearOffMarks[turn][0] == 0) {
                                bearOffMarks[turn][0] = 1;
                                bearOffMarks[turn][1] = 2;
                            }
                        }
                    }
                }
            }
            // The same with dice[1] first; a combined target already reached through dice[0] keeps
            // its 1, 2 order.
            int second = dice[1];
            if (second > 0 && from - second >= 0 && (checkersOnPoints[from - second].isEmpty()
                    || checkersOnPoints[from - dice[1]].get(0).owner == turn
                    || checkersOnPoints[from - dice[1]].size() == 1)) {
                set.add(from - dice[1]);
                targetMarks[from - dice[1]][0] = 2;
                if (from != 24 || barCheckers[turn].size() <= 1) {
                    if (dice[0] > 0) {
                        int sum = dice[0] + dice[1];
                        if (from - sum >= 0) {
                            if (checkersOnPoints[from - sum].isEmpty()
                                    || checkersOnPoints[from - sum].get(0).owner == turn
                                    || checkersOnPoints[from - sum].size() == 1) {
                                if (!firstStepOnly) {
                                    set.add(from - sum);
                                    if (targetMarks[from - sum][0] == 0) {
                                        targetMarks[from - sum][0] = 2;
                                        targetMarks[from - sum][1] = 1;
                                    }
                                }
                            }
                        }
                    }
                }
                if (canBearOffAfterMove(turn, from, from - dice[1])) {
                    int outermost = findOutermostCheckerAfterMove(turn, from, from - dice[1]);
                    if (dice[0] > 0) {
                        int sum = dice[0] + dice[1];
                        if ((from - dice[1] == outermost ? sum > from : sum == from + 1) && !firstStepOnly) {
                            set.add(-1);
                            if (bearOffMarks[turn][0] == 0) {
                                bearOffMarks[turn][0] = 2;
                                bearOffMarks[turn][1] = 1;
                            }
                        }
                    }
                }
            }
        } else {
            // Player 1 mirrors all of the above: steps add pips, the top point is 23, bearing off
            // needs exactly 24 - from pips or more from the outermost checker, and returned
            // targets are 23 - point in the mover's frame while targetMarks stay on board points.
            if (dice[3] > 0) {
                int diceCount = 4;
                if (dice[0] <= 0) {
                    if (dice[1] > 0) {
                        diceCount = 3;
                    } else if (dice[2] > 0) {
                        diceCount = 2;
                    } else {
                        diceCount = 1;
                    }
                }
                for (int step = 1; step <= diceCount; step++) {
                    if (step == 1 ? bearOff : canBearOffAfterMove(turn, from, (step - 1) * dice[3] + from)) {
                        int outermost = step == 1 ? findOutermostChecker(turn)
                                : findOutermostCheckerAfterMove(turn, from, (step - 1) * dice[3] + from);
                        int distance = dice[3] * step;
                        if (((step - 1) * dice[3] + from == outermost ? distance > 23 - from : distance == 24 - from)
                                && (!firstStepOnly || step == 1)) {
                            set.add(-1);
                            if (bearOffMarks[turn][0] == 0) {
                                for (int k = 0; k < step; k++) {
                                    bearOffMarks[turn][k] = k + 5 - diceCount;
                                }
                            }
                        }
                    }
                    if (step * dice[3] + from > 23 || !checkersOnPoints[dice[3] * step + from].isEmpty()
                            && checkersOnPoints[dice[3] * step + from].get(0).owner != turn
                            && checkersOnPoints[dice[3] * step + from].size() != 1) {
                        return set;
                    }
                    if (!firstStepOnly || step == 1) {
                        set.add(23 - (dice[3] * step + from));
                        for (int k = 0; k < step; k++) {
                            targetMarks[dice[3] * step + from][k] = k + 5 - diceCount;
                        }
                    }
                    // Player 1's bar is -1, so the entry-only rule keys on that code.
                    if (from == -1 && barCheckers[turn].size() > 1) {
                        return set;
                    }
                }
                return set;
            }
            if (bearOff) {
                int outermost = findOutermostChecker(turn);
                int first = dice[0];
                // Example: from point 20 the exact die is 4; if 20 is the outermost home point, 5
                // and 6 work too.
                if (first > 0 && (from == outermost ? first > 23 - from : first == 24 - from)) {
                    set.add(-1);
                    if (bearOffMarks[turn][0] == 0) {
                        bearOffMarks[turn][0] = 1;
                    }
                }
                int second = dice[1];
                if (second > 0 && (from == outermost ? second > 23 - from : second == 24 - from)) {
                    set.add(-1);
                    if (bearOffMarks[turn][0] == 0) {
                        bearOffMarks[turn][0] = 2;
                    }
                }
            }
            int first = dice[0];
            if (first > 0 && from + first <= 23 && (checkersOnPoints[first + from].isEmpty()
                    || checkersOnPoints[dice[0] + from].get(0).owner == turn
                    || checkersOnPoints[dice[0] + from].size() == 1)) {
                set.add(23 - (dice[0] + from));
                targetMarks[dice[0] + from][0] = 1;
                if (from != -1 || barCheckers[turn].size() <= 1) {
                    if (dice[1] > 0) {
                        int sum = dice[0] + dice[1];
                        if (sum + from <= 23) {
                            if (checkersOnPoints[sum + from].isEmpty()
                                    || checkersOnPoints[sum + from].get(0).owner == turn
                                    || checkersOnPoints[sum + from].size() == 1) {
                                if (!firstStepOnly) {
                                    set.add(23 - (sum + from));
                                    targetMarks[sum + from][0] = 1;
                                    targetMarks[sum + from][1] = 2;
                                }
                            }
                        }
                    }
                }
                if (canBearOffAfterMove(turn, from, dice[0] + from)) {
                    int outermost = findOutermostCheckerAfterMove(turn, from, dice[0] + from);
                    if (dice[1] > 0) {
                        int sum = dice[0] + dice[1];
                        if ((from + dice[0] == outermost ? sum > 23 - from : sum == 24 - from) && !firstStepOnly) {
                            set.add(-1);
                            if (bearOffMarks[turn][0] == 0) {
                                bearOffMarks[turn][0] = 1;
                                bearOffMarks[turn][1] = 2;
                            }
                        }
                    }
                }
            }
            int second = dice[1];
            if (second > 0 && from + second <= 23 && (checkersOnPoints[second + from].isEmpty()
                    || checkersOnPoints[dice[1] + from].get(0).owner == turn
                    || checkersOnPoints[dice[1] + from].size() == 1)) {
                set.add(23 - (dice[1] + from));
                targetMarks[dice[1] + from][0] = 2;
                if (from != -1 || barCheckers[turn].size() <= 1) {
                    if (dice[0] > 0) {
                        int sum = dice[0] + dice[1];
                        if (sum + from <= 23 && (checkersOnPoints[sum + from].isEmpty()
                                || checkersOnPoints[sum + from].get(0).owner == turn
                                || checkersOnPoints[sum + from].size() == 1)) {
                            if (!firstStepOnly) {
                                set.add(23 - (sum + from));
                                if (targetMarks[sum + from][0] == 0) {
                                    targetMarks[sum + from][0] = 2;
                                    targetMarks[sum + from][1] = 1;
                                }
                            }
                        }
                    }
                }
                if (canBearOffAfterMove(turn, from, dice[1] + from)) {
                    int outermost = findOutermostCheckerAfterMove(turn, from, dice[1] + from);
                    if (dice[0] > 0) {
                        int total = dice[0] + dice[1];
                        if ((from + dice[1] == outermost ? total > 23 - from : total == 24 - from)
                                && !firstStepOnly) {
                            set.add(-1);
                            if (bearOffMarks[turn][0] == 0) {
                                bearOffMarks[turn][0] = 2;
                                bearOffMarks[turn][1] = 1;
                            }
                        }
                    }
                }
            }
        }
        return set;
    }

    /**
     * Icon key for the game-over dialog; players[turn] is whoever just scored. Two seats of the
     * same kind get one neutral icon; otherwise the icon tells whether the human won, lost the
     * game, or lost the match because the AI reached maxScore.
     */
    private String getStatusIconName() {
        if (players[0].isAi == players[1].isAi) {
            return "cZYbxnbsTP";
        }
        Player current = players[turn];
        if (current.isAi) {
            if (current.score >= maxScore) {
                return "lTBoWFASKk";
            }
            return "GK2uA8VF79";
        }
        return "wRNQmEhMcI";
    }

    /**
     * Same cases as getStatusIconName: with seats of the same kind the winner's name is shown,
     * otherwise a won or lost message for the human.
     */
    private String getResultMessage() {
        if (players[0].isAi == players[1].isAi) {
            return players[turn].name + Strings.getText(Strings.Key.won);
        }
        if (players[turn].isAi) {
            return Strings.getText(Strings.Key.you_lose);
        }
        return Strings.getText(Strings.Key.you_won);
    }

    // Zalnovio counts triple, gammon double
    private int getWinPoints() {
        // Triple when the loser still has a checker on the bar or in the winner's home (points
        // 0..5 when player 0 wins, 18..23 when player 1 wins); double when the loser has borne off
        // none; single otherwise. Each is multiplied by the cube, so a cube of 2 and a double win
        // give 4.
        if (!barCheckers[1 - turn].isEmpty()) {
            return cubeValue * 3;
        }
        int point = turn * 18;
        int end = point + 6;
        for (; point < end; point++) {
            if (!checkersOnPoints[point].isEmpty() && checkersOnPoints[point].get(0).owner == 1 - turn) {
                return cubeValue * 3;
            }
        }
        if (borneOffCheckers[1 - turn].isEmpty()) {
            return cubeValue * 2;
        }
        return cubeValue;
    }

    private void switchTurn() {
        // Only outside the opening roll are the dice hidden and the game saved; during it each
        // player's die stays shown until both are compared. Dice left unplayed are marked used,
        // so the saved game resumes before the next player's roll.
        turn = 1 - turn;
        if (startTurn != -1) {
            for (int i = 0; i < 4; i++) {
                if (dice[i] > 0) {
                    dice[i] *= -1;
                }
            }
            saveGame();
            for (int i = 0; i < 4; i++) {
                diceViews[i].setVisibility(View.GONE);
            }
        }
        updateTurnIndicator();
        // An AI waits 500 ms, then doubles instead of rolling when the cube is below 64, the
        // opening roll is over, it owns the cube or the cube is centred, and its agent reports
        // being well ahead.
        if (players[turn].isAi) {
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    if (cubeValue < 64 && startTurn != -1) {
                        if (turn == cubeSide || cubeSide == -1) {
                            if (players[turn].agent.isWellAhead()) {
                                doublingCubeClicked(null);
                                return;
                            }
                        }
                    }
                    rollDiceClicked(null);
                }
            }, 500);
        } else {
            // A human either rolls automatically after 500 ms or gets the roll button, plus the
            // double button under the same cube conditions as an AI; when rolling by hand in hint
            // stage 0 the first hints appear too.
            if (autoDice) {
                postDelayedTask(() -> rollDiceClicked(null), 500);
            } else if (firstTimeState == 0) {
                postDelayedTask(() -> showFirstHints(), 300);
            }
            if (!autoDice) {
                rollButton.setVisibility(View.VISIBLE);
            }
            if (startTurn != -1 && cubeValue < 64) {
                if ((turn == cubeSide || cubeSide == -1) && !autoDice) {
                    doubleBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Hiding them also clears the legal-target state, since the click handler reads their
     * visibility.
     */
    private void hideHighlights() {
        for (View view : pointHighlightViews) {
            view.setVisibility(View.GONE);
        }
        for (View view : homeHighlightViews) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Recomputes targets for selectedPoint with combined moves allowed, so selectedPoint must be
     * set first. The returned set is not needed here: the highlights read targetMarks and
     * bearOffMarks.
     */
    private void showTargetHighlights() {
        pickCheckerHint.setAlpha(0.0F);
        pickCheckerHint.clearAnimation();
        hideHighlights();
        computeLegalTargets(selectedPoint, false);
        animateHighlights();
    }

    /**
     * Starting position, fifteen checkers a side and mirrored: player 0 has 2 on 23, 5 on 12, 3 on
     * 7 and 5 on 5; player 1 has 2 on 0, 5 on 11, 3 on 16 and 5 on 18. Only the model is built
     * here; createCheckerViews makes the views.
     */
    private void addStartingCheckers() {
        checkersOnPoints[0].add(new BoardHighlighter(1));
        checkersOnPoints[0].add(new BoardHighlighter(1));
        checkersOnPoints[5].add(new BoardHighlighter(0));
        checkersOnPoints[5].add(new BoardHighlighter(0));
        checkersOnPoints[5].add(new BoardHighlighter(0));
        checkersOnPoints[5].add(new BoardHighlighter(0));
        checkersOnPoints[5].add(new BoardHighlighter(0));
        checkersOnPoints[7].add(new BoardHighlighter(0));
        checkersOnPoints[7].add(new BoardHighlighter(0));
        checkersOnPoints[7].add(new BoardHighlighter(0));
        checkersOnPoints[11].add(new BoardHighlighter(1));
        checkersOnPoints[11].add(new BoardHighlighter(1));
        checkersOnPoints[11].add(new BoardHighlighter(1));
        checkersOnPoints[11].add(new BoardHighlighter(1));
        checkersOnPoints[11].add(new BoardHighlighter(1));
        checkersOnPoints[12].add(new BoardHighlighter(0));
        checkersOnPoints[12].add(new BoardHighlighter(0));
        checkersOnPoints[12].add(new BoardHighlighter(0));
        checkersOnPoints[12].add(new BoardHighlighter(0));
        checkersOnPoints[12].add(new BoardHighlighter(0));
        checkersOnPoints[16].add(new BoardHighlighter(1));
        checkersOnPoints[16].add(new BoardHighlighter(1));
        checkersOnPoints[16].add(new BoardHighlighter(1));
        checkersOnPoints[18].add(new BoardHighlighter(1));
        checkersOnPoints[18].add(new BoardHighlighter(1));
        checkersOnPoints[18].add(new BoardHighlighter(1));
        checkersOnPoints[18].add(new BoardHighlighter(1));
        checkersOnPoints[18].add(new BoardHighlighter(1));
        checkersOnPoints[23].add(new BoardHighlighter(0));
        checkersOnPoints[23].add(new BoardHighlighter(0));
    }

    /**
     * Adds invisible tap targets tagged with the board codes: 0..5 bottom right and 6..11 bottom
     * left, both running right to left, then 12..17 top left and 18..23 top right, left to right,
     * so tag and point agree. Each point area is 100/1602 of the screen wide. Later children of a
     * RelativeLayout lie on top and get touches first, so callers add these after the checker
     * views.
     */
    private void addClickAreas() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int tag = 0;
        for (int i = 0; i < 6; i++, tag++) {
            View view = inflater.inflate(R.layout.click_area, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (screenWidth * 100.0F / 1602.0F),
                    (int) (boardHeight * 310.0F / 897.0F));
            view.setLayoutParams(params);
            view.setX(rightHalfPointsX + (5 - i) * pointsSpace - params.width / 2.0F);
            view.setY(boardTop + boardHeight - pointsBottomMargin - params.height);
            view.setRotation(180.0F);
            clickAreas.add(view);
            mainLayout.addView(view);
            view.setTag(tag);
            view.setOnClickListener(checkerClickListener);
            view.setSoundEffectsEnabled(false);
        }
        for (int i = 0; i < 6; i++, tag++) {
            View view = inflater.inflate(R.layout.click_area, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (screenWidth * 100.0F / 1602.0F),
                    (int) (boardHeight * 310.0F / 897.0F));
            view.setLayoutParams(params);
            view.setX(leftHalfPointsX + (5 - i) * pointsSpace - params.width / 2.0F);
            view.setY(boardTop + boardHeight - pointsBottomMargin - params.height);
            view.setRotation(180.0F);
            clickAreas.add(view);
            mainLayout.addView(view);
            view.setTag(tag);
            view.setOnClickListener(checkerClickListener);
            view.setSoundEffectsEnabled(false);
        }
        for (int i = 0; i < 6; i++, tag++) {
            View view = inflater.inflate(R.layout.click_area, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (screenWidth * 100.0F / 1602.0F),
                    (int) (boardHeight * 316.0F / 897.0F));
            view.setLayoutParams(params);
            view.setY(boardTop + topFrameHeight);
            view.setX(leftHalfPointsX + i * pointsSpace - params.width / 2.0F);
            clickAreas.add(view);
            mainLayout.addView(view);
            view.setTag(tag);
            view.setOnClickListener(checkerClickListener);
            view.setSoundEffectsEnabled(false);
        }
        for (int i = 0; i < 6; i++, tag++) {
            View view = inflater.inflate(R.layout.click_area, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (screenWidth * 100.0F / 1602.0F),
                    (int) (boardHeight * 316.0F / 897.0F));
            view.setLayoutParams(params);
            view.setY(boardTop + topFrameHeight);
            view.setX(rightHalfPointsX + i * pointsSpace - params.width / 2.0F);
            clickAreas.add(view);
            mainLayout.addView(view);
            view.setTag(tag);
            view.setOnClickListener(checkerClickListener);
            view.setSoundEffectsEnabled(false);
        }
        // Bar halves: the one above the middle is tagged -1 for player 1's bar, the one below it
        // 24 for player 0's bar.
        View topBar = inflater.inflate(R.layout.click_area, null);
        RelativeLayout.LayoutParams topBarParams = new RelativeLayout.LayoutParams((int) (screenWidth * 0.042F),
                (int) (boardHeight * 0.4F));
        topBar.setLayoutParams(topBarParams);
        topBar.setX(screenWidth * 0.5F - topBarParams.width / 2.0F);
        topBar.setY(boardTop + boardHeight / 2.0F - topBarParams.height);
        topBar.setRotation(180.0F);
        clickAreas.add(topBar);
        mainLayout.addView(topBar);
        topBar.setTag(-1);
        topBar.setOnClickListener(checkerClickListener);
        topBar.setSoundEffectsEnabled(false);
        View bottomBar = inflater.inflate(R.layout.click_area, null);
        RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams((int) (screenWidth * 0.042F),
                (int) (boardHeight * 0.4F));
        bottomBar.setLayoutParams(bottomBarParams);
        bottomBar.setX(screenWidth * 0.5F - bottomBarParams.width / 2.0F);
        bottomBar.setY(boardTop + boardHeight / 2.0F);
        bottomBar.setRotation(180.0F);
        clickAreas.add(bottomBar);
        mainLayout.addView(bottomBar);
        bottomBar.setTag(24);
        bottomBar.setOnClickListener(checkerClickListener);
        bottomBar.setSoundEffectsEnabled(false);
        // Trays: the bottom one is tagged 1000 for player 0, the top one 1001 for player 1.
        View bottomHome = inflater.inflate(R.layout.click_area, null);
        bottomHome.setLayoutParams(new RelativeLayout.LayoutParams((int) (screenWidth * 0.056F),
                (int) (boardHeight * 0.47573644F)));
        bottomHome.setX(screenWidth * 0.934497F);
        bottomHome.setY(boardTop + boardHeight / 2.0F);
        clickAreas.add(bottomHome);
        mainLayout.addView(bottomHome);
        bottomHome.setTag(1000);
        bottomHome.setOnClickListener(checkerClickListener);
        bottomHome.setSoundEffectsEnabled(false);
        View topHome = inflater.inflate(R.layout.click_area, null);
        topHome.setLayoutParams(new RelativeLayout.LayoutParams((int) (screenWidth * 0.056F),
                (int) (boardHeight * 0.475736453)));
        topHome.setX(screenWidth * 0.934497F);
        topHome.setY(boardTop + boardHeight * 21.279121F / 877.0F);
        clickAreas.add(topHome);
        mainLayout.addView(topHome);
        topHome.setTag(1001);
        topHome.setOnClickListener(checkerClickListener);
        topHome.setSoundEffectsEnabled(false);
    }

    /**
     * Index 0 is the bottom tray and index 1 the top one, matching tags 1000 and 1001 minus 1000.
     * With highlights off a transparent image is loaded, so the views still toggle visibility for
     * the click handler but show nothing.
     */
    private void addHomeHighlights() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View bottomHome = inflater.inflate(R.layout.home_highlight, null);
        bottomHome.setLayoutParams(new RelativeLayout.LayoutParams((int) (screenWidth * 0.056F),
                (int) (boardHeight * 0.40980685F)));
        bottomHome.setX(screenWidth * 0.934497F);
        bottomHome.setY(boardTop + boardHeight * 0.5659277F);
        mainLayout.addView(bottomHome);
        homeHighlightViews.add(bottomHome);
        if (highlightEnabled) {
            AssetImageLoader.loadIntoWithSuffix(this, "cnGeUmnghE", (ImageView) bottomHome, "bottom");
        } else {
            Glide.with(this).load(R.color.transparent).into((ImageView) bottomHome);
        }
        View topHome = inflater.inflate(R.layout.home_highlight, null);
        topHome.setLayoutParams(new RelativeLayout.LayoutParams((int) (screenWidth * 0.056F), (int) (boardHeight * 0.42F)));
        topHome.setX(screenWidth * 0.934497F);
        topHome.setY(boardTop + boardHeight * 0.0242635F);
        mainLayout.addView(topHome);
        homeHighlightViews.add(topHome);
        if (highlightEnabled) {
            AssetImageLoader.loadIntoWithSuffix(this, "cnGeUmnghE", (ImageView) topHome, "top");
        } else {
            Glide.with(this).load(R.color.transparent).into((ImageView) topHome);
        }
    }

    /**
     * Adds the 24 target highlights in the same four runs and order as addClickAreas, so list
     * index equals point number. All pivot on their top edge; bottom ones also turn 180 degrees
     * about it so they extend upward from the bottom frame, and the scaleY in animateHighlights
     * grows each out from its frame.
     */
    private void addPointHighlights() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < 6; i++) {
            View view = inflater.inflate(R.layout.point_highlight, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (screenWidth * 0.0648F),
                    (int) (boardHeight * 0.3465704F));
            view.setLayoutParams(params);
            view.setX(rightHalfPointsX + (5 - i) * pointsSpace - params.width / 2.0F);
            view.setY(boardTop + boardHeight - bottomFrameHeight);
            view.setRotation(180.0F);
            view.setPivotY(0.0F);
            view.setPivotX(params.width / 2.0F);
            mainLayout.addView(view);
            pointHighlightViews.add(view);
            if (highlightEnabled) {
                AssetImageLoader.loadInto(this, "GxMHXjKtyL", (ImageView) view);
            } else {
                Glide.with(this).load(R.color.transparent).into((ImageView) view);
            }
        }
        for (int i = 0; i < 6; i++) {
            View view = inflater.inflate(R.layout.point_highlight, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (screenWidth * 0.0648F),
                    (int) (boardHeight * 0.3465704F));
            view.setLayoutParams(params);
            view.setX(leftHalfPointsX + (5 - i) * pointsSpace - params.width / 2.0F);
            view.setY(boardTop + boardHeight - bottomFrameHeight);
            view.setRotation(180.0F);
            view.setPivotY(0.0F);
            view.setPivotX(params.width / 2.0F);
            mainLayout.addView(view);
            pointHighlightViews.add(view);
            if (highlightEnabled) {
                AssetImageLoader.loadInto(this, "GxMHXjKtyL", (ImageView) view);
            } else {
                Glide.with(this).load(R.color.transparent).into((ImageView) view);
            }
        }
        for (int i = 0; i < 6; i++) {
            View view = inflater.inflate(R.layout.point_highlight, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (screenWidth * 0.0648F),
                    (int) (boardHeight * 0.3465704F));
            view.setLayoutParams(params);
            view.setY(boardTop + topFrameHeight);
            view.setX(leftHalfPointsX + i * pointsSpace - params.width / 2.0F);
            view.setPivotY(0.0F);
            view.setPivotX(params.width / 2.0F);
            mainLayout.addView(view);
            pointHighlightViews.add(view);
            if (highlightEnabled) {
                AssetImageLoader.loadInto(this, "GxMHXjKtyL", (ImageView) view);
            } else {
                Glide.with(this).load(R.color.transparent).into((ImageView) view);
            }
        }
        for (int i = 0; i < 6; i++) {
            View view = inflater.inflate(R.layout.point_highlight, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (screenWidth * 0.0648F),
                    (int) (boardHeight * 0.3465704F));
            view.setLayoutParams(params);
            view.setY(boardTop + topFrameHeight);
            view.setX(rightHalfPointsX + i * pointsSpace - params.width / 2.0F);
            view.setPivotY(0.0F);
            view.setPivotX(params.width / 2.0F);
            mainLayout.addView(view);
            pointHighlightViews.add(view);
            if (highlightEnabled) {
                AssetImageLoader.loadInto(this, "GxMHXjKtyL", (ImageView) view);
            } else {
                Glide.with(this).load(R.color.transparent).into((ImageView) view);
            }
        }
    }

    // Moves the checker one die at a time until all dice marked for the target are used
    private void moveCheckerStep(BoardHighlighter checker, int from, int target) {
        pickTargetHint.setAlpha(0.0F);
        pickTargetHint.clearAnimation();
        int destination = 1000;
        // Bear-off target: each call plays the next mark of bearOffMarks, landing on a point while
        // pips fall short of the edge and on the tray otherwise. Example: player 0 on point 4 with
        // marks 1, 2 and dice 2 and 5 goes to 2, then to 1000 because 2 - 5 is below 0.
        if (target >= 1000) {
            for (int i = 0; i < 4; i++) {
                int[] marks = bearOffMarks[target - 1000];
                int mark = marks[i];
                if (mark > 0) {
                    int value = dice[mark - 1];
                    // Flipping the sign marks the die as played, and clearing the mark lets the
                    // next call pick the following die.
                    dice[mark - 1] *= -1;
                    marks[i] = 0;
                    int next;
                    if (target == 1000) {
                        next = from - value;
                    } else {
                        next = from + value;
                    }
                    if (next >= 0) {
                        if (next > 23) {
                            destination = 1001;
                        } else {
                            destination = next;
                        }
                    }
                    int stepTo = destination;
                    // The next step starts only from the finished animation, through trackTask, so
                    // a reset cancels the rest of the move.
                    animateMove(checker, from, destination, trackTask(new Runnable() {
                        @Override
                        public void run() {
                            moveCheckerStep(checker, stepTo, target);
                        }
                    }));
                    return;
                }
            }
        } else {
            for (int i = 0; i < 4; i++) {
                int[] marks = targetMarks[target];
                int mark = marks[i];
                if (mark > 0) {
                    int value = dice[mark - 1];
                    dice[mark - 1] *= -1;
                    marks[i] = 0;
                    int next;
                    // Direction comes from the target: below from means player 0 moving down, and
                    // the bars fit because 24 is above every point and -1 below. Example: from 13
                    // to 8 with marks 2, 1 and dice 3 and 2 goes to 11 with the 2, then to 8 with
                    // the 3.
                    if (target < from) {
                        next = from - value;
                    } else {
                        next = from + value;
                    }
                    animateMove(checker, from, next, trackTask(new Runnable() {
                        @Override
                        public void run() {
                            moveCheckerStep(checker, next, target);
                        }
                    }));
                    return;
                }
            }
        }
        // Every mark has been played, so the move is complete.
        selectedPoint = -2;
        if (target >= 1000) {
            SoundManager.getInstance(this).playScore();
            // A borne-off checker's board view is swapped for a flat tray view placed in the next
            // tray slot; animateMove already added it to borneOffCheckers.
            mainLayout.removeView(checker.boardView);
            View view = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.home_checker, null);
            view.setLayoutParams(new RelativeLayout.LayoutParams((int) (screenWidth * 0.062F),
                    (int) (boardHeight * 0.019144513F)));
            Pair pair = engine.xy(1000, borneOffCheckers[checker.owner].size() - 1, checker.owner, checkerSize, 0.0F, 0.0F);
            view.setX(pair.getX());
            view.setY(pair.getY());
            AssetImageLoader.loadInto(this, players[turn].color == 0 ? "tmJerX7hwh" : "grm2WB8c6U", (ImageView) view);
            mainLayout.addView(view);
            checker.boardView = view;
        }
        checkBoardConsistency();
        for (int i = 0; i < 2; i++) {
            Player player = players[i];
            if (player.isAi) {
                player.agent.setBoard(buildBoardState(i));
                players[i].agent.setDice(dice);
            }
        }
        // allCheckersHome is true only when the mover has nothing left on the bar or any point,
        // meaning every one of its checkers is off.
        if (allCheckersHome()) {
            players[turn].score += getWinPoints();
            showGameOverDialog();
            return;
        }
        for (int i = 0; i < 2; i++) {
            Player player = players[i];
            if (player.isAi) {
                player.agent.setBoard(buildBoardState(i));
            }
        }
        // Played dice switch to the played face, and remaining counts those still to play.
        int remaining = 0;
        for (int i = 0; i < 4; i++) {
            int value = dice[i];
            if (value < 0) {
                AssetImageLoader.loadInto(this, getPlayedDieFaceKey(-value), diceViews[i]);
            } else if (value > 0) {
                remaining++;
            }
        }
        // Dice left: the state is saved, then an AI picks its next single-die move or the human's
        // movable checkers are marked again.
        if (remaining > 0) {
            saveGame();
            for (int i = 0; i < 2; i++) {
                Player player = players[i];
                if (player.isAi) {
                    player.agent.setDice(dice);
                }
            }
            if (players[turn].isAi) {
                chooseMovableChecker();
                return;
            }
            checkMovesAvailable();
            return;
        }
        // Hint stage 1 ends after a human's first complete turn.
        if (!players[turn].isAi && firstTimeState == 1) {
            firstTimeState = 2;
            AppPreferences.get(this).putInt("first_time", firstTimeState).apply();
        }
        // The turn passes after 400 ms; switchTurn saves the state for the next roll.
        postDelayedTask(() -> switchTurn(), 400);
    }

    /**
     * Slides the cube to the spot engine.dxy gives for cubeSide and posts onEnd endDelay ms after
     * the slide. ObjectAnimator.cancel also fires onAnimationEnd, so the cancelled flag, kept in a
     * one-element array so the inner classes can set and read it, stops a cancelled slide from
     * posting onEnd.
     */
    private void animateCubeTo(int startDelay, int duration, int endDelay, Runnable onEnd) {
        boolean[] cancelled = {false};
        bringToFront(doublingCube);
        Pair pair = engine.dxy(cubeSide);
        PropertyValuesHolder holderX = PropertyValuesHolder.ofFloat("x", pair.getX());
        PropertyValuesHolder holderY = PropertyValuesHolder.ofFloat("y", pair.getY());
        ArrayList<PropertyValuesHolder> holders = new ArrayList<>();
        holders.add(holderX);
        holders.add(holderY);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(doublingCube,
                holders.toArray(new PropertyValuesHolder[holders.size()]));
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled[0]) {
                    return;
                }
                try {
                    if (onEnd != null) {
                        postDelayedTask(onEnd, endDelay);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        synchronized (animating) {
            animating.add(new Cancelable() {
                @Override
                public void cancel() {
                    cancelled[0] = true;
                    animator.cancel();
                }
            });
        }
    }

    /**
     * Same cases as getStatusIconName, playing a sound instead of picking an icon.
     */
    private void playResultSound() {
        if (players[0].isAi == players[1].isAi) {
            SoundManager.getInstance(this).playYes();
        } else {
            Player current = players[turn];
            if (current.isAi) {
                if (current.score >= maxScore) {
                    SoundManager.getInstance(this).playLose();
                } else {
                    SoundManager.getInstance(this).playNo();
                }
            } else {
                SoundManager.getInstance(this).playWin();
            }
        }
    }

    /**
     * True only when the current player has no checker on the bar or any point, so every one of
     * its checkers has been borne off.
     */
    private boolean allCheckersHome() {
        if (!barCheckers[turn].isEmpty()) {
            return false;
        }
        for (int i = 0; i < 24; i++) {
            if (!checkersOnPoints[i].isEmpty() && checkersOnPoints[i].get(0).owner == turn) {
                return false;
            }
        }
        return true;
    }

    /**
     * Click areas are rebuilt for every new or loaded board, so the old ones must leave the layout
     * first.
     */
    private void removeClickAreas() {
        for (View view : clickAreas) {
            mainLayout.removeView(view);
        }
        clickAreas.clear();
    }

    /**
     * Highlights are rebuilt for every new or loaded board; the old views leave the layout and the
     * lists first so list indices keep matching point numbers.
     */
    private void removePointHighlights() {
        for (View view : pointHighlightViews) {
            mainLayout.removeView(view);
        }
        pointHighlightViews.clear();
        for (View view : homeHighlightViews) {
            mainLayout.removeView(view);
        }
        homeHighlightViews.clear();
    }

    /**
     * Mini dice are redrawn per selection, so the old set leaves the layout and the list before a
     * new one is drawn.
     */
    private void removeMiniDice() {
        for (View view : miniDiceViews) {
            mainLayout.removeView(view);
        }
        miniDiceViews.clear();
    }

    /**
     * Tasks and animations are cancelled before the lists are emptied, so no pending step acts on
     * a checker that is gone. Dice, target highlights, mini dice, click areas and all checker
     * views go; the highlight views themselves stay, and callers rebuild them.
     */
    private void resetBoard() {
        cancelPendingTasks();
        cancelAnimations();
        diceAnimView1.stopRolling();
        diceAnimView2.stopRolling();
        removeMiniDice();
        hideHighlights();
        removeClickAreas();
        for (int i = 0; i < 4; i++) {
            dice[i] = 0;
            diceViews[i].setVisibility(View.GONE);
        }
        for (int i = 0; i < 2; i++) {
            for (BoardHighlighter checker : barCheckers[i]) {
                checker.cancelAll();
                mainLayout.removeView(checker.boardView);
            }
            for (BoardHighlighter checker : borneOffCheckers[i]) {
                checker.cancelAll();
                mainLayout.removeView(checker.boardView);
            }
            barCheckers[i].clear();
            borneOffCheckers[i].clear();
        }
        for (int i = 0; i < 24; i++) {
            for (BoardHighlighter checker : checkersOnPoints[i]) {
                checker.cancelAll();
                mainLayout.removeView(checker.boardView);
            }
            checkersOnPoints[i].clear();
        }
    }

    /**
     * Uniform 1..6 from a new Random each call.
     */
    public static int rollDie() {
        return new Random().nextInt(6) + 1;
    }

    /**
     * Both the data folder and the save file must exist.
     */
    public boolean hasSavedGame() {
        if (!GameFiles.getDataDir(this).exists()) {
            return false;
        }
        return GameFiles.getSaveFile(this).exists();
    }

    /**
     * Overwrites the save with the full state from buildSaveJson. It runs after each roll, each
     * step that leaves dice, each turn change after the opening roll and each cube change, so a
     * relaunch resumes from the last of these. Errors are printed and play goes on unsaved.
     */
    public void saveGame() {
        try {
            File dir = GameFiles.getDataDir(this);
            if (!dir.exists()) {
                // mkdir creates only the last level of the folder path.
                dir.mkdir();
            }
            File saveFile = GameFiles.getSaveFile(this);
            PrintWriter writer = new PrintWriter(new FileOutputStream(saveFile));
            writer.write(buildSaveJson().toString());
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps runnable so cancelPendingTasks can cancel it; every delayed step and animation
     * callback of the game goes through here.
     */
    public CancelableRunnable trackTask(Runnable runnable) {
        CancelableRunnable task = new CancelableRunnable() {
            @Override
            protected void execute() {
                runnable.run();
            }
        };
        synchronized (pendingTasks) {
            pendingTasks.add(task);
            return task;
        }
    }

    // Marks the checkers the human player can move, or passes the turn when none can
    void checkMovesAvailable() {
        boolean barEmpty = barCheckers[turn].isEmpty();
        // The tests match computeLegalSources, but here the top checker of each movable stack gets
        // its inner mark; break found skips the no-move branch as soon as anything was marked.
        found: {
            if (!barEmpty) {
                if (turn == 0) {
                    int die1 = dice[0];
                    boolean move1 = die1 > 0 && 24 - die1 >= 0 && (checkersOnPoints[24 - die1].isEmpty()
                            || checkersOnPoints[24 - dice[0]].get(0).owner == turn
                            || checkersOnPoints[24 - dice[0]].size() == 1);
                    int die2 = dice[1];
                    boolean move2 = die2 > 0 && 24 - die2 >= 0 && (checkersOnPoints[24 - die2].isEmpty()
                            || checkersOnPoints[24 - dice[1]].get(0).owner == turn
                            || checkersOnPoints[24 - dice[1]].size() == 1);
                    int die3 = dice[2];
                    boolean move3 = die3 > 0 && 24 - die3 >= 0 && (checkersOnPoints[24 - die3].isEmpty()
                            || checkersOnPoints[24 - dice[2]].get(0).owner == turn
                            || checkersOnPoints[24 - dice[2]].size() == 1);
                    int die4 = dice[3];
                    boolean move4 = die4 > 0 && 24 - die4 >= 0 && (checkersOnPoints[24 - die4].isEmpty()
                            || checkersOnPoints[24 - dice[3]].get(0).owner == turn
                            || checkersOnPoints[24 - dice[3]].size() == 1);
                    if (move1 || move2 || move3 || move4) {
                        List<BoardHighlighter> list = barCheckers[turn];
                        list.get(list.size() - 1).showInnerHighlight();
                        break found;
                    }
                } else {
                    int die1 = dice[0];
                    boolean move1 = die1 > 0 && die1 - 1 <= 23 && (checkersOnPoints[die1 - 1].isEmpty()
                            || checkersOnPoints[dice[0] - 1].get(0).owner == turn
                            || checkersOnPoints[dice[0] - 1].size() == 1);
                    int die2 = dice[1];
                    boolean move2 = die2 > 0 && die2 - 1 <= 23 && (checkersOnPoints[die2 - 1].isEmpty()
                            || checkersOnPoints[dice[1] - 1].get(0).owner == turn
                            || checkersOnPoints[dice[1] - 1].size() == 1);
                    int die3 = dice[2];
                    boolean move3 = die3 > 0 && die3 - 1 <= 23 && (checkersOnPoints[die3 - 1].isEmpty()
                            || checkersOnPoints[dice[2] - 1].get(0).owner == turn
                            || checkersOnPoints[dice[2] - 1].size() == 1);
                    int die4 = dice[3];
                    boolean move4 = die4 > 0 && die4 - 1 <= 23 && (checkersOnPoints[die4 - 1].isEmpty()
                            || checkersOnPoints[dice[3] - 1].get(0).owner == turn
                            || checkersOnPoints[dice[3] - 1].size() == 1);
                    if (move1 || move2 || move3 || move4) {
                        List<BoardHighlighter> list = barCheckers[turn];
                        list.get(list.size() - 1).showInnerHighlight();
                        break found;
                    }
                }
            } else {
                boolean marked = false;
                if (turn == 0) {
                    for (int p = 0; p < 24; p++) {
                        List<BoardHighlighter> list = checkersOnPoints[p];
                        if (!list.isEmpty() && list.get(0).owner == turn) {
                            int die1 = dice[0];
                            boolean move1 = die1 > 0 && p - die1 >= 0 && (checkersOnPoints[p - die1].isEmpty()
                                    || checkersOnPoints[p - dice[0]].get(0).owner == turn
                                    || checkersOnPoints[p - dice[0]].size() == 1);
                            int die2 = dice[1];
                            boolean move2 = die2 > 0 && p - die2 >= 0 && (checkersOnPoints[p - die2].isEmpty()
                                    || checkersOnPoints[p - dice[1]].get(0).owner == turn
                                    || checkersOnPoints[p - dice[1]].size() == 1);
                            int die3 = dice[2];
                            boolean move3 = die3 > 0 && p - die3 >= 0 && (checkersOnPoints[p - die3].isEmpty()
                                    || checkersOnPoints[p - dice[2]].get(0).owner == turn
                                    || checkersOnPoints[p - dice[2]].size() == 1);
                            int die4 = dice[3];
                            boolean move4 = die4 > 0 && p - die4 >= 0 && (checkersOnPoints[p - die4].isEmpty()
                                    || checkersOnPoints[p - dice[3]].get(0).owner == turn
                                    || checkersOnPoints[p - dice[3]].size() == 1);
                            if (move1 || move2 || move3 || move4) {
                                list.get(list.size() - 1).showInnerHighlight();
                                marked = true;
                            }
                        }
                    }
                } else {
                    for (int p = 0; p < 24; p++) {
                        List<BoardHighlighter> list = checkersOnPoints[p];
                        if (!list.isEmpty() && list.get(0).owner == turn) {
                            int die1 = dice[0];
                            boolean move1 = die1 > 0 && p + die1 <= 23 && (checkersOnPoints[die1 + p].isEmpty()
                                    || checkersOnPoints[dice[0] + p].get(0).owner == turn
                                    || checkersOnPoints[dice[0] + p].size() == 1);
                            int die2 = dice[1];
                            boolean move2 = die2 > 0 && p + die2 <= 23 && (checkersOnPoints[die2 + p].isEmpty()
                                    || checkersOnPoints[dice[1] + p].get(0).owner == turn
                                    || checkersOnPoints[dice[1] + p].size() == 1);
                            int die3 = dice[2];
                            boolean move3 = die3 > 0 && p + die3 <= 23 && (checkersOnPoints[die3 + p].isEmpty()
                                    || checkersOnPoints[dice[2] + p].get(0).owner == turn
                                    || checkersOnPoints[dice[2] + p].size() == 1);
                            int die4 = dice[3];
                            boolean move4 = die4 > 0 && p + die4 <= 23 && (checkersOnPoints[die4 + p].isEmpty()
                                    || checkersOnPoints[dice[3] + p].get(0).owner == turn
                                    || checkersOnPoints[dice[3] + p].size() == 1);
                            if (move1 || move2 || move3 || move4) {
                                list.get(list.size() - 1).showInnerHighlight();
                                marked = true;
                            }
                        }
                    }
                }
                if (canBearOff(turn)) {
                    int farthest = findOutermostChecker(turn);
                    if (turn == 0) {
                        for (int p = 0; p < 6; p++) {
                            if (!checkersOnPoints[p].isEmpty() && checkersOnPoints[p].get(0).owner == turn) {
                                int die1 = dice[0];
                                boolean bear1 = die1 > 0 && p == farthest ? die1 > p : die1 == p + 1;
                                int die2 = dice[1];
                                boolean bear2 = die2 > 0 && p == farthest ? die2 > p : die2 == p + 1;
                                int die3 = dice[2];
                                boolean bear3 = die3 > 0 && p == farthest ? die3 > p : die3 == p + 1;
                                int die4 = dice[3];
                                if (bear1 || bear2 || bear3
                                        || (die4 > 0 && p == farthest ? die4 > p : die4 == p + 1)) {
                                    List<BoardHighlighter> list = checkersOnPoints[p];
                                    list.get(list.size() - 1).showInnerHighlight();
                                    marked = true;
                                }
                            }
                        }
                    } else {
                        for (int p = 23; p >= 18; p--) {
                            if (!checkersOnPoints[p].isEmpty() && checkersOnPoints[p].get(0).owner == turn) {
                                int die1 = dice[0];
                                boolean bear1 = die1 > 0 && p == farthest ? die1 > 23 - p : die1 == 24 - p;
                                int die2 = dice[1];
                                boolean bear2 = die2 > 0 && p == farthest ? die2 > 23 - p : die2 == 24 - p;
                                int die3 = dice[2];
                                boolean bear3 = die3 > 0 && p == farthest ? die3 > 23 - p : die3 == 24 - p;
                                int die4 = dice[3];
                                if (bear1 || bear2 || bear3
                                        || (die4 > 0 && p == farthest ? die4 > 23 - p : die4 == 24 - p)) {
                                    List<BoardHighlighter> list = checkersOnPoints[p];
                                    list.get(list.size() - 1).showInnerHighlight();
                                    marked = true;
                                }
                            }
                        }
                    }
                }
                if (marked) {
                    break found;
                }
            }
            // Nothing playable: unplayed dice stay positive until switchTurn handles them, and the
            // turn passes after 1000 ms.
            if (showToasts) {
                Toast.makeText(this, Strings.getText(Strings.Key.no_moves), Toast.LENGTH_SHORT).show();
            }
            postDelayedTask(() -> switchTurn(), 1000);
            return;
        }
        // In hint stage 1 the pick-checker hint then points at the marked checkers.
        if (firstTimeState == 1 && highlightEnabled) {
            showThirdHint();
        }
    }

    /**
     * Synchronized on the list itself, the same lock under which the animation code adds hooks.
     */
    void cancelAnimations() {
        synchronized (animating) {
            for (Cancelable cancellable : animating) {
                cancellable.cancel();
            }
            animating.clear();
        }
    }

    /**
     * Synchronized on the list itself, the same lock trackTask adds under.
     */
    void cancelPendingTasks() {
        synchronized (pendingTasks) {
            for (CancelableRunnable task : pendingTasks) {
                task.cancel();
            }
            pendingTasks.clear();
        }
    }

    /**
     * Selects the top checker of a point or bar, but only if checkMovesAvailable marked it
     * movable; tray codes and empty stacks are ignored. Selecting shows the outer mark, the legal
     * targets and the dice that lead to each.
     */
    void selectChecker(int point) {
        if (point >= 1000) {
            return;
        }
        if (point != -1 && point != 24) {
            if (checkersOnPoints[point].isEmpty()) {
                return;
            }
            List<BoardHighlighter> list = checkersOnPoints[point];
            BoardHighlighter checker = list.get(list.size() - 1);
            if (checker.innerHighlighted) {
                for (List<BoardHighlighter> points : checkersOnPoints) {
                    for (BoardHighlighter other : points) {
                        if (other.innerHighlighted) {
                            // Only the view is hidden; the innerHighlighted flag, which
                            // cancelSelection reads to put the marks back, is not changed here.
                            other.boardView.findViewById(R.id.highlight_i).setVisibility(View.GONE);
                        }
                        other.hideOuterHighlight();
                    }
                }
                selectedPoint = point;
                checker.showOuterHighlight();
                showTargetHighlights();
                drawDice();
                SoundManager.getInstance(this).playClickCheck();
            }
            return;
        }
        if (barCheckers[point == 24 ? 0 : 1].isEmpty()) {
            return;
        }
        List<BoardHighlighter> bar = barCheckers[point == 24 ? 0 : 1];
        BoardHighlighter checker = bar.get(bar.size() - 1);
        if (checker.innerHighlighted) {
            selectedPoint = point;
            checker.showOuterHighlight();
            showTargetHighlights();
            drawDice();
            SoundManager.getInstance(this).playClickCheck();
        }
    }

    /**
     * Errors are ignored; a missing folder means there is nothing to delete.
     */
    public void deleteSavedGame() {
        try {
            if (!GameFiles.getDataDir(this).exists()) {
                return;
            }
            GameFiles.getSaveFile(this).delete();
        } catch (Exception e) {
        }
    }

    /**
     * One-time setup after assets load: finds the views, styles hints and buttons, computes board
     * geometry from the display, creates the checker lists and dice animation views, and gives
     * engine the geometry. The checker lists are created here, so no game may be started or loaded
     * before this runs.
     */
    void setupViews() {
        boardFrame = findViewById(R.id.board_frame);
        opName = findViewById(R.id.op_name);
        opScoreNum = findViewById(R.id.op_score_num);
        myName = findViewById(R.id.my_name);
        myScoreNum = findViewById(R.id.my_score_num);
        mainLayout = findViewById(R.id.main_layout);
        rollButton = findViewById(R.id.roll_dice);
        doubleBtn = findViewById(R.id.double_score);
        diceViews[0] = findViewById(R.id.dice1);
        diceViews[1] = findViewById(R.id.dice2);
        diceViews[2] = findViewById(R.id.dice3);
        diceViews[3] = findViewById(R.id.dice4);
        myNameHi = findViewById(R.id.my_name_hi);
        opNameHi = findViewById(R.id.op_name_hi);
        myCheckerImage = findViewById(R.id.my_checker);
        opCheckerImage = findViewById(R.id.op_checker);
        doublingCube = findViewById(R.id.doubling_cube);
        rollHint = findViewById(R.id.h1);
        openingRollHint = findViewById(R.id.h2);
        pickCheckerHint = findViewById(R.id.h3);
        pickTargetHint = findViewById(R.id.h4);
        menu = findViewById(R.id.menu);
        menubar = findViewById(R.id.menubar);
        menus = findViewById(R.id.menus);
        // Background pattern, tiled across the layout and darkened by drawing translucent black
        // over it.
        AssetImageLoader.loadWithCallback(this, "WiFaaGfOHa", Dimens.dp(50), Dimens.dp(50), null,
                new DrawableCallback() {
                    @Override
                    public void onDrawable(Drawable drawable) {
                        if (drawable != null) {
                            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                            Shader.TileMode mode = Shader.TileMode.REPEAT;
                            bitmapDrawable.setTileModeXY(mode, mode);
                            bitmapDrawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#20000000"),
                                    PorterDuff.Mode.SRC_OVER));
                            mainLayout.setBackgroundDrawable(bitmapDrawable);
                        }
                    }
                });
        rollHint.setText(Strings.getText(Strings.Key.h1));
        ViewUtils.setTextSize(rollHint, 18);
        ViewUtils.setPaddingLeft(rollHint, 20);
        ViewUtils.setVerticalPadding(rollHint, 10);
        rollHint.setArrowHeight(Dimens.dpToPx(10));
        rollHint.setArrowWidth(Dimens.dpToPx(20));
        rollHint.setBorderWidth(Dimens.dpToPx(2));
        rollHint.setCornerRadius(Dimens.dpToPx(4));
        rollHint.setFillPadding(0.0F);
        rollHint.setTypeface(FontHolder.getYekan());
        openingRollHint.setText(Strings.getText(Strings.Key.h2));
        ViewUtils.setTextSize(openingRollHint, 18);
        ViewUtils.setPaddingRight(openingRollHint, 20);
        ViewUtils.setVerticalPadding(openingRollHint, 10);
        openingRollHint.setArrowHeight(Dimens.dpToPx(10));
        openingRollHint.setArrowWidth(Dimens.dpToPx(20));
        openingRollHint.setBorderWidth(Dimens.dpToPx(2));
        openingRollHint.setCornerRadius(Dimens.dpToPx(4));
        openingRollHint.setFillPadding(0.0F);
        openingRollHint.setTypeface(FontHolder.getYekan());
        pickCheckerHint.setText(Strings.getText(Strings.Key.h3));
        ViewUtils.setTextSize(pickCheckerHint, 18);
        ViewUtils.setPaddingRight(pickCheckerHint, 20);
        ViewUtils.setVerticalPadding(pickCheckerHint, 10);
        pickCheckerHint.setArrowHeight(Dimens.dpToPx(10));
        pickCheckerHint.setArrowWidth(Dimens.dpToPx(20));
        pickCheckerHint.setBorderWidth(Dimens.dpToPx(1));
        pickCheckerHint.setCornerRadius(Dimens.dpToPx(4));
        pickCheckerHint.setFillPadding(0.0F);
        pickCheckerHint.setTypeface(FontHolder.getYekan());
        pickTargetHint.setText(Strings.getText(Strings.Key.h4));
        ViewUtils.setTextSize(pickTargetHint, 18);
        ViewUtils.setPaddingRight(pickTargetHint, 20);
        ViewUtils.setVerticalPadding(pickTargetHint, 10);
        pickTargetHint.setArrowHeight(Dimens.dpToPx(10));
        pickTargetHint.setArrowWidth(Dimens.dpToPx(20));
        pickTargetHint.setBorderWidth(Dimens.dpToPx(1));
        pickTargetHint.setCornerRadius(Dimens.dpToPx(4));
        pickTargetHint.setFillPadding(0.0F);
        pickTargetHint.setTypeface(FontHolder.getYekan());
        // Hint animations shared by the hint methods.
        slideLeftRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_left_right);
        slideUpDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_down);
        handler = new Handler();
        AssetImageLoader.loadInto(this, "pCtUudMrJa", boardFrame);
        AssetImageLoader.loadInto(this, "MIWlmauRDR", myNameHi);
        AssetImageLoader.loadInto(this, "MIWlmauRDR", opNameHi);
        // Full display size; the board fills the height left below the 52 dp toolbar.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        toolbarHeight = Dimens.dpToPx(52);
        ViewUtils.setHeight(menubar, 52);
        menubar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        ViewUtils.setMarginStart(menus, 16, View.LAYOUT_DIRECTION_RTL);
        ViewUtils.setWidth(menus, 300);
        opName.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getBkoodb());
        ViewUtils.setTextSize(opName, 18);
        ViewUtils.setMarginStart(opName, 32, View.LAYOUT_DIRECTION_RTL);
        opScoreNum.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getBkoodb());
        ViewUtils.setTextSize(opScoreNum, 10);
        ViewUtils.setMinHeight(opScoreNum, 22);
        opScoreNum.setTextColor(UiUtils.toArgb(1.0F, 1.0F, 1.0F, 0.8F));
        ViewUtils.setSize(opNameHi, 24);
        ViewUtils.setMarginStart(opNameHi, 6, View.LAYOUT_DIRECTION_RTL);
        ViewUtils.setSize(opCheckerImage, 18);
        ViewUtils.setMarginStart(opCheckerImage, 9, View.LAYOUT_DIRECTION_RTL);
        myName.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getBkoodb());
        ViewUtils.setTextSize(myName, 18);
        ViewUtils.setMarginEnd(myName, 16, View.LAYOUT_DIRECTION_RTL);
        myScoreNum.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoMedium() : FontHolder.getBkoodb());
        ViewUtils.setTextSize(myScoreNum, 10);
        ViewUtils.setMinHeight(myScoreNum, 22);
        myScoreNum.setTextColor(UiUtils.toArgb(1.0F, 1.0F, 1.0F, 0.8F));
        ViewUtils.setSize(myNameHi, 24);
        ViewUtils.setMarginStart(myNameHi, 6, View.LAYOUT_DIRECTION_RTL);
        ViewUtils.setSize(myCheckerImage, 18);
        ViewUtils.setMarginStart(myCheckerImage, 9, View.LAYOUT_DIRECTION_RTL);
        menu.setSoundEffectsEnabled(false);
        ViewUtils.setMarginEnd(menu, 8, View.LAYOUT_DIRECTION_RTL);
        ViewUtils.setSize(menu, 41);
        AssetImageLoader.loadAsset(this, "OqJnjLUBKs", new DrawableCallback() {
            @Override
            public void onDrawable(Drawable drawable) {
                if (drawable != null) {
                    menu.setImageDrawable(DrawableFactory.pressableIcon(GameActivity.this, drawable,
                            Color.parseColor("#30FFFFFF"), Dimens.dp(5)));
                }
            }
        });
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu is ignored until assets are loaded.
                if (!AssetLoader.INSTANCE.isLoaded()) {
                    return;
                }
                SoundManager.getInstance(GameActivity.this).playClickCheck();
                new MenuDialog(GameActivity.this, new MainMenuListener() {
                    @Override
                    public void onMenuItemSelected(MainMenuListener.MenuItem item, Bundle bundle) {
                        // New game: the dialog's settings replace the current ones and a fresh
                        // match starts, with scores at 0 as setupPlayers makes new players.
                        if (item == MainMenuListener.MenuItem.NEW_GAME) {
                            color = bundle.getInt("color", 0);
                            reverse = bundle.getBoolean("reverse", false);
                            maxScore = bundle.getInt("maxScore", 5);
                            level = bundle.getInt("level", 1);
                            twoPlayers = bundle.getBoolean("two_players", false);
                            setupPlayers();
                            startNewGame();
                        } else if (item == MainMenuListener.MenuItem.SETTINGS) {
                            boolean autoDiceChanged = bundle.getBoolean("autoDice", false);
                            boolean highlightChanged = bundle.getBoolean("highlight", false);
                            // Nothing is rebuilt unless one of the two settings actually changed.
                            if (autoDiceChanged || highlightChanged) {
                                loadPreferences();
                                // Rebuilding from the save redraws highlights and checker views
                                // with the new settings; without a usable save a new game starts.
                                if (!loadGame(false)) {
                                    setupPlayers();
                                    startNewGame();
                                }
                            }
                        } else {
                            Intent intent;
                            // Hosting or joining opens MultiplayerActivity and ends this screen;
                            // hosting passes the match settings and first closes any open
                            // connection. Other menu items do nothing here.
                            if (item == MainMenuListener.MenuItem.HOST_GAME) {
                                intent = new Intent(GameActivity.this, MultiplayerActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                intent.putExtra("server", true);
                                intent.putExtra("color", bundle.getInt("color", 0));
                                intent.putExtra("reverse", bundle.getBoolean("reverse", false));
                                intent.putExtra("maxScore", bundle.getInt("maxScore", 5));
                                intent.putExtra("name", bundle.getString("name", ""));
                                if (ConnectionManager.get(GameActivity.this) != null) {
                                    ConnectionManager.close(GameActivity.this);
                                }
                            } else {
                                if (item != MainMenuListener.MenuItem.JOIN_GAME) {
                                    return;
                                }
                                intent = new Intent(GameActivity.this, MultiplayerActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                intent.putExtra("server", false);
                            }
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                        }
                    }
                }).show();
            }
        });
        // Board geometry as fractions of the screen, several against a 1602-wide reference: on a
        // 1602 px screen leftHalfPointsX is 196.584, rightHalfPointsX 886, pointsSpace about 103.8
        // and checkerSize about 102.
        int board = (int) (screenHeight - toolbarHeight);
        boardHeight = board;
        int width = screenWidth;
        pointsLeftMargin = width * 196.584F / 1602.0F;
        pointsLeftMargin2 = width * 887.508F / 1602.0F;
        leftHalfPointsX = width * 196.584F / 1602.0F;
        rightHalfPointsX = width * 886.0F / 1602.0F;
        pointsTopMargin = board * 0.0177184F;
        pointsBottomMargin = board * 0.02229F;
        topFrameHeight = board * 0.0177184F;
        bottomFrameHeight = board * 0.02229F;
        pointsSpace = width * 0.064798F;
        pointSize = board * 0.358019F;
        cubeSize = width * 0.068F;
        boardTop = toolbarHeight;
        checkerSize = width * 0.063654F;
        // The checker image is 95% of the checker cell and the inner highlight 85% of the image.
        checkerImageSize = checkerSize * 0.95F;
        highlightSize = checkerImageSize * 0.85F;
        RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) boardFrame.getLayoutParams();
        frameParams.width = screenWidth;
        frameParams.height = boardHeight;
        boardFrame.setLayoutParams(frameParams);
        boardFrame.setY(boardTop);
        // The frame has no tag, so a tap on it reaches the click handler as an empty tap.
        boardFrame.setOnClickListener(checkerClickListener);
        boardFrame.setSoundEffectsEnabled(false);
        // Hint stage read before any roll can advance it.
        firstTimeState = AppPreferences.get(this).getInt("first_time", 0);
        // Lists for points, bars and trays must exist before any game is started or loaded.
        for (int i = 0; i < 24; i++) {
            checkersOnPoints[i] = new ArrayList<>();
        }
        barCheckers[0] = new ArrayList<>();
        barCheckers[1] = new ArrayList<>();
        borneOffCheckers[0] = new ArrayList<>();
        borneOffCheckers[1] = new ArrayList<>();
        rollButton.setText(Strings.getText(Strings.Key.roll_dice));
        rollButton.setTextColor(Color.parseColor("#212121"));
        rollButton.setBackground(DrawableFactory.roundedButton(Color.parseColor("#e9e3cd"), Color.parseColor("#a0e9e3cd"),
                Dimens.dpToPx(10), Color.TRANSPARENT, Dimens.dp(1), Color.WHITE));
        ViewUtils.setHeight(rollButton, 46.85F);
        ViewUtils.setWidth(rollButton, 140);
        ViewUtils.setTextSize(rollButton, 18);
        ViewUtils.setVerticalPadding(rollButton, 0);
        rollButton.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoBold() : FontHolder.getShabnamBold());
        rollButton.setX(screenWidth * 0.715404F - rollButton.getLayoutParams().width / 2.0F);
        rollButton.setY(boardTop + boardHeight / 2.0F - rollButton.getLayoutParams().height / 2.0F);
        rollButton.setSoundEffectsEnabled(false);
        rollButton.setVisibility(View.INVISIBLE);
        rollButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rollDiceClicked(view);
            }
        });
        doubleBtn.setText(Strings.getText(Strings.Key.double_drop));
        doubleBtn.setBackground(DrawableFactory.roundedButton(Color.parseColor("#b70000"), Color.parseColor("#a0b70000"),
                Dimens.dpToPx(10), Color.TRANSPARENT, Dimens.dp(1), Color.parseColor("#ffb70000")));
        ViewUtils.setHeight(doubleBtn, 46.85F);
        ViewUtils.setWidth(doubleBtn, 140);
        ViewUtils.setTextSize(doubleBtn, 18);
        ViewUtils.setElevation(doubleBtn, 0.0F);
        doubleBtn.setTextColor(Color.WHITE);
        doubleBtn.setTypeface(Strings.isPersian == 0 ? FontHolder.getRobotoBold() : FontHolder.getShabnamBold());
        doubleBtn.setX(screenWidth * 0.28411F - doubleBtn.getLayoutParams().width / 2.0F);
        doubleBtn.setY(boardTop + boardHeight / 2.0F - doubleBtn.getLayoutParams().height / 2.0F);
        doubleBtn.setSoundEffectsEnabled(false);
        doubleBtn.setVisibility(View.INVISIBLE);
        doubleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doublingCubeClicked(view);
            }
        });
        // Hint sizes are only known after layout, so the hints are positioned in posted runnables.
        rollHint.post(new Runnable() {
            @Override
            public void run() {
                rollHint.setX(screenWidth * 0.28411F - rollHint.getWidth() / 2.0F);
                rollHint.setY(rollButton.getY() + rollButton.getLayoutParams().height / 2.0F - rollHint.getHeight() / 2.0F);
            }
        });
        pickCheckerHint.post(new Runnable() {
            @Override
            public void run() {
                pickCheckerHint.setY(boardTop + boardHeight / 2 - pickCheckerHint.getHeight() / 2);
            }
        });
        pickTargetHint.post(new Runnable() {
            @Override
            public void run() {
                pickTargetHint.setY(boardTop + boardHeight / 2 - pickTargetHint.getHeight() / 2);
            }
        });
        // Each die is 6% of the screen width, four in a row centred at 71.529% of the width, the
        // same centre layoutDiceViews uses.
        int diceSize = (int) (screenWidth * 0.06F);
        int totalDiceWidth = diceSize * 4;
        for (int i = 0; i < 4; i++) {
            RelativeLayout.LayoutParams diceParams = (RelativeLayout.LayoutParams) diceViews[i].getLayoutParams();
            diceParams.width = diceSize;
            diceParams.height = diceSize;
            diceViews[i].setLayoutParams(diceParams);
            diceViews[i].setX(screenWidth * 0.71529F - totalDiceWidth / 2.0F + i * diceSize);
            diceViews[i].setY(boardTop + boardHeight / 2.0F - diceParams.height / 2.0F);
        }
        // The rolling animations sit where dice 0 and 1 show for a normal roll, just left and
        // right of that centre.
        diceAnimView1 = new DiceView(this, diceSize, 0);
        diceAnimView1.setFrameDelay(50L);
        mainLayout.addView(diceAnimView1);
        RelativeLayout.LayoutParams firstDiceParams = (RelativeLayout.LayoutParams) diceAnimView1.getLayoutParams();
        firstDiceParams.width = diceSize;
        firstDiceParams.height = diceSize;
        diceAnimView1.setLayoutParams(firstDiceParams);
        float diceCenter = screenWidth * 0.71529F;
        float diceWidth = diceSize;
        diceAnimView1.setX(diceCenter - diceWidth);
        diceAnimView1.setY(diceViews[0].getY());
        diceAnimView1.setVisibility(View.INVISIBLE);
        diceAnimView2 = new DiceView(this, diceSize, 0);
        diceAnimView2.setFrameDelay(50L);
        mainLayout.addView(diceAnimView2);
        RelativeLayout.LayoutParams secondDiceParams = (RelativeLayout.LayoutParams) diceAnimView2.getLayoutParams();
        secondDiceParams.width = diceSize;
        secondDiceParams.height = diceSize;
        diceAnimView2.setLayoutParams(secondDiceParams);
        diceAnimView2.setX(diceCenter);
        diceAnimView2.setY(diceViews[0].getY());
        diceAnimView2.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams cubeParams = (RelativeLayout.LayoutParams) doublingCube.getLayoutParams();
        cubeParams.height = cubeParams.width = (int) cubeSize;
        doublingCube.setLayoutParams(cubeParams);
        // The cube starts at 1514/1582 of the width, centred on the board's height; startNewGame
        // and loadGame then move it to the spot engine.dxy gives for cubeSide.
        doublingCube.setX(screenWidth * 1514.0F / 1582.0F - cubeParams.width / 2.0F);
        doublingCube.setY(boardTop + boardHeight / 2.0F - cubeParams.height / 2.0F);
        // engine gets the same geometry, so its checker and cube positions match the views laid
        // out here; init follows the setters.
        engine = new Game();
        engine.setBoardHeight(boardHeight);
        engine.setScreenWidth(screenWidth);
        engine.setYoffset(boardTop);
        engine.setPointsLeftMargin2(pointsLeftMargin2);
        engine.setPointsSpace(pointsSpace);
        engine.setPointsLeftMargin(pointsLeftMargin);
        engine.setPointSize(pointSize);
        engine.setPointsBottomMargin(pointsBottomMargin);
        engine.setPointsTopMargin(pointsTopMargin);
        engine.setDoublingCubeSize(cubeSize);
        engine.setApp(AssetLoader.INSTANCE.getApp());
        engine.init();
    }

    /**
     * Stack height passed when laying out a point; bars and trays pass 0.
     */
    int getPointCount(int point) {
        if (point != -1 && point != 24 && point < 1000) {
            return checkersOnPoints[point].size();
        }
        return 0;
    }

    /**
     * Asset key of the face for a die value 1..6, null for anything else.
     */
    String getDieFaceKey(int value) {
        switch (value) {
            case 1:
                return "PjftYWYj4S";
            case 2:
                return "cBYJYg9HHP";
            case 3:
                return "bf259MgSyM";
            case 4:
                return "JCwhZd2Ht9";
            case 5:
                return "HNIg2vC7WL";
            case 6:
                return "4KFyfNb4wR";
            default:
                return null;
        }
    }

    // Face shown for a die that has already been played
    String getPlayedDieFaceKey(int value) {
        switch (value) {
            case 1:
                return "t9V4TcUPwm";
            case 2:
                return "ffMkLwLeDA";
            case 3:
                return "Wf772GnWCq";
            case 4:
                return "mI4YzS9n3e";
            case 5:
                return "77TaMtQF75";
            case 6:
                return "x2j4DTRgSn";
            default:
                return null;
        }
    }

    /**
     * Builds a view for every checker in the lists, coloured by its owner's player, and adds it to
     * the layout; positions come later from positionCheckers. Bar checkers get their image and
     * inner highlight nudged off centre, and borne-off checkers get the flat tray view instead.
     */
    void createCheckerViews() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (List<BoardHighlighter> list : checkersOnPoints) {
            for (BoardHighlighter checker : list) {
                View view = inflater.inflate(R.layout.checker, null);
                view.setLayoutParams(new RelativeLayout.LayoutParams((int) checkerSize, (int) checkerSize));
                ImageView image = view.findViewById(R.id.image);
                ImageView outline = view.findViewById(R.id.highlight_o);
                ImageView highlight = view.findViewById(R.id.highlight_i);
                image.setLayoutParams(new RelativeLayout.LayoutParams((int) checkerImageSize, (int) checkerImageSize));
                image.setX((checkerSize - checkerImageSize) / 2.0F);
                image.setY((checkerSize - checkerImageSize) / 2.0F);
                outline.setLayoutParams(new RelativeLayout.LayoutParams((int) checkerSize, (int) checkerSize));
                highlight.setLayoutParams(new RelativeLayout.LayoutParams((int) highlightSize, (int) highlightSize));
                highlight.setX((checkerSize - highlightSize) / 2.0F);
                highlight.setY((checkerSize - highlightSize) / 2.0F);
                highlight.setAlpha(0.9F);
                AssetImageLoader.loadInto(this, players[checker.owner].color == 1 ? "IFYpRhJQJK" : "w63gvXmb5G", image);
                view.setSoundEffectsEnabled(false);
                checker.boardView = view;
                mainLayout.addView(view);
                if (!highlightEnabled) {
                    Glide.with(this).load(R.color.transparent).into(highlight);
                } else {
                    AssetImageLoader.loadInto(this, "PWUioQNikw", highlight);
                }
                AssetImageLoader.loadInto(this, "FsHrpdYKZC", outline);
            }
        }
        for (int i = 0; i < 2; i++) {
            for (BoardHighlighter checker : barCheckers[i]) {
                View view = inflater.inflate(R.layout.checker, null);
                view.setLayoutParams(new RelativeLayout.LayoutParams((int) checkerSize, (int) checkerSize));
                ImageView image = view.findViewById(R.id.image);
                ImageView outline = view.findViewById(R.id.highlight_o);
                ImageView highlight = view.findViewById(R.id.highlight_i);
                image.setLayoutParams(new RelativeLayout.LayoutParams((int) checkerImageSize, (int) checkerImageSize));
                image.setX((checkerSize - checkerImageSize) * 0.9F / 2.0F);
                image.setY((checkerSize - checkerImageSize) * 1.1F / 2.0F);
                outline.setLayoutParams(new RelativeLayout.LayoutParams((int) checkerSize, (int) checkerSize));
                highlight.setLayoutParams(new RelativeLayout.LayoutParams((int) highlightSize, (int) highlightSize));
                highlight.setX((checkerSize - highlightSize) * 1.1F / 2.0F);
                highlight.setY((checkerSize - highlightSize) * 0.9F / 2.0F);
                AssetImageLoader.loadInto(this, players[checker.owner].color == 1 ? "IFYpRhJQJK" : "w63gvXmb5G", image);
                view.setSoundEffectsEnabled(false);
                checker.boardView = view;
                mainLayout.addView(view);
                if (!highlightEnabled) {
                    Glide.with(this).load(R.color.transparent).into(highlight);
                } else {
                    AssetImageLoader.loadInto(this, "PWUioQNikw", highlight);
                }
                AssetImageLoader.loadInto(this, "FsHrpdYKZC", outline);
            }
        }
        for (int i = 0; i < 2; i++) {
            for (int k = 0; k < borneOffCheckers[i].size(); k++) {
                BoardHighlighter checker = borneOffCheckers[i].get(k);
                View view = inflater.inflate(R.layout.home_checker, null);
                view.setLayoutParams(new RelativeLayout.LayoutParams((int) (screenWidth * 0.062F),
                        (int) (boardHeight * 0.019144513F)));
                Pair pair = engine.xy(1000, checker.homeIndex, checker.owner, checkerSize, 0.0F, 0.0F);
                view.setX(pair.getX());
                view.setY(pair.getY());
                AssetImageLoader.loadInto(this, players[i].color == 0 ? "tmJerX7hwh" : "grm2WB8c6U", (ImageView) view);
                mainLayout.addView(view);
                checker.boardView = view;
            }
        }
    }

    /**
     * Creates both seats with scores of 0: one human and one AI, or two humans. Without reverse
     * the AI or second player is index 1, moving up from point 0; the two colour values are always
     * opposite. The small checker icons beside the names follow player 0's colour.
     */
    void setupPlayers() {
        if (!twoPlayers) {
            players[!reverse ? 1 : 0] = new Player(true, Strings.getText(Strings.Key.android), color == 1 ? 0 : 1, 0,
                    new ZalnovioAgent());
            players[reverse ? 1 : 0] = new Player(false, Strings.getText(Strings.Key.you), color == 0 ? 0 : 1, 0,
                    new ZalnovioAgent());
        } else {
            players[!reverse ? 1 : 0] = new Player(false, Strings.getText(Strings.Key.player2), color == 1 ? 0 : 1, 0,
                    new ZalnovioAgent());
            players[reverse ? 1 : 0] = new Player(false, Strings.getText(Strings.Key.player1), color == 0 ? 0 : 1, 0,
                    new ZalnovioAgent());
        }
        AssetImageLoader.loadIntoWithSuffix(this, "w63gvXmb5G", players[0].color == 0 ? myCheckerImage : opCheckerImage,
                "small");
        AssetImageLoader.loadIntoWithSuffix(this, "IFYpRhJQJK", players[0].color == 0 ? opCheckerImage : myCheckerImage,
                "small");
    }

    /**
     * Runs once assets are ready. The view model outlives a recreated activity, so initialized
     * tells a recreated screen, which always resumes from the save, from a first start, where the
     * new_game extra or a missing or unreadable save starts a new game.
     */
    @Override
    public void onLoaded() {
        setupViews();
        color = getIntent().getIntExtra("color", 0);
        reverse = getIntent().getBooleanExtra("reverse", false);
        maxScore = getIntent().getIntExtra("maxScore", 5);
        level = getIntent().getIntExtra("level", 3);
        twoPlayers = getIntent().getBooleanExtra("two_players", false);
        boolean newGame = getIntent().getBooleanExtra("new_game", false);
        loadPreferences();
        GameViewModel model = viewModel;
        if (model.initialized) {
            if (!loadGame(true)) {
                setupPlayers();
                startNewGame();
            }
            return;
        }
        model.initialized = true;
        if (newGame || !hasSavedGame() || !loadGame(true)) {
            setupPlayers();
            startNewGame();
        }
    }

    /**
     * Rebuilds the whole game from the save file; returns false when the file is missing or any
     * field cannot be read, leaving a partly filled board for the caller to replace with a new
     * game. Order matters: model first, then agents, cube, dice faces, highlights, checker views,
     * positions and click areas, then play resumes in the phase the dice show.
     */
    boolean loadGame(boolean initial) {
        resetBoard();
        JSONObject save = readSaveFile();
        if (save == null) {
            return false;
        }
        try {
            JSONArray playersJson = save.getJSONArray("players");
            for (int i = 0; i < 2; i++) {
                JSONObject playerJson = playersJson.getJSONObject(i);
                players[i] = new Player(playerJson.getBoolean("ai"), playerJson.getString("name"),
                        playerJson.getInt("color"), playerJson.getInt("score"), new ZalnovioAgent());
            }
            // Dice keep their signs, so played dice come back as played.
            JSONArray diceJson = save.getJSONArray("diceValues");
            for (int i = 0; i < 4; i++) {
                dice[i] = diceJson.getInt(i);
            }
            JSONArray checkersJson = save.getJSONArray("checkers");
            for (int i = 0; i < 24; i++) {
                JSONArray pointJson = checkersJson.getJSONArray(i);
                for (int j = 0; j < pointJson.length(); j++) {
                    checkersOnPoints[i].add(new BoardHighlighter(pointJson.getInt(j)));
                }
            }
            JSONArray barJson = save.getJSONArray("outCheckers");
            for (int i = 0; i < 2; i++) {
                JSONArray list = barJson.getJSONArray(i);
                for (int j = 0; j < list.length(); j++) {
                    barCheckers[i].add(new BoardHighlighter(list.getInt(j)));
                }
            }
            JSONArray homeJson = save.getJSONArray("homeCheckers");
            for (int i = 0; i < 2; i++) {
                JSONArray list = homeJson.getJSONArray(i);
                for (int j = 0; j < list.length(); j++) {
                    borneOffCheckers[i].add(new BoardHighlighter(list.getInt(j)));
                }
            }
            turn = save.getInt("turn");
            startTurn = save.getInt("startTurn");
            maxScore = save.getInt("maxScore");
            level = save.getInt("level");
            cubeValue = save.getInt("dc");
            cubeSide = save.getInt("dcSide");
            for (int i = 0; i < 2; i++) {
                Player player = players[i];
                if (player.isAi) {
                    player.agent.setBoard(buildBoardState(i));
                    players[i].agent.setCube(cubeValue, cubeSide);
                    if (turn == i) {
                        players[i].agent.onMyTurn();
                    } else {
                        players[i].agent.onOpponentTurn();
                    }
                    players[i].agent.setDice(dice);
                }
            }
            AssetImageLoader.loadInto(this, cubeImageName(cubeValue), doublingCube);
            Pair pair = engine.dxy(cubeSide);
            doublingCube.setX(pair.getX());
            doublingCube.setY(pair.getY());
            int rolled = 0;
            for (int i = 0; i < 4; i++) {
                if (dice[i] > 0) {
                    rolled++;
                }
            }
            // Any positive die means a roll is in progress: unplayed dice show their face, played
            // ones the played face, and zero slots are hidden.
            if (rolled > 0) {
                for (int i = 0; i < 4; i++) {
                    int value = dice[i];
                    String key;
                    ImageView view;
                    if (value > 0) {
                        diceViews[i].setVisibility(View.VISIBLE);
                        key = getDieFaceKey(dice[i]);
                        view = diceViews[i];
                    } else {
                        if (value >= 0) {
                            diceViews[i].setVisibility(View.GONE);
                            continue;
                        }
                        diceViews[i].setVisibility(View.VISIBLE);
                        key = getPlayedDieFaceKey(-dice[i]);
                        view = diceViews[i];
                    }
                    AssetImageLoader.loadInto(this, key, view);
                }
            }
            removePointHighlights();
            addPointHighlights();
            addHomeHighlights();
            updateScores();
            updateTurnIndicator();
            createCheckerViews();
            positionCheckers();
            addClickAreas();
            layoutDiceViews();
            // With dice in play the mover carries on with its move; otherwise the turn resumes
            // before the roll, as in switchTurn.
            if (rolled > 0) {
                if (players[turn].isAi) {
                    chooseMovableChecker();
                } else {
                    checkMovesAvailable();
                }
            } else if (players[turn].isAi) {
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        if (startTurn != -1 && cubeValue < 64) {
                            if (turn == cubeSide || cubeSide == -1) {
                                if (players[turn].agent.isWellAhead()) {
                                    doublingCubeClicked(null);
                                    return;
                                }
                            }
                        }
                        rollDiceClicked(null);
                    }
                }, 500);
            } else {
                if (autoDice) {
                    postDelayedTask(() -> rollDiceClicked(null), 500);
                } else if (firstTimeState == 0) {
                    showFirstHints();
                }
                if (!autoDice) {
                    rollButton.setVisibility(View.VISIBLE);
                }
                if (startTurn != -1 && cubeValue < 64) {
                    if ((turn == cubeSide || cubeSide == -1) && !autoDice) {
                        doubleBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
            checkBoardConsistency();
            AssetImageLoader.loadIntoWithSuffix(this, "w63gvXmb5G",
                    players[0].color == 0 ? myCheckerImage : opCheckerImage, "small");
            AssetImageLoader.loadIntoWithSuffix(this, "IFYpRhJQJK",
                    players[0].color == 0 ? opCheckerImage : myCheckerImage, "small");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads the whole save file into memory and parses it; any error, a missing file included,
     * gives null. Bytes are decoded with the platform default charset.
     */
    public JSONObject readSaveFile() {
        try {
            File file = GameFiles.getSaveFile(this);
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(file));
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
                output.flush();
            }
            input.close();
            output.close();
            return new JSONObject(new String(output.toByteArray()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts a game of the current match, keeping the scores. Player 0 rolls first for the opening
     * roll (startTurn -1), on its own after 500 ms or by the button. Click areas come after the
     * checker views so they lie above them and get the taps. The cube goes back to 1 in the
     * centre, and the fresh state is saved.
     */
    void startNewGame() {
        resetBoard();
        removePointHighlights();
        addPointHighlights();
        addHomeHighlights();
        startTurn = -1;
        updateScores();
        turn = 0;
        updateTurnIndicator();
        addStartingCheckers();
        createCheckerViews();
        positionCheckers();
        addClickAreas();
        rollButton.setVisibility(View.GONE);
        for (int i = 0; i < 2; i++) {
            Player player = players[i];
            if (player.isAi) {
                player.agent.setBoard(buildBoardState(i));
            }
        }
        if (players[turn].isAi) {
            postDelayedTask(() -> rollDiceClicked(null), 500);
        } else {
            if (autoDice) {
                postDelayedTask(() -> rollDiceClicked(null), 500);
            } else if (firstTimeState == 0) {
                showFirstHints();
            }
            if (!autoDice) {
                rollButton.setVisibility(View.VISIBLE);
            }
            doubleBtn.setVisibility(View.GONE);
        }
        if (showToasts) {
            Toast.makeText(this, Strings.getText(Strings.Key.determining_turn), Toast.LENGTH_SHORT).show();
        }
        checkBoardConsistency();
        cubeValue = 1;
        cubeSide = -1;
        Pair pair = engine.dxy(-1);
        doublingCube.setX(pair.getX());
        doublingCube.setY(pair.getY());
        AssetImageLoader.loadInto(this, cubeImageName(cubeValue), doublingCube);
        selectedPoint = -2;
        saveGame();
    }

    /**
     * Every delayed step goes through trackTask, so resetBoard can cancel it before it runs.
     */
    public void postDelayedTask(Runnable runnable, int delayMillis) {
        handler.postDelayed(trackTask(runnable), delayMillis);
    }

    /**
     * Places every checker view at once, without animation, from its stack index and the counts;
     * used right after the views are built.
     */
    void positionCheckers() {
        for (int i = 0; i < 24; i++) {
            List<BoardHighlighter> list = checkersOnPoints[i];
            for (int j = 0; j < list.size(); j++) {
                BoardHighlighter checker = list.get(j);
                int owner = checker.owner;
                Pair pair = engine.xy(i, j, owner, checkerSize, barCheckers[owner].size(), checkersOnPoints[i].size());
                checker.boardView.setX(pair.getX());
                checker.boardView.setY(pair.getY());
            }
        }
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < barCheckers[i].size(); j++) {
                BoardHighlighter checker = barCheckers[i].get(j);
                int owner = checker.owner;
                Pair pair = engine.xy(-1, j, owner, checkerSize, barCheckers[owner].size(), 0.0F);
                checker.boardView.setX(pair.getX());
                checker.boardView.setY(pair.getY());
            }
            for (int j = 0; j < borneOffCheckers[i].size(); j++) {
                BoardHighlighter checker = borneOffCheckers[i].get(j);
                Pair pair = engine.xy(1000, j, checker.owner, checkerSize, 0.0F, 0.0F);
                checker.boardView.setX(pair.getX());
                checker.boardView.setY(pair.getY());
            }
        }
    }

    /**
     * Serialises the whole game, each checker as its owner, bottom of the stack first. Keys must
     * match loadGame: checkers, outCheckers (bars), homeCheckers (trays), players, turn,
     * startTurn, maxScore, diceValues with signs, level, dc (cube value) and dcSide (cube owner).
     * Returns null if any put fails.
     */
    public JSONObject buildSaveJson() {
        try {
            JSONObject save = new JSONObject();
            JSONArray checkersJson = new JSONArray();
            for (int i = 0; i < 24; i++) {
                JSONArray pointJson = new JSONArray();
                for (BoardHighlighter checker : checkersOnPoints[i]) {
                    pointJson.put(checker.owner);
                }
                checkersJson.put(pointJson);
            }
            save.put("checkers", checkersJson);
            JSONArray barJson = new JSONArray();
            for (int i = 0; i < 2; i++) {
                JSONArray list = new JSONArray();
                for (BoardHighlighter checker : barCheckers[i]) {
                    list.put(checker.owner);
                }
                barJson.put(list);
            }
            save.put("outCheckers", barJson);
            JSONArray homeJson = new JSONArray();
            for (int i = 0; i < 2; i++) {
                JSONArray list = new JSONArray();
                for (BoardHighlighter checker : borneOffCheckers[i]) {
                    list.put(checker.owner);
                }
                homeJson.put(list);
            }
            save.put("homeCheckers", homeJson);
            JSONArray playersJson = new JSONArray();
            for (int i = 0; i < 2; i++) {
                JSONObject playerJson = new JSONObject();
                playerJson.put("ai", players[i].isAi);
                playerJson.put("name", players[i].name);
                playerJson.put("color", players[i].color);
                playerJson.put("score", players[i].score);
                playersJson.put(playerJson);
            }
            save.put("players", playersJson);
            save.put("turn", turn);
            save.put("startTurn", startTurn);
            save.put("maxScore", maxScore);
            JSONArray diceJson = new JSONArray();
            for (int i = 0; i < 4; i++) {
                diceJson.put(dice[i]);
            }
            save.put("diceValues", diceJson);
            save.put("level", level);
            save.put("dc", cubeValue);
            save.put("dcSide", cubeSide);
            return save;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Exceptions are ignored, so raising a view never interrupts a move.
     */
    public void bringToFront(View view) {
        try {
            view.bringToFront();
        } catch (Exception e) {
        }
    }

    /**
     * view is null when an AI offers the double and the button otherwise; with autoDice, button
     * taps are ignored. The double button hides, then an AI opponent answers through its agent and
     * a human one through a dialog showing the doubled cube, whose first button drops and second
     * accepts.
     */
    public void doublingCubeClicked(View view) {
        if (autoDice && view != null) {
            return;
        }
        SoundManager.getInstance(this).playClick();
        doubleBtn.setVisibility(View.GONE);
        Player opponent = players[1 - turn];
        if (opponent.isAi) {
            if (opponent.agent.acceptsDouble()) {
                acceptDouble();
            } else {
                awardDoubleScore();
            }
        } else {
            new RequestDialog(this, (int) (screenWidth / 2.0F), WindowManager.LayoutParams.MATCH_PARENT,
                    Strings.getFormattedText(Strings.Key.sent_double_drop, players[turn].name), cubeImageName(cubeValue * 2),
                    Strings.getText(Strings.Key.drop), Strings.getText(Strings.Key.accept), new RequestDialog.Callback() {
                        @Override
                        public void onClick() {
                            awardDoubleScore();
                        }
                    }, new RequestDialog.Callback() {
                        @Override
                        public void onClick() {
                            acceptDouble();
                        }
                    }).show();
        }
    }

    /**
     * With a human to move and a checker selected, back only drops the selection. Otherwise the
     * first press shows a toast and a second within 2000 ms leaves, unless RateDialog.show returns
     * true. Errors are ignored.
     */
    @Override
    public void onBackPressed() {
        try {
            if (players[turn] != null && !players[turn].isAi && selectedPoint != -2) {
                cancelSelection();
                return;
            }
            if (lastBackPress + 2000L > System.currentTimeMillis()) {
                if (!RateDialog.show(this)) {
                    super.onBackPressed();
                }
            } else {
                Toast.makeText(getBaseContext(), Strings.getText(Strings.Key.press_again_to_exit), Toast.LENGTH_SHORT).show();
                lastBackPress = System.currentTimeMillis();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Goes fullscreen and keeps the screen on, then starts the shared helpers; the game itself
     * begins in onLoaded, called at once when assets are already loaded, and otherwise
     * AssetLoadTask is started with this activity.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        viewModel = new ViewModelProvider(this).get(GameViewModel.class);
        ViewUtils.init(this);
        FontHolder.loadFonts(this);
        SoundManager.getInstance(this);
        Strings.initPersian();
        AssetLoader loader = AssetLoader.INSTANCE;
        loader.getApp().init();
        if (!loader.isLoaded()) {
            new AssetLoadTask(this).execute();
        } else {
            onLoaded();
        }
    }

    /**
     * engine is still null when assets never finished loading, since setupViews creates it.
     */
    @Override
    protected void onDestroy() {
        AssetLoader.INSTANCE.getApp().destroy();
        Game game = engine;
        if (game != null) {
            game.destroy();
        }
        clearBoardViews();
        super.onDestroy();
    }

    /**
     * Toasts and sounds stay off while the screen is not in front; onResume turns them back on.
     */
    @Override
    protected void onPause() {
        showToasts = false;
        SoundManager.setEnabled(false);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showToasts = true;
        SoundManager.setEnabled(true);
    }

    /**
     * Rolls for the side to move; view is null for AI and automatic rolls and the button
     * otherwise. It hides the roll hints, moves hint stage 0 to 1, animates for 500 ms and then
     * sets the dice. In the opening roll only dice[turn] is rolled and resolveOpeningRoll follows
     * 500 ms later; in play two dice are rolled and the state is saved before the move starts.
     */
    public void rollDiceClicked(View view) {
        if (autoDice && view != null) {
            return;
        }
        rollHint.setAlpha(0.0F);
        rollHint.clearAnimation();
        openingRollHint.setAlpha(0.0F);
        if (firstTimeState == 0) {
            firstTimeState = 1;
            AppPreferences.get(this).putInt("first_time", firstTimeState).apply();
        }
        if (startTurn != -1) {
            for (int i = 0; i < 4; i++) {
                dice[i] = 0;
            }
        }
        SoundManager.getInstance(this).playDiceRoll();
        DiceView rolling;
        // The opening roll animates one die on the roller's side; a normal roll animates both.
        if (startTurn == -1) {
            if (turn == 0) {
                rolling = diceAnimView1;
            } else {
                rolling = diceAnimView2;
            }
        } else {
            diceAnimView1.startRolling();
            rolling = diceAnimView2;
        }
        rolling.startRolling();
        rollButton.setVisibility(View.GONE);
        doubleBtn.setVisibility(View.GONE);
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                diceAnimView1.stopRolling();
                diceAnimView2.stopRolling();
                if (startTurn != -1) {
                    dice[0] = rollDie();
                    dice[1] = rollDie();
                    AssetImageLoader.loadInto(GameActivity.this, getDieFaceKey(dice[0]), diceViews[0]);
                    AssetImageLoader.loadInto(GameActivity.this, getDieFaceKey(dice[1]), diceViews[1]);
                    diceViews[0].setVisibility(View.VISIBLE);
                    diceViews[1].setVisibility(View.VISIBLE);
                    layoutDiceViews();
                    int first = dice[0];
                    // A double gives four dice of one value; the extra two appear after a further
                    // 500 ms, and the move only starts then.
                    if (first == dice[1]) {
                        dice[3] = first;
                        dice[2] = first;
                        saveGame();
                        for (int i = 0; i < 2; i++) {
                            Player player = players[i];
                            if (player.isAi) {
                                if (turn == i) {
                                    player.agent.onMyTurn();
                                } else {
                                    player.agent.onOpponentTurn();
                                }
                                players[i].agent.setDice(dice);
                            }
                        }
                        postDelayedTask(new Runnable() {
                            @Override
                            public void run() {
                                layoutDiceViews();
                                AssetImageLoader.loadInto(GameActivity.this, getDieFaceKey(dice[0]), diceViews[2]);
                                AssetImageLoader.loadInto(GameActivity.this, getDieFaceKey(dice[0]), diceViews[3]);
                                diceViews[2].setVisibility(View.VISIBLE);
                                diceViews[3].setVisibility(View.VISIBLE);
                                if (players[turn].isAi) {
                                    chooseMovableChecker();
                                } else {
                                    checkMovesAvailable();
                                }
                            }
                        }, 500);
                        return;
                    }
                    saveGame();
                    layoutDiceViews();
                    for (int i = 0; i < 2; i++) {
                        Player player = players[i];
                        if (player.isAi) {
                            if (turn == i) {
                                player.agent.onMyTurn();
                            } else {
                                player.agent.onOpponentTurn();
                            }
                            players[i].agent.setDice(dice);
                        }
                    }
                    if (players[turn].isAi) {
                        chooseMovableChecker();
                        return;
                    }
                    checkMovesAvailable();
                    return;
                }
                dice[turn] = rollDie();
                AssetImageLoader.loadInto(GameActivity.this, getDieFaceKey(dice[turn]), diceViews[turn]);
                layoutDiceViews();
                diceViews[turn].setVisibility(View.VISIBLE);
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        resolveOpeningRoll();
                    }
                }, 500);
            }
        }, 500);
    }
}
