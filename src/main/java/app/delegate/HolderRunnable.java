/*
 * Runnable that, when run, passes its captured ez instance to static ez.b.
 */
package app.delegate;

import com.my.target.ez;

public final class HolderRunnable implements Runnable {

    public final ez holder;

    public HolderRunnable(ez holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ez.b(holder);
    }
}
