package sdk.init;

import android.content.Context;

import com.my.target.common.MyTargetManager;
import com.my.target.fc;
import com.my.target.ic;
import com.my.target.ie;

/**
 * {@link Runnable} that used for MyTarget SDK initialisation
 * The class simply will init some parts of MyTarget SDK
 */
public final class SdkInitTask implements Runnable {

    public final Context context;

    public SdkInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // reading the field makes sure the MyTargetManager class is loaded first
        int ignored = MyTargetManager.a;
        // These three calls run in this order on whatever thread runs this task, all using the one
        // stored context.
        ic.ah(context);
        fc.dP().M(context);
        ie.ai(context);
    }
}
