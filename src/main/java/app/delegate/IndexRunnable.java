/*
 * Runnable that calls static em.c with the captured em instance and an int index fixed at
 * construction.
 */
package app.delegate;

import com.my.target.em;

public final class IndexRunnable implements Runnable {

    public final int index;
    public final em holder;

    public IndexRunnable(em holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void run() {
        em.c(holder, index);
    }
}
