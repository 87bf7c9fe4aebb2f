/*
 * An ab.a result callback that forwards its result, cast to cu, and the data string, together with
 * the captured bj, to static bj.c.
 */
package app.delegate;

import com.my.target.ab;
import com.my.target.bj;
import com.my.target.cn;
import com.my.target.cu;

public final class ResultListener implements ab.a {

    public final bj engine;

    public ResultListener(bj engine) {
        this.engine = engine;
    }

    @Override
    public void onResult(cn result, String data) {
        bj.c(engine, (cu) result, data);
    }
}
