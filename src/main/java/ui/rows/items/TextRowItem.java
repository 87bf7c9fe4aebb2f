/*
 * Row item that adds a free-text summary to the base row fields.
 */
package ui.rows.items;

import ui.rows.BaseRowItem;

public class TextRowItem extends BaseRowItem {
    public String summary;

    public TextRowItem(int id) {
        super(id);
    }
}
