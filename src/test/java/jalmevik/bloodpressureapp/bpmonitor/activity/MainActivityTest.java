/*
 * Exercises the main screen under Robolectric. The first test stores one reading and checks that
 * the home tab shows it with its stage, then switches tabs by the bottom bar, by a new intent's
 * page extra and by back presses. The second runs the home reload on a separate thread and checks
 * that the shown list changes only once the main looper runs. Here idle advances the looper clock
 * by 500 ms, so delayed posts run too, and texts gathers all text of a view subtree.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.knowledge.BloodPressureStage;
import app.tracker.HomeRecordsLoader;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.fragment.HomeFragment;
import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Issue 9: the main screen, its home tab with the user's readings, and its four bottom tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsTheReadingsAndTheBarSwitchesTabs() {
        // One reading of 128 over 82 is stored at the current time before the activity starts, so
        // the home tab's first load includes it.
        Dao.insertOrReplaceRecord(new UserRecord(System.currentTimeMillis(), 128, 82, 71));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle();
        MainFragment main = activity.mainFragment;

        assertEquals(0, main.currentTab);
        View stages = activity.findViewById(R.id.rv_home_stage);
        String home = texts(stages);
        assertTrue(home, home.contains("128") && home.contains("82"));
        // The expected stage title comes from STAGE_HYPERTENSION_1's resource rather than a
        // literal, so the check follows the active strings.
        assertTrue(home, home.contains(activity.getString(BloodPressureStage.STAGE_HYPERTENSION_1.getTitleRes())));

        // Child 2 of the bottom bar selects tab index 2; its fragment must be shown and the home
        // fragment hidden.
        main.getMBottomBar().getChildAt(2).performClick();
        idle();
        assertEquals(2, main.currentTab);
        assertFalse(main.mFragments[2].isHidden());
        assertTrue(main.mFragments[0].isHidden());

        // Calling onNewIntent with page 3 switches tabs on the same activity, so the same
        // MainFragment is read afterwards.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("page", 3));
        idle();
        assertEquals(3, main.currentTab);
        assertFalse(main.mFragments[3].isHidden());

        // The first back press from tab 3 returns to home and keeps the activity; only the second
        // press, made from home, finishes it.
        activity.onBackPressed();
        idle();
        assertEquals(0, main.currentTab);
        assertFalse(main.mFragments[0].isHidden());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReloadRefillsTheShownListOnTheUiThreadOnly() throws Exception {
        Dao.insertOrReplaceRecord(new UserRecord(System.currentTimeMillis(), 128, 82, 71));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        HomeFragment home = (HomeFragment) activity.mainFragment.mFragments[0];
        // A second reading, one minute older, is stored after the first load, so a reload should
        // count two.
        Dao.insertOrReplaceRecord(new UserRecord(System.currentTimeMillis() - 60000, 117, 76, 70));

        // The load runs off the UI thread, as the pool runs it; the list that the cards read
        // keeps its one reading until the UI thread takes the reload.
        Thread loader = new Thread(() -> new HomeRecordsLoader(home, activity.mainFragment)
                .invoke(new org.jetbrains.anko.AnkoAsyncContext<>(new WeakReference<>(home))));
        // join waits for the loader thread to end, so the size check sees all of its work. The
        // list still holding one reading then shows that the refill was only posted to the main
        // looper.
        loader.start();
        loader.join();
        assertEquals(1, home.records.size());
        // Running the main looper delivers the posted refill: two records, and the all-records
        // label formatted with "2".
        idle();
        assertEquals(2, home.records.size());
        assertEquals(activity.getString(R.string.all_records_x, "2"),
                ((TextView) activity.findViewById(R.id.ac_tv_all)).getText().toString());
    }

    /**
     * idleFor moves the looper clock 500 ms ahead and runs every task that falls due in that span.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * texts concatenates each TextView's text plus '|' over the whole subtree, so a contains check
     * finds text in any nested card.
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
