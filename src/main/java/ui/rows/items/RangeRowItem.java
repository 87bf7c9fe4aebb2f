package ui.rows.items;

import ui.rows.BaseRowItem;

public class RangeRowItem extends BaseRowItem {
    /**
     * Both bounds start at 0 until set.
     */
    public int minValue;
    public int maxValue;

    public RangeRowItem(int id) {
        super(id);
    }

}
