/*
 * Checks AppSettings, a Kotpref model, against SharedPreferences on Robolectric's application
 * context. The tests cover its defaults, the update timestamp that a write records for its key,
 * values surviving a simulated restart, and the rate counter. Before each test the context is
 * handed to AppContextProvider and the model's lazily loaded preferences are replaced, so the next
 * read opens the store again.
 */
package lib.core.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import kotlin.LazyKt;
import prefs.kotpref.AppContextProvider;
import prefs.kotpref.Kotpref;
import prefs.kotpref.PreferencesLoader;

// A plain Application: these rules need only a context for the settings files.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppSettingsTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // This must be set before newRun, because the loader that newRun installs reads the
        // settings through this context.
        AppContextProvider.appContext = context;
        newRun(AppSettings.INSTANCE);
    }

    /**
     * Drops the model's loaded preferences, as a new process starts without them; the next read
     * opens the settings file again through the current context.
     */
    static void newRun(Kotpref model) throws Exception {
        // Kotpref's preferences field is private, so reflection is needed to replace it with a new
        // lazy loader.
        Field field = Kotpref.class.getDeclaredField("preferences");
        field.setAccessible(true);
        field.set(model, LazyKt.lazy(new PreferencesLoader(model)));
    }

    @Test
    public void defaultsBeforeAnyWrite() {
        AppSettings settings = AppSettings.INSTANCE;
        assertFalse(settings.getCompleteGuide());
        assertEquals(-1, settings.getLanguageIndex());
        assertEquals(0, settings.getStatisticIndex());
        assertEquals(0, settings.getRateCount());
        assertEquals("[]", settings.getNotesJson());
        // An upgraded user never wrote the key, so the splash opens no guide.
        assertEquals(0L, settings.getUpdateTimestamp("completeGuide"));
    }

    @Test
    public void newUserWriteMakesTheSplashOpenTheGuideUntilItIsDone() {
        AppSettings settings = AppSettings.INSTANCE;
        settings.setCompleteGuide(false);
        // Writing false still records a timestamp, so the key counts as written while the guide is
        // unfinished. Writing true then makes the same condition false.
        assertTrue(settings.getUpdateTimestamp("completeGuide") > 0L && !settings.getCompleteGuide());
        settings.setCompleteGuide(true);
        assertFalse(settings.getUpdateTimestamp("completeGuide") > 0L && !settings.getCompleteGuide());
    }

    @Test
    public void whatOneRunWritesTheNextRunReads() throws Exception {
        AppSettings.INSTANCE.setLanguageIndex(3);
        AppSettings.INSTANCE.setStatisticIndex(4);
        // The string is stored unchanged: after the reload, getNotesJson returns it exactly, and
        // the write stamps the notesJson key.
        AppSettings.INSTANCE.restoreChipItems("[\"after meal\"]");
        newRun(AppSettings.INSTANCE);
        assertEquals(3, AppSettings.INSTANCE.getLanguageIndex());
        assertEquals(4, AppSettings.INSTANCE.getStatisticIndex());
        assertEquals("[\"after meal\"]", AppSettings.INSTANCE.getNotesJson());
        assertTrue(AppSettings.INSTANCE.getUpdateTimestamp("notesJson") > 0L);
    }

    @Test
    public void rateClickStopsThePrompt() {
        AppSettings.INSTANCE.setRateCount(3);
        AppSettings.INSTANCE.recordRateClick();
        // A rate click sets the count to 100 instead of adding one, so 3 becomes 100.
        assertEquals(100, AppSettings.INSTANCE.getRateCount());
    }
}
