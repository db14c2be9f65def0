/*
 * Plain mutable holder for one move: a direction flag, a name, target x and y, and its
 * MoveCallback.
 */
package j4;

import move.MoveCallback;

public class MoveRequest {

    public boolean forward;
    public String name;
    public int x;
    public int y;
    public MoveCallback callback;

    public MoveRequest(boolean forward, String name, int x, int y, MoveCallback callback) {
        this.forward = forward;
        this.name = name;
        this.x = x;
        this.y = y;
        this.callback = callback;
    }
}
