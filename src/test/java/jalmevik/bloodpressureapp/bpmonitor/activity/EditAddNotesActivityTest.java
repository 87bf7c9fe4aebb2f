/*
 * Tests the tag list editor reached from the reading editor's note dialog. Tags are added through
 * a name dialog, reordered by a long-press drag, deleted after a confirm, and saved as a JSON
 * array to AppSettings. The first test then goes back to the reading editor, picks the saved tag,
 * and checks that it is stored on the record and counted when the reading is reopened. The second
 * shows that a blank or repeated name keeps the name dialog open and shows a message. The helpers
 * fake the touches and advance the main looper so that posted work settles.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import jalmevik.bloodpressureapp.bpmonitor.R;
import lib.core.config.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import prefs.kotpref.AppContextProvider;

// A plain Application: the notes need only the settings and the database, opened here.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditAddNotesActivityTest {

    /**
     * A plain activity that starts the reading editor, so the intents it starts can be read back
     * through its shadow.
     */
    private Activity host;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // The settings get their context and the database is opened before any activity is built,
        // since both are read as soon as the screens start.
        AppContextProvider.appContext = app;
        Dao.initGreenDao(app);
        // the settings object outlives a test: start each one with a new user's empty list
        AppSettings.INSTANCE.setNotesJson("[]");
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void tagsAreAddedMovedDeletedAndKeptOnTheReading() {
        // null opens the editor for a new reading. The launch goes through host, so the editor is
        // built from host's next started intent.
        EditRecordActivity.launcher.launch(host, null);
        EditRecordActivity editor = Robolectric.buildActivity(EditRecordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.cl_note_add).performClick();
        // The "+ Add" chip in the note dialog's list starts the tag editor, whose intent is read
        // back from the editor's shadow.
        chip(ShadowDialog.getLatestDialog().findViewById(R.id.rv_notes), "+ Add").performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        EditAddNotesActivity notes = Robolectric.buildActivity(EditAddNotesActivity.class, intent).setup().get();

        addTag(notes, "Morning");
        addTag(notes, "Coffee");
        // Coffee, added last, comes first in the list.
        assertEquals("[\"Coffee\",\"Morning\"]", notes.getNotesJson());
        RecyclerView list = notes.findViewById(R.id.rv_notes);
        // Dropping Coffee onto Morning swaps the two.
        drag(list, chip(list, "Coffee"), chip(list, "Morning"));
        assertEquals("[\"Morning\",\"Coffee\"]", notes.getNotesJson());
        chip(list, "Coffee").findViewById(R.id.ac_iv_delete).performClick();
        // button1 is the positive button of the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals("[\"Morning\"]", notes.getNotesJson());
        notes.findViewById(R.id.acb_save).performClick();
        assertTrue(notes.isFinishing());
        assertEquals("[\"Morning\"]", AppSettings.INSTANCE.getNotesJson());

        // Delivers the tag editor's OK result to the reading editor, as the system would on
        // return. The latest dialog then lists the saved tag to pick.
        shadowOf(editor).receiveResult(intent, Activity.RESULT_OK, null);
        Dialog noteDialog = ShadowDialog.getLatestDialog();
        chip(noteDialog.findViewById(R.id.rv_notes), "Morning").performClick();
        noteDialog.findViewById(R.id.acb_save).performClick();
        assertFalse(noteDialog.isShowing());
        editor.findViewById(R.id.cl_save).performClick();
        // The editor finishes only after its save has run, so the test polls instead of checking
        // at once.
        waitFor(editor::isFinishing);

        UserRecord saved = Dao.loadAllData(false).get(0);
        // The chosen tags are stored on the reading as the same JSON array, in getTemp1Text.
        assertEquals("[\"Morning\"]", saved.getTemp1Text());
        EditRecordActivity.launcher.launch(host, saved);
        EditRecordActivity reopened = Robolectric.buildActivity(EditRecordActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("1 note", ((TextView) reopened.findViewById(R.id.ac_tv_note)).getText().toString());
    }

    @Test
    public void anEmptyTagAndARepeatedOneAreRefused() {
        EditAddNotesActivity notes = Robolectric.buildActivity(EditAddNotesActivity.class).setup().get();
        addTag(notes, "Coffee");

        // Each name is tried in turn: save must leave the dialog open, and cancel then closes it
        // before the next try.
        for (String refused : new String[] {"  ", "Coffee"}) {
            notes.findViewById(R.id.cl_new).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.ac_et_note)).setText(refused);
            dialog.findViewById(R.id.ac_tv_save).performClick();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.ac_tv_cancel).performClick();
        }
        // Advances the main looper 100 ms, then searches the whole window for each refusal
        // message.
        idle(Duration.ofMillis(100));
        assertNotNull(text(notes.getWindow().getDecorView(), "Enter a name for the tag"));
        assertNotNull(text(notes.getWindow().getDecorView(), "A tag with this name already exists"));
        assertEquals("[\"Coffee\"]", notes.getNotesJson());
    }

    /**
     * The dialog closing on save is what shows that the name was accepted. The looper run
     * afterwards applies the pending list update.
     */
    private static void addTag(EditAddNotesActivity notes, String tag) {
        notes.findViewById(R.id.cl_new).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ac_et_note)).setText(tag);
        dialog.findViewById(R.id.ac_tv_save).performClick();
        assertFalse(dialog.isShowing());
        idle(Duration.ZERO);
    }

    /** Long-presses the first view, moves the finger over to the second and lets go. */
    private static void drag(RecyclerView list, View from, View onto) {
        long down = SystemClock.uptimeMillis();
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moving the looper clock past the long-press timeout lets the pending long-press fire and
        // start the drag, with no real waiting.
        idle(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        float toX = onto.getLeft() + onto.getWidth() / 2f;
        float toY = onto.getTop() + onto.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The finger moves halfway first, then to the target's centre, and lifts there.
        list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, (x + toX) / 2, (y + toY) / 2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, toX, toY, 0));
        idle(Duration.ZERO);
    }

    /** The list's row that shows the tag. */
    private static View chip(View list, String tag) {
        // Runs pending main-thread work first, so the rows show the latest list. Only rows
        // currently laid out as children are searched, and a missing tag fails the test.
        idle(Duration.ZERO);
        RecyclerView recyclerView = (RecyclerView) list;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            if (tag.equals(((TextView) row.findViewById(R.id.ac_tv_note)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no chip " + tag);
    }

    private static TextView text(View view, String text) {
        // Depth-first search of the view tree for a TextView with exactly this text, returning the
        // first match or null.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of a 20 ms real sleep and a looper run, about 4 s, so background work
        // can finish and its main-thread callbacks run. The test fails if the condition still does
        // not hold.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle(Duration.ZERO);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void idle(Duration duration) {
        // idleFor moves the looper clock on by the duration and runs what falls due; ZERO runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
