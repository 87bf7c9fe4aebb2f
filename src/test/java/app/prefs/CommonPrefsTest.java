/*
 * Checks that CommonPrefs' new-user flag starts true. Once it is set to false, it stays false
 * after the loaded preferences are dropped, as they are when a new process starts.
 */
package app.prefs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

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

// A plain Application: the flag needs only a context for its settings file.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonPrefsTest {

    @Before
    public void setUp() throws Exception {
        // Given before newRun, so the reloaded preferences have a context to open their settings
        // file with.
        AppContextProvider.appContext = RuntimeEnvironment.getApplication();
        newRun(CommonPrefs.INSTANCE);
    }

    /** Drops the loaded preferences, as a new process starts without them. */
    static void newRun(Kotpref model) throws Exception {
        // Puts a fresh lazy loader in place of the model's loaded preferences, so the next read
        // loads them from the stored file again, not from memory.
        Field field = Kotpref.class.getDeclaredField("preferences");
        field.setAccessible(true);
        field.set(model, LazyKt.lazy(new PreferencesLoader(model)));
    }

    @Test
    public void theNewUserFlagIsConsumedOnceAndStaysConsumed() throws Exception {
        assertTrue(CommonPrefs.INSTANCE.isNewUser());
        CommonPrefs.INSTANCE.setNewUser(false);
        // Reloading here shows the false value reached the settings file rather than staying only
        // in memory.
        newRun(CommonPrefs.INSTANCE);
        assertFalse(CommonPrefs.INSTANCE.isNewUser());
    }
}
