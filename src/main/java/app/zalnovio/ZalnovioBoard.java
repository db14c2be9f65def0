/*
 * Board state and step generation for one side moving from high indices toward 1 and off to 26.
 * generateMoves expands depth first: each step clones the board, applies the step, marks its die
 * used by negating it, then recurses on the clone. Recursion stops at maxDepth or when no dice
 * remain. It returns one flat list in which each step is followed by its continuations. countPips
 * summarises both sides for the agent's doubling checks.
 */
package app.zalnovio;

import java.util.ArrayList;
import java.util.List;

public class ZalnovioBoard {
    int[] points = new int[28]; //position 0 is the own bar, 1-24 are the points, 25 is the opponent's bar, 26 holds the borne-off stones; own stones count positive, opponent stones negative
    /**
     * A positive entry is an unused die; generateMoves negates an entry once it is used and skips
     * non-positive entries.
     */
    private int[] dice = new int[4];

    private ZalnovioBoard() {
    }

    /**
     * Bearing off needs no own stone on the bar or on points 7 to 24.
     */
    private boolean canBearOff() {
        if (points[0] > 0)
            return false;
        for (int i = 7; i <= 24; i++)
            if (points[i] > 0)
                return false;
        return true;
    }

    /**
     * Highest home point holding an own stone, or -1 when points 1-6 hold none.
     */
    private int highestHomeBoardPoint() {
        for (int i = 6; i >= 1; i--)
            if (points[i] > 0)
                return i;
        return -1;
    }

    private boolean noDiceLeft() {
        for (int die : dice)
            if (die > 0)
                return false;
        return true;
    }

    /**
     * Own pips weigh each stone by its index, and opponent pips by 25 minus the index. Bar stones
     * count 25 on both sides. Example: two own stones on 6 give 12, and three opponent stones on 1
     * give 72.
     */
    PipCount countPips() {
        PipCount pc = new PipCount(0, 0);
        for (int i = 1; i <= 24; i++) {
            if (points[i] > 0)
                pc.pipsForward += points[i] * i;
            else if (points[i] < 0)
                pc.pipsBackward += -points[i] * (25 - i);
        }
        pc.pipsForward += points[0] * 25;
        pc.pipsBackward += -points[25] * 25;
        return pc;
    }

    @Override
    protected ZalnovioBoard clone() {
        // Fresh arrays are filled by copying, so a child step can change its board without
        // touching this one.
        ZalnovioBoard board = new ZalnovioBoard();
        System.arraycopy(dice, 0, board.dice, 0, 4);
        System.arraycopy(points, 0, board.points, 0, 28);
        return board;
    }

    /**
     * A double yields the same step once per matching die index. Two different dice are also tried
     * in both orders, so equal boards can appear more than once in the list.
     */
    List<Move> generateMoves(Move parent, int maxDepth) {
        List<Move> moves = new ArrayList<>();

        // stones on the bar have to enter first
        if (points[0] > 0) {
            // While any own stone is on the bar only entering steps are built here; other stones
            // move in the recursive calls once the bar is clear.
            for (int i = 0; i < 4; i++) {
                // A die d enters on 25 - d, so a 3 enters on point 22. A point holding two or more
                // opponent stones (value below -1) is blocked.
                if (dice[i] <= 0 || points[25 - dice[i]] < -1)
                    continue;

                Move move = new Move();
                move.die = dice[i];
                move.source = 0;
                move.dest = 25 - dice[i];
                move.board = this.clone();
                move.board.points[0]--; // remove stone from bar

                // Hitting a single opponent stone leaves one own stone on the point and adds a
                // negative stone to index 25.
                if (move.board.points[move.dest] == -1) { // opponent blot is sent to the bar
                    move.board.points[move.dest] = 1;
                    move.board.points[25]--;
                } else
                    move.board.points[move.dest]++;
                move.board.dice[i] = -move.board.dice[i]; // mark as used
                move.parent = parent;
                // Top-level steps keep depth 0 and each continuation is one deeper, which bounds
                // the recursion by maxDepth.
                if (parent != null)
                    move.depth = parent.depth + 1;
                moves.add(move);

                // Generate all subsequent moves
                if (move.depth < maxDepth && !move.board.noDiceLeft()) {
                    List<Move> subMoves = move.board.generateMoves(move, maxDepth);
                    moves.addAll(subMoves);
                }
            }
            // normal move
        } else {
            // move ordinary stones
            for (int point = 1; point <= 24; point++) {
                if (points[point] > 0) {
                    for (int j = 0; j < 4; j++) {
                        // A normal step must land on point 1 or higher; going past point 1 is left
                        // to the bearing-off branch.
                        if (dice[j] <= 0 || point - dice[j] < 1 || points[point - dice[j]] < -1)
                            continue;

                        Move move = new Move();
                        move.die = dice[j];
                        move.source = point;
                        move.dest = point - dice[j];
                        move.board = this.clone();
                        move.board.points[move.source]--;

                        if (move.board.points[move.dest] == -1) {
                            move.board.points[move.dest] = 1;
                            move.board.points[25]--;
                        } else {
                            move.board.points[move.dest]++;
                        }
                        move.board.dice[j] = -move.board.dice[j]; // mark as used
                        move.parent = parent;
                        if (parent != null)
                            move.depth = parent.depth + 1;
                        moves.add(move);

                        if (move.depth < maxDepth && !move.board.noDiceLeft()) {
                            List<Move> subMoves = move.board.generateMoves(move, maxDepth);
                            moves.addAll(subMoves);
                        }
                    }
                }
            }

            // bearing off is only allowed once all stones are in the home board
            if (canBearOff()) {
                // canBearOff and highest are evaluated on this board, before any step made in this
                // call.
                int highest = highestHomeBoardPoint();

                // check stones on points 1-6
                for (int point = 1; point <= 6; point++) {
                    if (points[point] > 0) {
                        for (int j = 0; j < 4; j++) {
                            if (dice[j] > 0) {
                                // An exact die bears off from any point, but a larger die bears
                                // off only from the highest occupied point. With highest 4, a 6
                                // bears off from 4 but not from 2.
                                if ((point != highest && point - dice[j] == 0) || (point == highest && point - dice[j] <= 0)) {
                                    Move move = new Move();
                                    move.die = dice[j];
                                    move.source = point;
                                    move.dest = 26;
                                    move.board = this.clone();
                                    move.board.points[move.source]--;
                                    move.board.points[move.dest]++;
                                    move.board.dice[j] = -move.board.dice[j]; // mark as used
                                    move.parent = parent;
                                    if (parent != null)
                                        move.depth = parent.depth + 1;
                                    moves.add(move);

                                    if (move.depth < maxDepth && !move.board.noDiceLeft()) {
                                        List<Move> subMoves = move.board.generateMoves(move, maxDepth);
                                        moves.addAll(subMoves);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return moves;
    }

    /**
     * Keeps the given arrays as they are, without copying, so the board shares them with the
     * caller.
     */
    ZalnovioBoard(int[] points, int[] dice) {
        this.points = points;
        this.dice = dice;
    }
}
