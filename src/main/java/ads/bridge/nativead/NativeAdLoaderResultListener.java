package ads.bridge.nativead;

import com.my.target.cn;
import com.my.target.cs;
import com.my.target.nativeads.NativeAdLoader;
import com.my.target.s;

/**
 * This class used as {@link cs} listener for {@link s}
 * And just a wrapper for {@link NativeAdLoader} method
 */
public final class NativeAdLoaderResultListener implements s.b {

    public final NativeAdLoader loader;
    public final com.my.target.b settings;

    public NativeAdLoaderResultListener(NativeAdLoader loader, com.my.target.b settings) {
        this.loader = loader;
        this.settings = settings;
    }

    @Override
    public final void onResult(cn result, String data) {
        // Passes back the settings captured at construction, so each load gets its result paired
        // with its own settings.
        loader.a(settings, (cs) result, data);
    }
}
