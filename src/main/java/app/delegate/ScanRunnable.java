/*
 * Runnable that, when run, calls static fa.d with the fa instance and Context captured at
 * construction.
 */
package app.delegate;

import android.content.Context;

import com.my.target.fa;

public final class ScanRunnable implements Runnable {

    public final Context context;
    public final fa scanner;

    public ScanRunnable(fa scanner, Context context) {
        this.scanner = scanner;
        this.context = context;
    }

    @Override
    public void run() {
        fa.d(scanner, context);
    }
}
