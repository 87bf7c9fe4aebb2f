/*
 * Holds a fixed four-entry array of integer resource ids, in set order.
 */
package ui.styles;

public final class StyleIds {
    public static final int[] resourceIds = {
            2130903210,
            2130903211,
            2130903212,
            2130903213
    };
}
