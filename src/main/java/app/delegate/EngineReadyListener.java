/*
 * An ia.a load callback that passes its success flag, together with the captured an, to static
 * an.k.
 */
package app.delegate;

import com.my.target.an;
import com.my.target.ia;

public final class EngineReadyListener implements ia.a {

    public final an engine;

    public EngineReadyListener(an engine) {
        this.engine = engine;
    }

    @Override
    public void onLoad(boolean success) {
        an.k(engine, success);
    }
}
