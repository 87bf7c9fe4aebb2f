/*
 * Runnable that, when run, passes its captured eo instance to the static eo.h method.
 */
package app.delegate;

import com.my.target.eo;

public final class AdControllerRunnable implements Runnable {

    public final eo holder;

    public AdControllerRunnable(eo holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        eo.h(holder);
    }
}
