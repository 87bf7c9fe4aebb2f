package app.ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.media.AudioManager.STREAM_MUSIC;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.request.AdError;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import ad.request.listener.AdDisplayListener;
import ads.admob.util.config.ConfigUtils;
import ads.mytarget.PrivacyConsent;
import app.ads.core.InterstitialLocation;
import lib.core.config.AdSource;

@RunWith(RobolectricTestRunner.class)
public class InterstitialWaterfallTest {

    @Test
    public void forcedNetworksRunToTheEndAndTheShowCallbackHearsNoAd() {
        AdRequest.noFill = true;
        // The debug filter forces AdMob's three interstitial slots and Smaato's one.
        AdSource.INSTANCE.setAdsJson("{\"AdMob\":\"Interstitial\",\"Smaato\":\"Interstitial\"}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        InterstitialLoader.interstitialListener = new AdDisplayListener() {
            @Override
            public void onAdDismiss(Context context) {
                events.add("dismiss");
            }

            @Override
            public void onAdLoad(Context context) {
                events.add("load");
            }

            @Override
            public void onAdClicked(Context context) {
                events.add("start");
            }

            @Override
            public void onAdFailed(Context context, AdError error) {
                events.add("exhausted");
            }
        };

        InterstitialLoader.INSTANCE.loadAd(activity, InterstitialLocation.SPLASH);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, InterstitialLoader.interstitialRequest.requestList.size());
        assertEquals(4, InterstitialLoader.interstitialRequest.requestIndex);
        assertEquals(List.of("exhausted"), events);

        final List<Boolean> shown = new ArrayList<>();
        InterstitialLoader.INSTANCE.showAd(activity, shown::add);
        assertEquals(List.of(false), shown);
        assertFalse(InterstitialLoader.isShowing);
    }

    @Test
    public void aLoadedAdShowsWithTheVolumeCappedUntilItCloses() {
        AdRequest.noFill = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The server's config caps the media volume at half, all day.
        ConfigUtils.getPreferences(activity).edit().putString("config",
                "{\"ad_volume\":{\"enable\":true,\"start_hour\":0,\"end_hour\":24,\"day_percent\":50}}").apply();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(STREAM_MUSIC);
        audio.setStreamVolume(STREAM_MUSIC, max, 0);
        InterstitialLoader.INSTANCE.loadAd(activity, InterstitialLocation.SPLASH);
        shadowOf(Looper.getMainLooper()).idle();

        final List<Boolean> shown = new ArrayList<>();
        InterstitialLoader.INSTANCE.showAd(activity, shown::add);
        assertEquals(List.of(true), shown);
        assertEquals(max / 2, audio.getStreamVolume(STREAM_MUSIC));
        // The ad closes: the volume is restored.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(max, audio.getStreamVolume(STREAM_MUSIC));
    }

    @Test
    public void myTargetGetsTheConsentOnlyOnceTheUserHasAnswered() {
        AdSource.INSTANCE.setAdsJson("{\"VK\":\"Interstitial\"}");
        PrivacyConsent.consentApplied = false;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Not answered yet: nothing is passed, so the answer can still reach myTarget.
        InterstitialLoader.INSTANCE.loadAd(activity, InterstitialLocation.SPLASH);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PrivacyConsent.consentApplied);

        ConfigUtils.setConsentStatus(activity, ConsentStatus.PERSONALIZED);
        InterstitialLoader.INSTANCE.loadAd(activity, InterstitialLocation.SPLASH);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyConsent.consentApplied);
        AdSource.INSTANCE.setAdsJson("");
    }
}
