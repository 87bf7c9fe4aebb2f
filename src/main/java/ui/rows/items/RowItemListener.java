/*
 * Callbacks for row clicks and selection changes, keyed by row id.
 */
package ui.rows.items;

public interface RowItemListener {
    void onItemClick(int id);

    void onItemSelected(int id, boolean isSelect);
}
