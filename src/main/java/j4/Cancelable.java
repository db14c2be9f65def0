/*
 * Single-method hook that BoardHighlighter.cancelAll calls on each registered animation.
 */
package j4;

public interface Cancelable {
    void cancel();
}
