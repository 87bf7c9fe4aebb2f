/*
 * Drives the first-launch guide from start to finish under Robolectric. It picks languages in the
 * list, moves to the reading page, enters a rejected pair and then a valid reading, and checks the
 * database, the guide flag, the ad flag and the next started activity. Every user step is followed
 * by idle(), so posted main-looper work such as the language switch or the page change has run
 * before the next assertion. Of the helpers, idle flushes the main looper, rowOf finds a language
 * row by its label, and texts flattens all text in a view tree.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.core.InterstitialLocation;
import app.ads.loader.InterstitialLoader;
import app.locale.Languages;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.views.picker.RecordPickerView;

import java.time.Duration;
import java.util.List;

import lib.core.config.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 8: the first-launch guide, from the language page to the first reading and the main
 * screen; issue 21: at its end it shows the splash's ad, and the main screen opens when it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void guideTakesTheFirstReadingThenOpensMain() throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so the views are
        // laid out and the language list has attached rows that rowOf can search.
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The ad that the splash loads before the guide.
        InterstitialLoader.INSTANCE.loadAd(activity, InterstitialLocation.SPLASH);
        idle();

        RecyclerView languages = activity.findViewById(R.id.rv_guide_language);
        assertEquals(Languages.appLanguages.size(), languages.getAdapter().getItemCount());
        // Picking Arabic must turn the root layout right-to-left; English is picked afterwards so
        // the rest of the guide runs left-to-right.
        rowOf(languages, Languages.ARABIC.name).performClick();
        idle();
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.findViewById(R.id.cl_root).getLayoutDirection());
        rowOf(languages, Languages.ENGLISH.name).performClick();
        idle();

        activity.findViewById(R.id.mb_guide_language_start).performClick();
        idle();
        RecordPickerView picker = activity.findViewById(R.id.rpv_guide);
        View start = activity.findViewById(R.id.mb_guide_latest_start);

        // Systolic 85 below diastolic 95 is a pair the guide refuses: nothing is saved and the
        // please-note text appears on screen instead.
        picker.systolicPicker.setValue(85);
        picker.diastolicPicker.setValue(95);
        start.performClick();
        idle();
        assertTrue(Dao.loadAllData(false).isEmpty());
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.please_note)));

        // A valid reading of 128 over 82 with pulse 71 is the one expected in the database
        // afterwards.
        picker.systolicPicker.setValue(128);
        picker.diastolicPicker.setValue(82);
        picker.pulsePicker.setValue(71);
        // The start button takes one tap in 600 ms of the wall clock.
        Thread.sleep(700);
        start.performClick();
        idle();
        // loadAllData(false) returns the saved records; finding exactly one proves the refused
        // attempt stored nothing.
        List<UserRecord> records = Dao.loadAllData(false);
        assertEquals(1, records.size());
        assertEquals(128, records.get(0).getSystolic());
        assertEquals(82, records.get(0).getDiastolic());
        assertEquals(71, records.get(0).getPulse());
        assertTrue(AppSettings.INSTANCE.getCompleteGuide());
        // Finishing the guide shows the interstitial that was loaded earlier and asks the
        // application to start the main screen, read here from its shadow.
        assertTrue(InterstitialLoader.isShowing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * idle runs the main-looper tasks already due, without moving the clock forward.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * rowOf searches only rows currently attached to the RecyclerView and needs an exact text
     * match on the label. It returns the item's clickable root rather than the label, and fails
     * the test with an AssertionError if no attached row matches.
     */
    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.ac_tv_guide_language);
            if (name.contentEquals(label.getText())) {
                return row.findViewById(R.id.cl_item_root);
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * texts walks the tree depth first and appends each TextView's text followed by '|', without
     * checking visibility; for example, a group holding labels "A" and "B" gives "A|B|".
     */
    private static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
