/*
 * An ia.a load callback that forwards its success flag, together with the captured an, to static
 * an.i.
 */
package app.delegate;

import com.my.target.an;
import com.my.target.ia;

public final class LoadCompletionListener implements ia.a {

    public final an engine;

    public LoadCompletionListener(an engine) {
        this.engine = engine;
    }

    @Override
    public void onLoad(boolean success) {
        an.i(engine, success);
    }
}
