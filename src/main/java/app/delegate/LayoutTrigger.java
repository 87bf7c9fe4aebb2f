/*
 * An fr.d layout callback that calls static ev.b with the captured ev and url string.
 */
package app.delegate;

import com.my.target.ev;
import com.my.target.fr;

public final class LayoutTrigger implements fr.d {

    public final String url;
    public final ev view;

    public LayoutTrigger(ev view, String url) {
        this.view = view;
        this.url = url;
    }

    @Override
    public void onLayout() {
        ev.b(view, url);
    }
}
