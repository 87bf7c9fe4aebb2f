/*
 * Runnable that, when run, calls static al.d with the al, fr and ProgressBar captured at
 * construction.
 */
package app.delegate;

import android.widget.ProgressBar;

import com.my.target.al;
import com.my.target.fr;

public final class ProgressRunnable implements Runnable {

    public final ProgressBar progressBar;
    public final al controller;
    public final fr view;

    /**
     * The constructor takes the same three values in the order in which al.d receives them.
     */
    public ProgressRunnable(al controller, fr view, ProgressBar progressBar) {

        this.controller = controller;
        this.view = view;
        this.progressBar = progressBar;
    }

    @Override
    public void run() {
        al.d(controller, view, progressBar);
    }
}
