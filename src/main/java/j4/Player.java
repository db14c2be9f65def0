package j4;

/**
 * One side of an offline game. Every player has an agent, humans too: the game keeps each agent
 * told of the board, dice and cube, and lets the AI's agent choose its moves.
 */
public class Player {
    public boolean isAi;
    public String name;
    /** 0 white, 1 red. */
    public int color;
    public int score;
    public player.Player agent;

    /**
     * agent is stored by reference, so the game and this player share the one instance.
     */
    public Player(boolean isAi, String name, int color, int score, player.Player agent) {
        this.isAi = isAi;
        this.name = name;
        this.color = color;
        this.score = score;
        this.agent = agent;
    }
}
