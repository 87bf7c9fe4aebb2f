/*
 * Ends the captured MyTargetActivity by calling its finish method whenever the gi.b close-click
 * callback fires.
 */
package app.delegate;

import com.my.target.common.MyTargetActivity;
import com.my.target.gi;

public final class ActivityCloseListener implements gi.b {

    public final MyTargetActivity activity;

    public ActivityCloseListener(MyTargetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseClick() {
        activity.finish();
    }
}
