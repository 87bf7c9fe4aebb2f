/*
 * Runnable that calls static eg.a.c with the captured eg.a instance and an int index fixed at
 * construction.
 */
package app.delegate;

import com.my.target.eg;

public final class PositionRunnable implements Runnable {

    public final eg.a holder;
    public final int index;

    public PositionRunnable(eg.a holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void run() {
        eg.a.c(holder, index);
    }
}
