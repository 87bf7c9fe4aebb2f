/*
 * Callback interface with one no-argument hook, onAction.
 */
package app.span;

public interface ActionCallback
{
    void onAction();
}
