/*
 * Holds three consecutive integer resource identifiers as compile-time constants.
 */
package resourceIds;

public abstract class ValueResIds {
    public static final int firstId = 2131099744;
    public static final int secondId = 2131099745;
    public static final int thirdId = 2131099746;
}
