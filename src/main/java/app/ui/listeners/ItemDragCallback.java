/*
 * Callbacks for drag reordering: a move between two positions, clearing, and a refresh.
 */
package app.ui.listeners;

public interface ItemDragCallback {
    void onMove(int fromPosition, int toPosition);

    void onClear();

    void refresh();
}
