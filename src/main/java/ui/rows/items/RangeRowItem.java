package ui.rows.items;

import ui.rows.BaseRowItem;

public class RangeRowItem extends BaseRowItem {
    /**
     * The icon drawable and the title string; each is left out of the row while it is 0.
     */
    public int iconRes;
    public int titleRes;

    public RangeRowItem(int id) {
        super(id);
    }

}
