/*
 * Header row item with id 0; its protected constructor limits creation to this package and
 * subclasses.
 */
package ui.rows.items;

import ui.rows.BaseRowItem;

public class HeaderRowItem extends BaseRowItem {

    protected HeaderRowItem() {
        super(0);
    }
}
