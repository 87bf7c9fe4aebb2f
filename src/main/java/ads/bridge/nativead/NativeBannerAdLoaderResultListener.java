package ads.bridge.nativead;

import com.my.target.cn;
import com.my.target.cs;
import com.my.target.nativeads.NativeBannerAdLoader;
import com.my.target.s;

/**
 * This class used as {@link cs} listener for {@link s}
 * And just a wrapper for {@link NativeBannerAdLoader} method
 */
public final class NativeBannerAdLoaderResultListener implements s.b {

    public final NativeBannerAdLoader loader;
    public final com.my.target.b settings;

    public NativeBannerAdLoaderResultListener(NativeBannerAdLoader loader, com.my.target.b settings) {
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
