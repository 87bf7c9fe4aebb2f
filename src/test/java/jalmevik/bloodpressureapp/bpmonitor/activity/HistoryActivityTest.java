/*
 * Checks the history screen against readings written straight into the database. One test stores
 * four readings and checks the list, the record cards, the banner and a card tap; the other stores
 * two and expects the screen to close itself. The screen's loaders finish off the main thread, so
 * waitFor polls a condition while repeatedly flushing the main looper. The text helper reads a
 * TextView out of an attached row, and openDatabase gives each test a database to write to first.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import java.util.function.BooleanSupplier;

import jalmevik.bloodpressureapp.bpmonitor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// Job 8: the history screen over the readings in the database.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryActivityTest {

    @Before
    public void openDatabase() {
        // Opens the database for the plain Application set in this class's config, so each test's
        // Dao calls have a store behind them.
        Dao.initGreenDao(RuntimeEnvironment.getApplication());
    }

    /** The loaders run on the background pool and post back to the main looper. */
    private static void waitFor(BooleanSupplier done) {
        // The deadline is 5000 ms of System.currentTimeMillis. Each pass sleeps 10 ms through
        // SystemClock and then idles the main looper so posted results land; once the deadline
        // passes, the assertion fails with "timed out".
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            SystemClock.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The row index must name an attached child and the id must be a TextView; otherwise a
     * NullPointerException or ClassCastException fails the test.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * The hdpi qualifier gives a density of 1.5, so Robolectric's default 320 dp width becomes 480
     * px.
     */
    @Test
    @Config(qualifiers = "hdpi")
    public void listsReadingsAndCardsLeadToTheirReading() {
        // The times run from 4000 down to 1000, so newest first puts 118 at the top and 110 in row
        // 3.
        Dao.insertSingleRecord(new UserRecord(4000L, 4000L, 118, 76, 70));
        Dao.insertSingleRecord(new UserRecord(3000L, 3000L, 150, 95, 80));
        Dao.insertSingleRecord(new UserRecord(2000L, 2000L, 125, 79, 72));
        Dao.insertSingleRecord(new UserRecord(1000L, 1000L, 110, 70, 66));
        // go_records set to true opens the screen on its cards page, item 1 of the pager.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("go_records", true);
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class, intent).setup();
        HistoryActivity activity = controller.get();
        RecyclerView history = activity.findViewById(R.id.rv_history);
        RecyclerView records = activity.findViewById(R.id.rv_records);
        // The history list should bind four rows, one per reading, and the card list five rows,
        // one per card.
        waitFor(() -> history.getChildCount() == 4 && records.getChildCount() == 5);

        // Issue 21: the network's native banner in the ad container (the screen is 480 px wide).
        ViewGroup banner = activity.findViewById(R.id.banner_layout);
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getHeight() > 0);

        // Every reading, newest first.
        assertEquals("118", text(history, 0, R.id.tv_history_systolic));
        assertEquals("150", text(history, 1, R.id.tv_history_systolic));
        assertEquals("110", text(history, 3, R.id.tv_history_systolic));

        // go_records opens on the cards: 24-hour average, average, latest, maximum, minimum.
        ViewPager2 pager = activity.findViewById(R.id.vp_history);
        assertEquals(1, pager.getCurrentItem());
        // The average card must show 125 and 80. Systolic is 503 / 4 = 125.75, so the expected 125
        // means the fraction is dropped, and diastolic is 320 / 4 = 80 exactly.
        assertEquals("125", text(records, 1, R.id.tv_records_systolic));
        assertEquals("80", text(records, 1, R.id.tv_records_diastolic));
        assertEquals("118", text(records, 2, R.id.tv_records_systolic));
        assertEquals("150", text(records, 3, R.id.tv_records_systolic));
        assertEquals("70", text(records, 4, R.id.tv_records_diastolic));

        // The maximum card turns back to the list, at the reading it came from.
        records.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(history.getScrollY() > 0);
    }

    @Test
    public void threeReadingsOrFewerCloseTheScreen() {
        Dao.insertSingleRecord(new UserRecord(2000L, 2000L, 125, 79, 72));
        Dao.insertSingleRecord(new UserRecord(1000L, 1000L, 110, 70, 66));
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // With only two readings stored, the screen must start finishing, and waitFor keeps
        // flushing until it does or the deadline trips.
        waitFor(activity::isFinishing);
    }
}
