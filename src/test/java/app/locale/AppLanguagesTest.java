package app.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.ui.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Locale;

import app.ads.core.AppUtils;

/**
 * BaseApp's start-up on the host: the app's own process is the default one, so the language list
 * is read from assets/app_languages.properties, and the chosen language is stored for the next run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppLanguagesTest.HostApp.class)
public class AppLanguagesTest {

    /** BaseApp alone, without App's database, ads and Firebase set-up. */
    public static class HostApp extends BaseApp {
        @Override
        public String getApplicationID() {
            return "jalmevik.bloodpressureapp.bpmonitor";
        }
    }

    @Test
    public void theAppsOwnProcessIsTheDefaultProcess() {
        assertTrue(((BaseApp) RuntimeEnvironment.getApplication()).isDefaultProcess());
    }

    @Test
    public void theOfferedLanguagesComeFromTheAssetsInTheirOrder() {
        assertEquals(20, Languages.appLanguages.size());
        assertEquals("en", Languages.appLanguages.get(0).code);
        assertEquals("ar", Languages.appLanguages.get(14).code);
        assertEquals("in_ID", Languages.appLanguages.get(15).code);
        assertEquals("vi", Languages.appLanguages.get(19).code);
    }

    @Test
    public void theChosenLanguageIsAppliedAgainOnTheNextRun() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(-1, AppUtils.getLanguageIndex(context));
        RtlUtils.changeLanguage(context, 1);
        assertEquals(Languages.FRENCH.locale, Languages.currentLocale);
        // A new process starts from the system language, then start-up applies the stored one.
        Languages.setCurrentLocale(Locale.US);
        AppUtils.initLanguage(context);
        assertEquals(1, AppUtils.getLanguageIndex(context));
        assertEquals(Languages.FRENCH.locale, Languages.currentLocale);
        assertTrue(AppUtils.isLanguageSet(RtlUtils.INSTANCE));
    }

    @Test
    public void anIndexOutsideTheListKeepsTheCurrentLanguage() {
        Context context = RuntimeEnvironment.getApplication();
        Languages.setCurrentLocale(Languages.GERMAN.locale);
        AppUtils.setLanguageIndex(context, Languages.appLanguages.size());
        assertEquals(Languages.GERMAN.locale, Languages.currentLocale);
    }

    @Test
    public void onlyOfferedLanguagesCountAsSupported() {
        Languages.setCurrentLocale(Languages.JAPANESE.locale);
        assertTrue(AppUtils.isLocaleSupported(RtlUtils.INSTANCE));
        // Thai is known to Languages but not offered by this app.
        Languages.setCurrentLocale(Languages.THAI.locale);
        assertFalse(AppUtils.isLocaleSupported(RtlUtils.INSTANCE));
    }
}
