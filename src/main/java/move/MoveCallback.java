package move;

/**
 * Called back about a j4.MoveRequest; the request only carries it.
 */
public interface MoveCallback {
}
