/*
 * Row item fixed to id 0 that only code in this package can construct.
 */
package ui.rows.items;

import ui.rows.BaseRowItem;

public final class DefaultRowItem extends BaseRowItem {
    protected DefaultRowItem() {
        super(0);
    }
}
