/*
 * Drives the reading editor through its launcher. The tests save new readings, edit and delete
 * existing ones, refuse a systolic value that is not above the diastolic, and ask before replacing
 * a reading at the same time. They also check the time picker's minute wheel and that the stage
 * bar fits its view. Values are set by scrolling the picker wheels, and the time by setting the
 * calendar picker directly. Saves are awaited by polling, with real sleeps between main-looper
 * runs, until the editor finishes.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.locale.Languages;
import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.views.HorizontalStageView;
import jalmevik.bloodpressureapp.bpmonitor.views.picker.CalendarPickerView;
import jalmevik.bloodpressureapp.bpmonitor.views.picker.NumberPickerView;
import jalmevik.bloodpressureapp.bpmonitor.views.picker.RecordPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import prefs.kotpref.AppContextProvider;

// A plain Application: the editor needs only the settings and the database, opened here.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditRecordActivityTest {

    /**
     * 1_700_000_000_000 ms cut down to a whole minute, 1_699_999_980_000. As a whole minute, it is
     * a time the picker can hold exactly, so picked and stored times compare equal.
     */
    private static final long NINE_AM = 1_700_000_000_000L / 60_000 * 60_000;

    private Activity host;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextProvider.appContext = app;
        Dao.initGreenDao(app);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void readingsAreAddedEditedAndDeleted() {
        save(open(null), 130, 85, NINE_AM);
        EditRecordActivity second = open(null);
        save(second, 118, 76, NINE_AM + 3_600_000L);
        assertEquals(Activity.RESULT_OK, shadowOf(second).getResultCode());
        List<UserRecord> readings = Dao.loadAllData(false);
        assertEquals(2, readings.size());
        // The second reading is an hour later, and loadAllData(false) puts it first.
        assertEquals(118, readings.get(0).getSystolic());

        // Index 1 is the older reading, 130. It is edited to 142 at the same time, then index 0,
        // the newer one, is deleted.
        save(open(readings.get(1)), 142, 91, NINE_AM);
        EditRecordActivity deleting = open(readings.get(0));
        deleting.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        waitFor(deleting::isFinishing);

        readings = Dao.loadAllData(false);
        assertEquals(1, readings.size());
        assertEquals(142, readings.get(0).getSystolic());
        assertEquals(NINE_AM, (long) readings.get(0).getRecordTime());
    }

    @Test
    public void aReadingNotAboveItsDiastolicIsRefusedAndOneAtTheSameTimeAsks() {
        EditRecordActivity refused = open(null);
        pick(refused, 80, 80, NINE_AM);
        refused.findViewById(R.id.cl_save).performClick();
        // A short real wait and a looper run give any save work the chance to finish before the
        // test checks that none happened.
        idle(300);
        assertFalse(refused.isFinishing());
        assertTrue(Dao.loadAllData(false).isEmpty());

        save(open(null), 120, 80, NINE_AM);
        // A second reading at the same time makes the editor ask first. Confirming with button1
        // replaces the old reading, leaving only 150.
        EditRecordActivity same = open(null);
        pick(same, 150, 95, NINE_AM);
        same.findViewById(R.id.cl_save).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertFalse(same.isFinishing());
        asked.findViewById(android.R.id.button1).performClick();
        waitFor(same::isFinishing);

        List<UserRecord> readings = Dao.loadAllData(false);
        assertEquals(1, readings.size());
        assertEquals(150, readings.get(0).getSystolic());
    }

    @Test
    public void theMinuteWheelCoversTheWholeHourButNoTimeAfterNow() {
        EditRecordActivity editor = open(null);
        CalendarPickerView picker = editor.findViewById(R.id.cpv);
        // Turning the hour wheel back to the current hour offers minutes up to now only.
        NumberPickerView hours = editor.findViewById(R.id.npv_time);
        // Scrolls to the wheel's last value, which the test takes as the current hour.
        hours.smoothScrollToValue(hours.getMaxValue() - 1, hours.getMaxValue(), true);
        String now = new SimpleDateFormat("mm", Languages.currentLocale).format(new Date());
        assertEquals(now, picker.arrayMin[picker.arrayMin.length - 1]);

        // A reading at :13 of a past hour can move to any minute of that hour.
        picker.setPickedDate(NINE_AM, null, null, null);
        assertEquals("00", picker.arrayMin[0]);
        assertEquals(60, picker.arrayMin.length);
        assertEquals(NINE_AM, picker.getCurrentPickedDate());
    }

    @Test
    public void theStageBarEndsInsideItsView() {
        HorizontalStageView stages = open(null).findViewById(R.id.hsv);
        assertTrue(stages.getWidth() > 0);
        // The last entry of segmentBounds must not pass the view's width less its margin.
        assertTrue(stages.segmentBounds[stages.segmentBounds.length - 1] <= stages.getWidth() - stages.margin);
    }

    /** Opens the editor as the app does, through its launcher: a new reading, or the given one. */
    private EditRecordActivity open(UserRecord record) {
        EditRecordActivity.launcher.launch(host, record);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(EditRecordActivity.class, intent).setup().get();
    }

    private static void pick(EditRecordActivity editor, int systolic, int diastolic, long time) {
        RecordPickerView picker = editor.findViewById(R.id.rpv);
        // Each wheel scrolls from its current value to the target. The calendar picker takes the
        // time directly, with its other arguments null.
        picker.systolicPicker.smoothScrollToValue(picker.systolicPicker.getValue(), systolic, true);
        picker.diastolicPicker.smoothScrollToValue(picker.diastolicPicker.getValue(), diastolic, true);
        ((CalendarPickerView) editor.findViewById(R.id.cpv)).setPickedDate(time, null, null, null);
    }

    private static void save(EditRecordActivity editor, int systolic, int diastolic, long time) {
        pick(editor, systolic, diastolic, time);
        // A refused save never finishes the editor, so this wait would fail. Refusals are
        // therefore tested with pick and a click instead.
        editor.findViewById(R.id.cl_save).performClick();
        waitFor(editor::isFinishing);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of idle(20), about 4 s, before the final assert.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(long millis) {
        try {
            // The real sleep lets work on other threads move on. idle then runs every main-looper
            // task already posted.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
