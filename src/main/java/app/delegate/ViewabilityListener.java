/*
 * A gh.a callback that passes each viewability change directly to the d method of the captured ao.
 */
package app.delegate;

import com.my.target.ao;
import com.my.target.gh;

public final class ViewabilityListener implements gh.a {

    public final ao ad;

    public ViewabilityListener(ao ad) {
        this.ad = ad;
    }

    @Override
    public void viewabilityStateChanged(boolean viewable) {
        ad.d(viewable);
    }
}
