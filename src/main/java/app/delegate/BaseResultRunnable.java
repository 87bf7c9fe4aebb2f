/*
 * Defers a call to static b.e, passing the captured b instance, cn result and key string in that
 * order, although the constructor takes the result before the key.
 */
package app.delegate;

import com.my.target.cn;

public final class BaseResultRunnable implements Runnable {

    public final com.my.target.b base;
    public final String key;
    public final cn result;

    public BaseResultRunnable(com.my.target.b base, cn result, String key) {
        this.base = base;
        this.result = result;
        this.key = key;
    }

    @Override
    public void run() {
        com.my.target.b.e(base, result, key);
    }
}
