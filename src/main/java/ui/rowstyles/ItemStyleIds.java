/*
 * Holds a single-entry array of integer resource ids for row item styling.
 */
package ui.rowstyles;

public final class ItemStyleIds {
    public static final int[] resourceIds = {
            2130903774
    };
}
