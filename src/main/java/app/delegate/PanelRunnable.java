/*
 * Runnable that, when run, passes its captured gu instance to static gu.b.
 */
package app.delegate;

import com.my.target.gu;

public final class PanelRunnable implements Runnable {

    public final gu holder;

    public PanelRunnable(gu holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        gu.b(holder);
    }
}
