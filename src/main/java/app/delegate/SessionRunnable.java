/*
 * Runnable that, when run, passes its captured il instance to static il.a.
 */
package app.delegate;

import com.my.target.il;

public final class SessionRunnable implements Runnable {

    public final il session;

    public SessionRunnable(il session) {
        this.session = session;
    }

    @Override
    public void run() {
        il.a(session);
    }
}
