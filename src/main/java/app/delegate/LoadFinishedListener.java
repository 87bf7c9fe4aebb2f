/*
 * An ia.a load callback that passes its success flag and the captured ao to static ao.e.
 */
package app.delegate;

import com.my.target.ao;
import com.my.target.ia;

public final class LoadFinishedListener implements ia.a {

    public final ao ad;

    public LoadFinishedListener(ao ad) {
        this.ad = ad;
    }

    @Override
    public void onLoad(boolean success) {
        ao.e(ad, success);
    }
}
