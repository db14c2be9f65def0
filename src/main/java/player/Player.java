package player;

import java.util.List;

/**
 * A player's brain as the game screen drives it: it is shown the board and dice, picks a source
 * and a target from the legal lists, and answers the doubling cube.
 */
public interface Player {

    boolean isWellAhead();

    /**
     * Answers an offered double; false declines it.
     */
    boolean acceptsDouble();

    /**
     * sources holds only the legal choices; the pick must come from that list.
     */
    int chooseSource(List sources);

    int chooseDestination(List targets);

    void onDiceRolled(int obtainedRoll, int currentPlayer);

    boolean isComputer();

    void reset();

    void setBoard(int[] board);

    void setDice(int[] dice);

    void setCube(int value, int side);

    void onMyTurn();

    void onOpponentTurn();

    void dispose();
}
