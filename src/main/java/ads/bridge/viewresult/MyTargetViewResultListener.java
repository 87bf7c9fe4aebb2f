package ads.bridge.viewresult;

import com.my.target.ab;
import com.my.target.ads.MyTargetView;
import com.my.target.cn;
import com.my.target.cu;

/**
 * This class used as {@link cu} listener for {@link ab}
 * And just a wrapper for {@link com.my.target.ads.MyTargetView} method
 */
public final class MyTargetViewResultListener implements ab.a {

    public final MyTargetView view;

    public MyTargetViewResultListener(MyTargetView view) {
        this.view = view;
    }

    @Override
    public final void onResult(cn result, String data) {
        // The cast assumes the loader only ever reports a cu here; any other cn subtype throws
        // ClassCastException.
        MyTargetView.a(view, (cu) result, data);
    }
}
