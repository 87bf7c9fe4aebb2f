/*
 * On the fu.a close callback, calls the dK method of the captured es.e_2 instance.
 */
package app.delegate;

import com.my.target.es;
import com.my.target.fu;

public final class EngineCloseListener implements fu.a {

    public final es.e_2 engine;

    public EngineCloseListener(es.e_2 engine) {
        this.engine = engine;
    }

    @Override
    public void onClose() {
        engine.dK();
    }
}
