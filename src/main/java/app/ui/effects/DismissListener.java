/*
 * Notified after a banner's slide-out ends and its view has been removed.
 */
package app.ui.effects;

public interface DismissListener {
    void onDismiss();
}
