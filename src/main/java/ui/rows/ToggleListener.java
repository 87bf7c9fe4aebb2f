/*
 * Callback that reports the new checked state of a toggled control.
 */
package ui.rows;

public interface ToggleListener {
    void onToggled(boolean isChecked);
}
