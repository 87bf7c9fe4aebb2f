/*
 * Runnable that, when run, passes its captured f instance to the static f.g method.
 */
package app.delegate;

public final class ManagerRunnable implements Runnable {

    public final com.my.target.f manager;

    public ManagerRunnable(com.my.target.f manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        com.my.target.f.g(manager);
    }
}
