/*
 * Click listener bound to one an and one ci; each click calls static an.j with both of them plus
 * the clicked View.
 */
package app.delegate;

import android.view.View;

import com.my.target.an;
import com.my.target.ci;

public final class EngineClickListener implements View.OnClickListener {

    public final ci data;
    public final an engine;

    public EngineClickListener(an engine, ci data) {
        this.engine = engine;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        an.j(engine, data, view);
    }
}
