/*
 * Base data for one settings row: an id, enabled state, title, subtitle and value styling, a text
 * size and length limit, and an optional change listener.
 */
package ui.rows;

import android.graphics.Typeface;

public abstract class BaseRowItem {
    /**
     * -1 is only the initializer; the constructor always overwrites it with the passed id.
     */
    public int id = -1;
    public boolean enabled = true;
    public int searchable = 0;
    //text
    public int titleColor = -1;
    public Typeface titleTypeface = null;
    //subtext
    public int subtitleColor = 0;
    public int subtitleColorRes = -1;
    public Typeface subtitleTypeface = null;
    //value
    public int iconPadding = 0;
    public int valueColor = -1;
    public Typeface valueTypeface = null;
    public int textSize = 16;
    public int maxLength = 64;
    public ItemChangeListener listener;

    public BaseRowItem(int id) {
        this.id = id;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public BaseRowItem setItemListener(ItemChangeListener listener) {
        this.listener = listener;
        return this;
    }
}
