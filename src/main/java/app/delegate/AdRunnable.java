/*
 * Runnable that, when run, hands its captured i_2 instance to the static i_2.g method.
 */
package app.delegate;

public final class AdRunnable implements Runnable {

    public final com.my.target.i_2 holder;

    public AdRunnable(com.my.target.i_2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        com.my.target.i_2.g(holder);
    }
}
