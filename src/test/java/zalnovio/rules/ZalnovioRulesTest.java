/*
 * Checks ZalnovioRules on hand-built boards. Each test builds a State.Builder with board() and
 * asks getMovablePoints for the slots the side to move can move from, or getTargetPoints for where
 * one checker can go. Some tests then play a move with applyMoves and read back the checker counts
 * and the dice. The asserts use turns 0 and 1, both colours and both settings of reversed.
 */
package zalnovio.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ir.lorlevio.zalnovio.proto.Player;
import ir.lorlevio.zalnovio.proto.State;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

// Board slots: 0..23 points (colour 0 positive, colour 1 negative), 24 + turn own bar,
// 26 + turn borne off. Non-forward targets come back mirrored as 23 - index.
public class ZalnovioRulesTest {

    /**
     * Flat pairs of point and signed count. Colour 0 has 5 + 3 + 5 + 2 = 15 checkers on 5, 7, 12
     * and 23, and colour 1 has 2 + 5 + 3 + 5 = 15 on 0, 11, 16 and 18.
     */
    private static final int[] START = {0, -2, 5, 5, 7, 3, 11, -5, 12, 5, 16, -3, 18, -5, 23, 2};

    /**
     * Player 1 always gets the colour other than color0. The pair arrays are laid over a zeroed
     * board in order, so a later pair overwrites an earlier count for the same slot, as {6, -1}
     * adds a blot to START.
     */
    private static State.Builder board(int turn, int color0, boolean reversed, int[] dice, int[]... pointCounts) {
        State.Builder b = State.newBuilder()
                .addPlayers(Player.newBuilder().setIndex(0).setColor(color0))
                .addPlayers(Player.newBuilder().setIndex(1).setColor(1 - color0))
                .setTurn(turn).setReversed(reversed);
        // All 28 slots must exist before setCheckers, because a protobuf builder's indexed setter
        // on a repeated field throws for an index that is not there yet.
        for (int i = 0; i < 28; i++) b.addCheckers(0);
        for (int[] pairs : pointCounts)
            for (int i = 0; i < pairs.length; i += 2) b.setCheckers(pairs[i], pairs[i + 1]);
        for (int d : dice) b.addDiceValues(d);
        return b;
    }

    /**
     * assertEquals against a HashSet passes for any Set with the same elements, in any order.
     */
    private static HashSet<Integer> set(Integer... values) {
        return new HashSet<>(Arrays.asList(values));
    }

    @Test
    public void startingBoardGivesMovablePointsAndTargets() {
        State.Builder white = board(0, 0, false, new int[]{6, 5, 0, 0}, START);
        // Point 5 is absent: 5 - 5 = 0 holds two colour-1 checkers, and 5 - 6 would pass point 0.
        assertEquals(set(7, 12, 23), ZalnovioRules.getMovablePoints(white));
        // The 5 from 23 lands on 18, which holds five colour-1 checkers, so 12 is reached only as
        // 6 then 5 through 17.
        assertEquals(set(17, 12), ZalnovioRules.getTargetPoints(white, 23, false));

        State.Builder red = board(1, 0, false, new int[]{6, 5, 0, 0}, START);
        assertEquals(set(0, 11, 16), ZalnovioRules.getMovablePoints(red));
        // raw 6 and 11, mirrored
        assertEquals(set(17, 12), ZalnovioRules.getTargetPoints(red, 0, false));
    }

    @Test
    public void hitSendsBlotToBar() {
        // A lone colour-1 checker on 6 sits exactly one die of 6 below the five on 12.
        State.Builder b = board(0, 0, false, new int[]{6, 1, 0, 0}, START, new int[]{6, -1});
        assertTrue(ZalnovioRules.getTargetPoints(b, 12, false).contains(6));

        ZalnovioRules.applyMoves(b, 12, 6);

        assertEquals(1, b.getCheckers(6));
        assertEquals(4, b.getCheckers(12));
        // Slot 25 is the bar of turn 1, and the hit checker is counted there as +1.
        assertEquals(1, b.getCheckers(25));
        // The used die stays in the list, negated.
        assertEquals(-6, b.getDiceValues(0));
    }

    @Test
    public void entersFromBar() {
        // One of the two colour-1 checkers from point 0 is moved to its bar, slot 25, so it still
        // has 15 checkers.
        State.Builder b = board(1, 0, false, new int[]{6, 3, 0, 0}, START, new int[]{25, 1, 0, -1});
        // While the bar holds a checker, -1 is the only origin offered.
        assertEquals(set(-1), ZalnovioRules.getMovablePoints(b));
        // raw 2 (die 3) and 8 (3 then 6); raw 5 (die 6) is white's point
        assertEquals(set(21, 15), ZalnovioRules.getTargetPoints(b, -1, false));

        // applyMoves takes the bar slot 25 as origin, not the -1 from getMovablePoints, and the
        // raw target.
        ZalnovioRules.applyMoves(b, 25, 2);

        assertEquals(0, b.getCheckers(25));
        assertEquals(-1, b.getCheckers(2));
        assertEquals(-3, b.getDiceValues(1));
    }

    @Test
    public void bearsOffInBothDirections() {
        State.Builder white = board(0, 0, false, new int[]{6, 2, 0, 0}, new int[]{5, 2, 3, 3, 20, -15});
        // A 6 overshoots from 3 while point 5 still holds checkers, and 3 - 2 = 1 stays on the
        // board.
        assertFalse(ZalnovioRules.getTargetPoints(white, 3, true).contains(-1));
        // 5 - 6 = -1 bears off exactly.
        assertTrue(ZalnovioRules.getTargetPoints(white, 5, true).contains(-1));
        ZalnovioRules.applyMoves(white, 5, 26);
        assertEquals(1, white.getCheckers(26));
        assertEquals(1, white.getCheckers(5));

        State.Builder red = board(1, 0, false, new int[]{4, 1, 0, 0}, new int[]{20, -2, 22, -3, 3, 15});
        // 20 + 4 = 24 bears off exactly for the side moving up.
        assertTrue(ZalnovioRules.getTargetPoints(red, 20, true).contains(-1));
        ZalnovioRules.applyMoves(red, 20, 27);
        assertEquals(1, red.getCheckers(27));
        assertEquals(-1, red.getCheckers(20));
    }

    // A lone checker outside home is brought in with one die and borne off with the other.

    @Test
    public void loneColourOneCheckerComesHomeThenBearsOff() {
        State.Builder b = board(1, 0, false, new int[]{3, 6, 0, 0}, new int[]{15, -1, 20, -3, 22, -2, 5, 15});
        assertTrue(ZalnovioRules.getTargetPoints(b, 15, false).contains(-1));

        // One call plays both dice. Either order ends at 24: 15 + 3 = 18, then + 6, or 15 + 6 =
        // 21, then + 3.
        ZalnovioRules.applyMoves(b, 15, 27);

        assertEquals(1, b.getCheckers(27));
        assertEquals(0, b.getCheckers(15));
        // The intermediate point keeps no checker.
        assertEquals(0, b.getCheckers(18));
    }

    @Test
    public void homeRangeFollowsDirectionNotTurn() {
        // player 0 in a reversed game moves up, home 18..23
        State.Builder b = board(0, 0, true, new int[]{3, 6, 0, 0}, new int[]{15, 1, 20, 3, 22, 2, 5, -15});
        // These are the colour-1 numbers with the signs swapped: 15 + 3 = 18, then 18 + 6 = 24.
        assertTrue(ZalnovioRules.getTargetPoints(b, 15, false).contains(-1));
    }

    @Test
    public void nonForwardSecondDieThenBearOff() {
        // the first die lands on the opponent's point 18; the second reaches 22, then 2 bears off
        State.Builder b = board(1, 1, true, new int[]{2, 6, 0, 0}, new int[]{16, 1, 18, -2, 20, 3, 2, -13});
        assertTrue(ZalnovioRules.getTargetPoints(b, 16, false).contains(-1));

        // The off slot is 26 + turn, here 27, even though the mover's colour is 0.
        ZalnovioRules.applyMoves(b, 16, 27);

        assertEquals(1, b.getCheckers(27));
        assertEquals(0, b.getCheckers(16));
        assertEquals(0, b.getCheckers(22));
    }
}
