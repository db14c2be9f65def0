/*
 * Holds one integer resource identifier as a compile-time constant.
 */
package resourceIds;

public abstract class LayoutResIds {
    public static final int layoutId = 2130903353;
}
