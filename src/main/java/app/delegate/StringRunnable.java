/*
 * Runnable that calls static iq.b with the captured iq instance and an id string fixed at
 * construction.
 */
package app.delegate;

import com.my.target.iq;

public final class StringRunnable implements Runnable {

    public final String id;
    public final iq loader;

    public StringRunnable(iq loader, String id) {
        this.loader = loader;
        this.id = id;
    }

    @Override
    public void run() {
        iq.b(loader, id);
    }
}
