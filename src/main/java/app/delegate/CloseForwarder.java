/*
 * Bridges the fu.a close callback to the captured ei instance by calling its dn method.
 */
package app.delegate;

import com.my.target.ei;
import com.my.target.fu;

public final class CloseForwarder implements fu.a {

    public final ei engine;

    public CloseForwarder(ei engine) {
        this.engine = engine;
    }

    @Override
    public void onClose() {
        engine.dn();
    }
}
