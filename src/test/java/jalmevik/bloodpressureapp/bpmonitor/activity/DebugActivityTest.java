/*
 * Drives the debug screen end to end. Its rows fill the store with generated readings and then
 * wipe it, a switch forces the rating prompt, and the ads dialog picks one network and ad type,
 * stored as JSON in AdSource. The interstitial request list built afterwards must then hold that
 * network's adapter alone. The row work runs on a background pool, so clickAndWait polls for each
 * result toast. AdSource and RatingDialog keep state between tests, so the after-hook resets them.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ad.request.AdRequestEntry;
import ads.mytarget.PrivacyConsent;
import ads.util.AdUtils;
import app.ads.core.AdType;
import app.rating.dialog.RatingDialog;
import app.dialog.base.DebugAdsDialog;
import jalmevik.bloodpressureapp.bpmonitor.R;
import lib.ads.mediation.config.HeaderBiddingConfig;
import lib.ads.mediation.config.InterstitialConfig;
import lib.ads.mediation.config.PlacementConfig;
import lib.ads.mediation.config.SimpleAdConfig;
import lib.ads.mediation.config.SmartAdConfig;
import lib.core.config.AdSource;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {

    // The row's work runs on the background pool; its toast comes back on the main thread.
    private static void clickAndWait(DebugActivity activity, int row, String toast) throws Exception {
        activity.findViewById(row).performClick();
        // Up to 200 rounds of a 50 ms real sleep, about 10 s in all. Each sleep lets the pool
        // work, and each looper run lets the posted toast appear. The assert fails if the toast
        // never arrives.
        for (int i = 0; i < 200 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    // AdSource keeps its preferences across tests: leave the switches as they were
    @After
    public void switchesOff() {
        AdSource.INSTANCE.setAlwaysShowRate(false);
        AdSource.INSTANCE.setAdsJson("");
        // shown is a static flag, so it would otherwise carry a true value into the next test.
        RatingDialog.shown = false;
    }

    @Test
    public void developerFillsWipesSwitchesAndForcesANetwork() throws Exception {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();

        clickAndWait(activity, R.id.cl_add_data, "Add one years data: OK");
        List<UserRecord> records = Dao.loadAllData(false);
        assertFalse(records.isEmpty());
        // Generated values must stay in range: systolic 20 to 299, diastolic from 20 up to the
        // systolic, pulse 20 to 199.
        for (UserRecord r : records) {
            assertTrue(r.getSystolic() >= 20 && r.getSystolic() < 300);
            assertTrue(r.getDiastolic() >= 20 && r.getDiastolic() <= r.getSystolic());
            assertTrue(r.getPulse() >= 20 && r.getPulse() < 200);
        }

        clickAndWait(activity, R.id.cl_delete_all_record, "Delete all record: OK");
        assertTrue(Dao.loadAllData(false).isEmpty());

        // with no saved edit yet the rating prompt stays away, unless the switch forces it
        activity.findViewById(R.id.sc_always_show_rate).performClick();
        // The Kotlin callback must return Unit when written in Java. shown records that the prompt
        // came up.
        RatingDialog.INSTANCE.show(activity, result -> Unit.INSTANCE);
        assertTrue(RatingDialog.shown);

        // Ads -> VK -> tick Interstitial
        activity.findViewById(R.id.cl_debug_ads).performClick();
        // The open dialog is read from DebugAdsDialog's static field. Clicking the third company
        // row replaces it with the type list, read from the same field.
        RecyclerView companies = DebugAdsDialog.dialog.findViewById(R.id.rv_debug_ads);
        companies.getChildAt(2).findViewById(R.id.cl_root).performClick();
        AlertDialog types = DebugAdsDialog.dialog;
        RecyclerView typeList = types.findViewById(R.id.rv_debug_ads);
        ((CheckBox) typeList.getChildAt(1).findViewById(R.id.cb)).performClick();
        assertEquals("{\"VK\":\"Interstitial\"}", AdSource.INSTANCE.getAdsJson());

        // the next interstitial request, built as InterstitialLoader builds it, asks VK alone
        List<AdRequestEntry> requests = AdUtils.createInterstitialRequests(activity,
                AdType.Interstitial.buildTags(), new PlacementConfig("AD_INTERSTITIAL"), true,
                new HeaderBiddingConfig(activity, "QcuOl1c"), new SimpleAdConfig(activity, "PLACEMENT_ID_AD_INTERSTITIAL"),
                new HeaderBiddingConfig(activity, "QcuOl1c"), new InterstitialConfig(activity, "SLOT_ID_AD_INTERSTITIAL"),
                new SmartAdConfig(activity, "ADSPACE_ID_AD_INTERSTITIAL", "PUBLISHER_ID"),
                new HeaderBiddingConfig(activity, "QcuOl1c"));
        // With one network forced, only one request entry is built, where otherwise each
        // configured network would add its own.
        assertEquals(1, requests.size());
        assertEquals(PrivacyConsent.interstitialAdapterName, requests.get(0).adapterName);
    }
}
