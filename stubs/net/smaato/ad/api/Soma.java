// Stand-in for the Smaato SDK (net.smaato.ad.api). Plain and offline: initialising needs no
// network, so it reports success on the main looper; the GDPR flag is only kept.
package net.smaato.ad.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import net.smaato.ad.api.listener.InitResultListener;

public final class Soma {
    private static boolean gdprEnabled;

    public static void initSomaSdk(Context context, String publisherId, final InitResultListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitSuccess();
            }
        });
    }

    public static void enableGDPR(boolean enabled) {
        gdprEnabled = enabled;
    }
}
