/*
 * Computer player that picks moves by exhaustive search plus a linear evaluation. chooseSource
 * builds a board from the stored board and dice and generates every step sequence up to four steps
 * long. It scores each resulting position with one of two 122-weight sets, sorts by score and
 * keeps the first step of the top sequence in the static bestMove. chooseDestination reads that
 * same step, so it must follow chooseSource, and setBoard and setDice must come before either. The
 * static bestMove and inputVector are shared by every instance.
 */
package app.zalnovio;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import player.Player;

public class ZalnovioAgent implements Player {
    private static final float[] weightsPrimary;
    private static final float[] weightsSecondary;

    static {
        weightsPrimary = new float[] {0F, -0.1716F, 0.2701F, 0.29906F, -0.08471F, 0F, -1.40375F, -1.05121F, 0.07217F, -0.01351F, 0F, -1.29506F, -2.16183F, 0.13246F, -1.03508F, 0F, -2.29847F, -2.34631F, 0.17253F, 0.08302F, 0F, -1.27266F, -2.87401F, -0.07456F, -0.3424F, 0F, -1.3464F, -2.46556F, -0.13022F, -0.01591F, 0F, 0.27448F, 0.60015F, 0.48302F, 0.25236F, 0F, 0.39521F, 0.68178F, 0.05281F, 0.09266F, 0F, 0.24855F, -0.06844F, -0.37646F, 0.05685F, 0F, 0.17405F, 0.0043F, 0.74427F, 0.00576F, 0F, 0.12392F, 0.31202F, -0.91035F, -0.1627F, 0F, 0.01418F, -0.10839F, -0.02781F, -0.88035F, 0F, 1.07274F, 2.00366F, 1.16242F, 0.2252F, 0F, 0.85631F, 1.06349F, 1.49549F, 0.18966F, 0F, 0.37183F, -0.50352F, -0.14818F, 0.12039F, 0F, 0.13681F, 0.13978F, 1.11245F, -0.12707F, 0F, -0.22082F, 0.20178F, -0.06285F, -0.52728F, 0F, -0.13597F, -0.19412F, -0.09308F, -1.26062F, 0F, 3.05454F, 5.16874F, 1.5068F, 5.35F, 0F, 2.19605F, 3.8539F, 0.88296F, 2.30052F, 0F, 0.92321F, 1.08744F, -0.11696F, -0.7856F, 0F, -0.09795F, -0.8305F, -1.09167F, -4.94251F, 0F, -1.00316F, -3.66465F, -2.56906F, -9.67677F, 0F, -2.77982F, -7.26713F, -3.40177F, -12.32252F, 0F, 3.4204F};
        weightsSecondary = new float[] {0.25696F, -0.66937F, -1.66135F, -2.02487F, -2.53398F, -0.16092F, -1.11725F, -1.06654F, -0.9283F, -1.99558F, -1.10388F, -0.80802F, 0.09856F, -0.62086F, -1.27999F, -0.5922F, -0.73667F, 0.89032F, -0.38933F, -1.59847F, -1.50197F, -0.60966F, 1.56166F, -0.47389F, -1.8039F, -0.83425F, -0.97741F, -1.41371F, 0.245F, 0.1097F, -1.36476F, -1.05572F, 1.1542F, 0.11069F, -0.38319F, -0.74816F, -0.59244F, 0.81116F, -0.39511F, 0.11424F, -0.73169F, -0.56074F, 1.09792F, 0.15977F, 0.13786F, -1.18435F, -0.43363F, 1.06169F, -0.21329F, 0.04798F, -0.94373F, -0.22982F, 1.22737F, -0.13099F, -0.06295F, -0.75882F, -0.13658F, 1.78389F, 0.30416F, 0.36797F, -0.69851F, 0.13003F, 1.2307F, 0.40868F, -0.21081F, -0.64073F, 0.31061F, 1.59554F, 0.65718F, 0.25429F, -0.80789F, 0.0824F, 1.78964F, 0.54304F, 0.41174F, -1.06161F, 0.07851F, 2.01451F, 0.49786F, 0.91936F, -0.9075F, 0.05941F, 1.8312F, 0.58722F, 1.28777F, -0.83711F, -0.33248F, 2.64983F, 0.52698F, 0.82132F, -0.58897F, -1.18223F, 3.35809F, 0.62017F, 0.57353F, -0.07276F, -0.36214F, 4.37655F, 0.45481F, 0.21746F, 0.10504F, -0.61977F, 3.54001F, 0.04612F, -0.18108F, 0.63211F, -0.87046F, 2.47673F, -0.48016F, -1.27157F, 0.86505F, -1.11342F, 1.24612F, -0.82385F, -2.77082F, 1.23606F, -1.59529F, 0.10438F, -1.30206F, -4.1152F, 5.62596F, -2.758F};
    }
    private static Move bestMove;
    /**
     * Scratch input filled by encodeBoard and consumed straight away by the dot product in
     * evaluate.
     */
    private static final float[] inputVector = new float[122];
    private final int[] board = new int[28];
    private final int[] dice = new int[4];
    List<Move> moves;

    /**
     * Dot product of the chosen weight set with the encoded board. A board with all 15 own stones
     * borne off returns a very large score instead, so finishing sequences sort ahead of ordinary
     * positions.
     */
    private static float evaluate(boolean primary, ZalnovioBoard position) {
        if (position.points[26] == 15)
            return 100000000F;
        encodeBoard(position);
        float score = 0F;
        int i = 0;
        if (primary)
            while (i < 122) {
                score += weightsPrimary[i] * inputVector[i];
                i++;
            }
        else
            while (i < 122) {
                score += weightsSecondary[i] * inputVector[i];
                i++;
            }
        return score;
    }

    /**
     * The weight set is picked once, from the position before any step. Scanning indices 0 to 25,
     * the secondary set is chosen as soon as a positive point appears after a negative one.
     * Example: an opponent stone on 5 and an own stone on 10 select the secondary set. If every
     * own stone lies below every opponent stone, the primary set stays. All candidates in the turn
     * share that set.
     */
    private static void scoreMoves(List<Move> moves, ZalnovioBoard position) {
        boolean primary = true;
        boolean seenOpponent = false;
        for(int i = 0; i < 26 && primary; i ++){
            if (! seenOpponent && position.points[i] < 0)
                seenOpponent = true;
            if (seenOpponent && position.points[i] > 0)
                primary = false;
        }
        for (Move move : moves) {
            move.score = evaluate(primary, move.board);
        }
    }

    /**
     * Builds 122 inputs: five slots per point, then the own bar and borne-off counts. Groups run
     * in reverse, so group i reads index 25 - i; group 1 (slots 0-4) describes point 24. Slot 0
     * flags a single opponent stone, and slots 1-3 flag exactly one, two or three own stones. Slot
     * 4 carries (n - 3) / 2 for n of four or more, so 5 stones give 1.0. Opponent stacks of two or
     * more set no slot.
     */
    private static void encodeBoard(ZalnovioBoard position) {
        // The buffer is reused across calls, so values from the previous board must be cleared
        // first.
        for (int i = 0; i < 122; i++)
            inputVector[i] = 0F;

        for (int i = 1; i <= 24; i++) {
            int base = (i - 1) * 5;
            int stones = position.points[25 - i];
            if (stones != 0) {
                if (stones == -1) {
                    inputVector[base] = 1;
                } else if (stones == 1) {
                    inputVector[base + 1] = 1;
                } else if (stones == 2) {
                    inputVector[base + 2] = 1;
                } else if (stones == 3) {
                    inputVector[base + 3] = 1;
                } else if (stones >= 4) {
                    inputVector[base + 4] = (stones - 3) / 2F;
                }
            }
        }
        // Own bar stones enter negatively, so two on the bar give -1.0. Borne-off stones are
        // scaled so that 15 would give 1.0.
        inputVector[120] = -position.points[0] / 2F;
        inputVector[121] = position.points[26] / 15F;
    }

    private void chooseBestMove() {
        bestMove = null;
        // The board shares the agent's arrays without copying; generateMoves only changes clones,
        // so they stay intact.
        ZalnovioBoard position = new ZalnovioBoard(board, dice);
        // maxDepth 3 allows depths 0 to 3, that is up to four steps for a double.
        moves = position.generateMoves(null, 3);
        scoreMoves(moves, position);
        // Sorted by descending score. The list holds every prefix of each sequence, not only full
        // ones, so a shorter sequence can win.
        Collections.sort(moves, new Comparator<Move>() {
            @Override
            public int compare(Move o1, Move o2) {
                return Float.compare(o2.score, o1.score);
            }
        });
        // With no legal step the list is empty and get(0) throws. Following parents from the top
        // entry ends at its depth-0 step, which is the one played now.
        Move cur = moves.get(0);
        do {
            bestMove = cur;
            cur = cur.parent;
        } while (cur != null);
    }

    @Override
    public boolean isWellAhead() {
        ZalnovioBoard position = new ZalnovioBoard(board, dice);
        PipCount pips = position.countPips();
        // True when the opponent's pip count exceeds ours by more than 50, e.g. ours 100 and
        // theirs 151.
        return pips.pipsBackward - pips.pipsForward > 50;
    }

    @Override
    public boolean acceptsDouble() {
        PipCount pips = new ZalnovioBoard(board, dice).countPips();
        // Declines only when the opponent leads by as much as isWellAhead asks before doubling.
        return pips.pipsForward - pips.pipsBackward <= 50;
    }

    @Override
    public int chooseSource(List sources) {
        // Reruns the full search on each call from the current board and dice fields.
        chooseBestMove();
        int result = bestMove.source;
        // Index 0 (the bar) maps to -1 and point p maps to p - 1, so point 13 becomes 12. A result
        // of -3 means the chosen step's source is not among those offered.
        if (result == 0)
            result = -1;
        else
            result--;
        for (Object o : sources) {
            if ((Integer) o == result)
                return result;
        }
        return -3;
    }

    @Override
    public int chooseDestination(List targets) {
        // Reuses the step chosen by the latest chooseSource call. Index 26 (borne off) maps to -1
        // and point p to p - 1; -3 means the destination is not offered.
        int result = bestMove.dest;
        if (result == 26)
            result = -1;
        else
            result--;
        for (Object o: targets) {
            Integer num = (Integer) o;
            if (num != result)
                continue;
            return result;
        }

        return -3;
    }

    @Override
    public void onDiceRolled(int obtainedRoll, int currentPlayer) {
    }

    @Override
    public boolean isComputer() {
        return true;
    }

    @Override
    public void reset() {

    }

    @Override
    public void setBoard(int[] board) {
        // Takes exactly 28 entries; a shorter array makes arraycopy throw.
        System.arraycopy(board, 0, this.board, 0, 28);
    }

    @Override
    public void setCube(int value, int side) {
    }

    @Override
    public void onMyTurn() {
    }

    @Override
    public void onOpponentTurn() {
    }

    @Override
    public void dispose() {

    }

    @Override
    public void setDice(int[] dice) {
        // generateMoves treats any entry of zero or below as an unavailable die.
        System.arraycopy(dice, 0, this.dice, 0, 4);
    }
}
