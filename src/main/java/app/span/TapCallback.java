/*
 * Callback interface with one no-argument hook, onTap.
 */
package app.span;

public interface TapCallback
{
    void onTap();
}
