/*
 * One step of a move sequence: the die used, the source and destination indices, the board after
 * the step, and a link to the previous step. A sequence is recovered by following parent links
 * back to its first step. toString prints index 0, then 12 down to 1, 13 to 24, then 25, 26 and
 * 27.
 */
package app.zalnovio;

public class Move {

    int source, dest, die;
    ZalnovioBoard board;
    Move parent;
    int depth = 0;
    float score;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("**************************\n");
        sb.append("dice : ").append(die).append(", source : ").append(source).append(", dest : ").append(dest).append("\n");
        sb.append(board.points[0]).append("\n");
        for (int i = 12; i >= 1; i--) {
            sb.append(board.points[i]).append(" ");
        }
        sb.append("\n");
        for (int i = 13; i <= 24; i++) {
            sb.append(board.points[i]).append(" ");
        }
        sb.append("\n").append(board.points[25]).append("\n").append("\n").append(board.points[26]).append(" ").append(board.points[27])
                .append("\n**************************");
        return sb.toString();
    }
}
