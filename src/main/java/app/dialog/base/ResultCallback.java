/*
 * Callback that is given a single yes/no result through onResult.
 */
package app.dialog.base;

public interface ResultCallback
{
    public abstract void onResult(boolean confirmed);
}
