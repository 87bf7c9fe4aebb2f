/*
 * Runnable that, when run, passes its captured ia instance to static ia.d.
 */
package app.delegate;

import com.my.target.ia;

public final class LoaderRunnable implements Runnable {

    public final ia loader;

    public LoaderRunnable(ia loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        ia.d(loader);
    }
}
