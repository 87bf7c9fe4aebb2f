/*
 * Seeds readings through Dao, opens MainActivity on page 1 and checks the tracker fragment's bar
 * chart, its summary that changes on each tap, and its list of recent readings with the history
 * row. A second test runs TrackerRefreshAction on a separate thread and checks that the fragment
 * swaps in a new list only when the main looper runs. A third test checks that anko's doAsync
 * passes a task's exception to the given handler. The idle helper drains the background pool and
 * the main looper in turn. The Before and After hooks reset the singleton settings so no test can
 * affect another through them.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.tracker.TrackerRefreshAction;
import kotlin.Unit;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.HistoryActivity;
import jalmevik.bloodpressureapp.bpmonitor.activity.MainActivity;
import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout;
import lib.core.config.AdSource;
import lib.core.config.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 13: the tracker tab charts the readings, steps its summary through five statistics on tap,
 * and lists the latest three readings with the way to the history.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerTabTest {
    /**
     * One hour in milliseconds, used to space the readings' timestamps.
     */
    private static final long HOUR = 60L * 60 * 1000;

    /**
     * AppSettings.INSTANCE and AdSource.INSTANCE outlive a single test. Statistic index 0 is the
     * 24-hour average that the summary checks expect to see first.
     */
    @Before
    public void userState() {
        AppSettings.INSTANCE.setRateCount(0);
        AppSettings.INSTANCE.setStatisticIndex(0);
        AdSource.INSTANCE.setAlwaysShowRate(false);
    }

    @After
    public void reset() {
        AppSettings.INSTANCE.setRateCount(0);
        AppSettings.INSTANCE.setStatisticIndex(0);
        AdSource.INSTANCE.setAlwaysShowRate(false);
    }

    /** Runs the background pool dry, then the main looper. */
    private static void idle() throws InterruptedException {
        // Work on the pool can post to the main looper, and code run there can queue more work.
        // Each round polls every 5 ms until the pool has no active or queued task, then runs the
        // looper. Work chained more than three rounds deep is not waited for.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) org.jetbrains.anko.BackgroundExecutor.executor;
        for (int i = 0; i < 3; i++) {
            while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                Thread.sleep(5);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The cast is unchecked, so the id must name a TextView under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void assertSummary(View root, int label, String systolic, String diastolic) {
        assertEquals(root.getContext().getString(label), text(root, R.id.tv_top));
        assertEquals(systolic, text(root, R.id.tv_systolic_value));
        assertEquals(diastolic, text(root, R.id.tv_diastolic_value));
    }

    @Test
    public void chartSummaryModesAndLatestThree() throws Exception {
        long now = System.currentTimeMillis();
        // Newest first: two within 24 hours of the newest, then 30 and 50 hours before it.
        Dao.insertOrReplaceRecord(new UserRecord(1L, now, 140, 88, 80));
        Dao.insertOrReplaceRecord(new UserRecord(2L, now - 2 * HOUR, 151, 96, 71));
        Dao.insertOrReplaceRecord(new UserRecord(3L, now - 30 * HOUR, 118, 76, 64));
        Dao.insertOrReplaceRecord(new UserRecord(4L, now - 50 * HOUR, 125, 70, 90));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 1)).setup().get();
        idle();
        View root = activity.mainFragment.mFragments[1].getView();

        BarChart chart = ((TrackerChartLayout) root.findViewById(R.id.tcl)).trackerChart;
        // All four readings become bars, including the two taken more than a day before the
        // newest.
        assertEquals(4, chart.getBarData().getDataSetByIndex(0).getEntryCount());

        // The latest three, newest first, then the row that opens the history.
        RecyclerView list = root.findViewById(R.id.rv_bottom);
        // The list is laid out by hand at 1080 by 4000 px so that its rows are bound before
        // getChildAt reads them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Only three of the four stored readings appear, plus the history row as the fourth child.
        assertEquals(4, list.getChildCount());
        String[] systolic = {"140", "151", "118"};
        for (int i = 0; i < 3; i++) {
            assertEquals(systolic[i], text(list.getChildAt(i), R.id.tv_history_systolic));
        }
        assertEquals(View.VISIBLE, root.findViewById(R.id.ac_tv_go_record).getVisibility());
        // The history row's click is recorded on the activity's shadow and popped as the next
        // started intent.
        list.getChildAt(3).performClick();
        Intent history = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());

        // 24 hours: (140+151)/2, (88+96)/2; all: 534/4, 330/4; latest; highest and lowest of each.
        View top = root.findViewById(R.id.cl_top);
        // Both averages drop their .5: 145.5 shows as 145 and 133.5 as 133, so the summary rounds
        // down.
        assertSummary(root, R.string.average_24_hours, "145", "92");
        top.performClick();
        assertSummary(root, R.string.average, "133", "82");
        top.performClick();
        assertSummary(root, R.string.latest, "140", "88");
        top.performClick();
        assertSummary(root, R.string.max, "151", "96");
        top.performClick();
        // Minimum and maximum are taken per column, so this pair mixes readings: 118 comes from
        // reading 3 and 70 from reading 4.
        assertSummary(root, R.string.minimum_abbr, "118", "70");
        top.performClick();
        // The fifth tap wraps back to the first mode, so the modes repeat every five taps.
        assertSummary(root, R.string.average_24_hours, "145", "92");
    }

    @Test
    public void aReloadHandsOverAFreshListOnTheUiThread() throws Exception {
        long now = System.currentTimeMillis();
        Dao.insertOrReplaceRecord(new UserRecord(1L, now, 140, 88, 80));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 1)).setup().get();
        idle();
        TrackerFragment tracker = (TrackerFragment) activity.mainFragment.mFragments[1];
        // Keeps the list object the screen showed, to prove that the reload replaces it rather
        // than changing it.
        List<UserRecord> shown = tracker.records;
        Dao.insertOrReplaceRecord(new UserRecord(2L, now - HOUR, 151, 96, 71));

        // Run off the UI thread, as the pool runs it: the list that the screen reads stays as it
        // was, and the fragment takes the reload on the UI thread.
        Thread loader = new Thread(() -> new TrackerRefreshAction(tracker, true, 0, true)
                .invoke(new org.jetbrains.anko.AnkoAsyncContext<>(new WeakReference<>(tracker))));
        // join waits for the action to finish off the main thread. Its hand-over is still queued
        // on the main looper, so the fragment still holds the old one-element list.
        loader.start();
        loader.join();
        assertEquals(1, shown.size());
        assertSame(shown, tracker.records);
        // Running the looper applies the hand-over: records becomes a new two-element list, the
        // old list keeps one element, and the chart shows two bars.
        idle();
        assertEquals(1, shown.size());
        assertEquals(2, tracker.records.size());
        BarChart chart = ((TrackerChartLayout) tracker.getView().findViewById(R.id.tcl)).trackerChart;
        assertEquals(2, chart.getBarData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void aTaskErrorReachesTheCallersHandler() throws Exception {
        RuntimeException failure = new RuntimeException("load failed");
        Throwable[] caught = new Throwable[1];
        // get() on the returned future waits for the task. By the assertion, the handler must have
        // received that exact exception object. The one-element array lets the lambda, which may
        // capture only effectively final locals, pass the error out.
        org.jetbrains.anko.AsyncKt.doAsync(this, error -> { caught[0] = (Throwable) error; return Unit.INSTANCE; }, context -> { throw failure; }, 0).get();
        assertSame(failure, caught[0]);
    }
}
