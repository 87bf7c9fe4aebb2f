package jalmevik.bloodpressureapp.bpmonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import java.time.Duration;

import app.ads.loader.InterstitialLoader;
import com.google.android.gms.ads.AdRequest;
import jalmevik.bloodpressureapp.bpmonitor.App;
import lib.core.config.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Issue 2: the splash runs its progress, then opens the guide on the first launch, and the main
 * screen once the guide is done. Issue 21: with no ad to be had the app goes on; once an ad loads,
 * the splash finishes its progress, shows the ad and opens the main screen when the ad closes.
 * Issue 33: left and resumed twice, the splash still opens the next screen once.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstLaunchOpensTheGuideTheNextOneTheMainScreen() {
        // Registers the data directory's stats with StatFs: 100,000 blocks, 50,000 free and 50,000
        // available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's Application and launcher, as a device starts them.
        assertEquals(App.class, app.getClass());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        // With no ad to fill, the splash still moves on within 8 s.
        AdRequest.noFill = true;
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // No guide done yet, so the first launch goes to the guide.
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Once the guide is marked done, the next splash goes to the main screen.
        AppSettings.INSTANCE.setCompleteGuide(true);
        AdRequest.noFill = false;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The ad loads at 0.3 s and the progress ends 1 s later, well before its 7 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(InterstitialLoader.isShowing);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resumedTwiceTheSplashOpensTheGuideOnce() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
        AdRequest.noFill = true;
        // Left twice while its progress runs; the window shows (and the progress ends) after.
        Robolectric.buildActivity(SplashActivity.class).create().start().resume()
                .pause().resume().pause().resume().visible();
        // Paused and resumed twice before the window shows, yet only one start is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second start would be queued here; none must be.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
