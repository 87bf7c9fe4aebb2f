/*
 * A gh.a callback that passes each viewability change directly to the d method of the captured an.
 */
package app.delegate;

import com.my.target.an;
import com.my.target.gh;

public final class ViewabilityForwarder implements gh.a {

    public final an engine;

    public ViewabilityForwarder(an engine) {
        this.engine = engine;
    }

    @Override
    public void viewabilityStateChanged(boolean viewable) {
        engine.d(viewable);
    }
}
