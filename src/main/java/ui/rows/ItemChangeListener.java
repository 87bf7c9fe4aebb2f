/*
 * Callback that receives a row item after it has changed.
 */
package ui.rows;

public interface ItemChangeListener {
    void onItemChanged(BaseRowItem item);
}
