/*
 * Receives an l_2.b result and passes it, together with the message and the captured
 * InstreamResearch, to static InstreamResearch.a.
 */
package app.delegate;

import com.my.target.InstreamResearch;
import com.my.target.bs;
import com.my.target.cn;

public final class ResearchResultListener implements com.my.target.l_2.b {

    public final InstreamResearch research;

    public ResearchResultListener(InstreamResearch research) {
        this.research = research;
    }

    @Override
    public void onResult(cn result, String message) {
        // The result is cast to bs, so any other cn subtype throws ClassCastException.
        InstreamResearch.a(research, (bs) result, message);
    }
}
