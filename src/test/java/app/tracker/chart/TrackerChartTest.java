/*
 * Draws the tracker bar chart for four daily readings under Robolectric's native graphics and
 * checks its pixels. There must be one bar per reading, each reaching from its systolic down to
 * its diastolic value on the left axis, with the oldest on the left. The test then taps the oldest
 * bar and checks that it becomes the highlighted entry, with a marker showing the normal stage
 * drawn above it. The helpers draw the chart onto a bitmap over a fixed background colour, save it
 * as a PNG under target, and find bars as wide runs of opaque colour along one pixel row.
 */
package app.tracker.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.zaldadex.database.local.UserRecord;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h700dp-xhdpi", application = android.app.Application.class)
public class TrackerChartTest {
    /**
     * Painted under the chart before each draw, so barCentres can tell uncovered pixels apart from
     * bars.
     */
    private static final int BACKGROUND = Color.rgb(20, 40, 90);
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void drawsOneBarPerReadingAndMarksTheTappedOne() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TrackerChartLayout layout = new TrackerChartLayout(activity);
        activity.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        BarChart chart = layout.trackerChart;
        // The layout's own load of the stored records runs in the background; it ends before ours.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) org.jetbrains.anko.BackgroundExecutor.executor;
        // Polls the executor until no task is running or queued, so the layout's own load cannot
        // land after the test's records and replace them.
        while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
            Thread.sleep(5);
        }
        // Then runs whatever main-thread work that load left queued.
        shadowOf(Looper.getMainLooper()).idle();

        // Newest first, as the database gives them; one reading a day.
        int[][] readings = {{150, 95}, {135, 85}, {128, 78}, {118, 76}};
        long newest = new java.util.GregorianCalendar(2024, 2, 10, 9, 0).getTimeInMillis();
        List<UserRecord> records = new ArrayList<>();
        for (int i = 0; i < readings.length; i++) {
            UserRecord record = new UserRecord();
            record.setRecordTime(newest - i * DAY);
            record.setDataChangesTime(newest - i * DAY);
            record.setSystolic(readings[i][0]);
            record.setDiastolic(readings[i][1]);
            records.add(record);
        }
        // The loader is run directly on the test thread with an Anko context on the layout. The
        // idle after it runs anything it posted to the main thread.
        new ChartDataLoader(layout, false, records, 2).invoke(new org.jetbrains.anko.AnkoAsyncContext<>(new WeakReference<>(layout)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, chart.getVisibility());

        Bitmap bitmap = draw(chart, "tracker-chart.png");
        YAxis axis = chart.getAxisLeft();
        float top = chart.getViewPortHandler().contentTop();
        float height = chart.getViewPortHandler().contentHeight();
        // A row at 100 mmHg crosses every bar: count the bars there, then check each bar's ends.
        int row = (int) (top + height * (axis.mAxisMaximum - 100f) / axis.mAxisRange);
        List<Integer> centres = barCentres(bitmap, row);
        assertEquals(readings.length, centres.size());
        for (int i = 0; i < readings.length; i++) {
            // Bars run oldest to newest from the left, while readings are newest first. So reading
            // i sits at centre length-1-i, and reading 0 is the rightmost bar.
            int x = centres.get(readings.length - 1 - i);
            int color = bitmap.getPixel(x, row);
            int sysY = Math.round(top + height * (axis.mAxisMaximum - readings[i][0]) / axis.mAxisRange);
            int diaY = Math.round(top + height * (axis.mAxisMaximum - readings[i][1]) / axis.mAxisRange);
            // Sampling 3 px either side of each end allows for rounding. The bar colour must cover
            // just inside the systolic and diastolic rows and stop just outside them.
            assertEquals(color, bitmap.getPixel(x, sysY + 3));
            assertNotEquals(color, bitmap.getPixel(x, sysY - 3));
            assertEquals(color, bitmap.getPixel(x, diaY - 3));
            assertNotEquals(color, bitmap.getPixel(x, diaY + 3));
        }

        // A tap on the oldest bar highlights it and draws its marker above it.
        BloodPressureMarkerView marker = (BloodPressureMarkerView) markerOf(chart);
        // The leftmost bar is the oldest reading. A down and an up 50 ms apart at the same point
        // make a tap.
        float x = centres.get(0);
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, row, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, row, 0));
        assertEquals(2f, chart.getHighlighted()[0].getX(), 0f);
        Bitmap tapped = draw(chart, "tracker-chart-tapped.png");
        assertEquals(View.VISIBLE, marker.contentLayout.getVisibility());
        assertEquals(activity.getString(app.knowledge.BloodPressureStage.STAGE_NORMAL.getStageName()),
                marker.contentText.getText().toString());
        // Expected middle of the marker: half its height above the value text over the highlighted
        // bar. A pixel there must differ between the untapped and tapped drawings, which shows the
        // marker was drawn.
        int markerY = (int) (chart.getHighlighted()[0].getDrawY() - chart.getRenderer().getPaintValues().getTextSize()
                - marker.getHeight() / 2f);
        assertTrue(markerY > 0);
        assertNotEquals(bitmap.getPixel((int) x, markerY), tapped.getPixel((int) x, markerY));
    }

    /**
     * Renders the chart as it is now into a new ARGB bitmap over BACKGROUND and writes it as a
     * lossless PNG. The target directory must already exist, or FileOutputStream throws.
     */
    private static Bitmap draw(View chart, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(BACKGROUND);
        chart.draw(canvas);
        File out = new File("target", name);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return bitmap;
    }

    /** The middle of each run of opaque, non-background pixels at least 5 px wide along the row. */
    private static List<Integer> barCentres(Bitmap bitmap, int row) {
        List<Integer> centres = new ArrayList<>();
        int start = -1;
        // Running x one past the last column makes the edge act as a non-bar pixel, so a run that
        // touches the right edge is still closed and counted.
        for (int x = 0; x <= bitmap.getWidth(); x++) {
            boolean bar = x < bitmap.getWidth() && bitmap.getPixel(x, row) != BACKGROUND
                    && Color.alpha(bitmap.getPixel(x, row)) == 255 && bitmap.getPixel(x, row) != Color.WHITE;
            if (bar && start < 0) {
                start = x;
            } else if (!bar && start >= 0) {
                // Runs narrower than 5 px are dropped. The end x is exclusive, so a run from 40 up
                // to 60 is 20 px wide with centre 50.
                if (x - start >= 5) {
                    centres.add((start + x) / 2);
                }
                start = -1;
            }
        }
        return centres;
    }

    /**
     * Fetches the chart's marker through its mMarker field, so the test can reach the marker's
     * content views.
     */
    private static Object markerOf(BarChart chart) throws Exception {
        java.lang.reflect.Field field = BarChart.class.getDeclaredField("mMarker");
        field.setAccessible(true);
        return field.get(chart);
    }
}
