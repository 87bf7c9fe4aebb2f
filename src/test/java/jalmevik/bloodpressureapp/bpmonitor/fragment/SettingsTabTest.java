/*
 * Opens MainActivity on its settings page and checks that tab through its view tree and the
 * intents it starts. One test finds each row's string anywhere under the fragment's view, then
 * checks that the share row starts a send intent whose text ends with the share address. The other
 * test picks Arabic in LanguageSetActivity while a SecurityManager turns any System.exit into an
 * exception. It then checks the stored language, the started SplashActivity and the right-to-left
 * placement in a new LanguageSetActivity and in the tracker's reading rows. Started activities are
 * never launched; they are read back from the application's Robolectric shadow.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.locale.Languages;
import app.locale.RtlUtils;
import app.ads.core.AppUtils;
import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.LanguageSetActivity;
import jalmevik.bloodpressureapp.bpmonitor.activity.MainActivity;
import jalmevik.bloodpressureapp.bpmonitor.activity.SplashActivity;

/**
 * Issue 15 from the settings tab: the rows and their strings, sharing, and a second language.
 * Waits here until SettingFragment's chain (SplashActivity, LogoutUIDialog) is in the build.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    /**
     * Idles the main looper after setup so work posted during creation has run, then takes index 3
     * of mainFragment.mFragments, which the cast requires to be a SettingFragment.
     */
    private SettingFragment openSettingsTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 3);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingFragment) activity.mainFragment.mFragments[3];
    }

    /**
     * Searches depth first and stops at the first TextView whose text matches. contentEquals
     * compares characters, so styled text still matches plain text. A view that is neither a
     * TextView nor a ViewGroup, and an empty group, give false.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void rowsShowAndShareSendsTheAppText() {
        SettingFragment fragment = openSettingsTab();
        // Rows are found by their strings, not by their positions, so a change in row order does
        // not affect this check.
        for (int id : new int[]{R.string.change_language_title, R.string.export_as_file, R.string.share_with_friend,
                R.string.feedback, R.string.help_us_translation, R.string.privacy_policy}) {
            assertTrue(showsText(fragment.getContainerView(), fragment.getString(id)));
        }
        fragment.getContainerView().findViewById(R.id.me_share).performClick();
        // getNextStartedActivity pops the intent that the click recorded, and gives null if
        // nothing was started.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\nhttps://app-share.example/share"));
    }

    @Test
    public void aSecondLanguageRestartsTheAppInIt() {
        SettingFragment fragment = openSettingsTab();
        fragment.getContainerView().findViewById(R.id.me_language).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the recorded intent gives the activity whatever extras the language row
        // sent.
        LanguageSetActivity languages = Robolectric.buildActivity(LanguageSetActivity.class, open).setup().get();
        RecyclerView list = languages.findViewById(R.id.mRecyclerView);
        // A 1080 by 20000 px layout gives the list room to bind the language rows, so
        // findViewHolderForAdapterPosition can return the Arabic row instead of null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        // Arabic's adapter position is its index in Languages.appLanguages. The same number must
        // come back as the saved language index.
        int arabic = Languages.appLanguages.indexOf(Languages.ARABIC);

        // While the click runs, System.exit throws a SecurityException carrying its status, so the
        // test JVM keeps running. checkPermission is empty so that no other check is refused. The
        // previous manager is restored in finally.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            list.findViewHolderForAdapterPosition(arabic).itemView.performClick();
        } catch (SecurityException expected) {
            // An exit passes only with status 0. If the click never calls exit, nothing is caught
            // and the test continues.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // After the choice, the index is saved, the current locale is Arabic and SplashActivity is
        // the next recorded start.
        assertEquals(arabic, AppUtils.getLanguageIndex(languages));
        assertEquals("ar", Languages.currentLocale.getLanguage());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(RtlUtils.isRtlLanguage(languages));

        // Restarted right-to-left, the close icon sits at the right edge and the title at its left.
        languages = Robolectric.buildActivity(LanguageSetActivity.class).setup().get();
        // The new activity is created after the language change, and idling the looper runs its
        // posted work before the bar's children are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bar = languages.findViewById(R.id.cl_top_bar);
        // Density turns dp into pixels. At density 1.5, 4dp is 6 px and 8dp is 12 px, so the first
        // child must end 6 px inside the bar's right edge and the second must end 12 px left of
        // the first.
        float dp = languages.getResources().getDisplayMetrics().density;
        assertEquals(bar.getWidth() - Math.round(4 * dp), bar.getChildAt(0).getRight());
        assertEquals(bar.getChildAt(0).getLeft() - Math.round(8 * dp), bar.getChildAt(1).getRight());

        // Issue 27: the tracker's reading rows still read systolic/diastolic from left to right.
        Dao.insertOrReplaceRecord(new UserRecord(1L, System.currentTimeMillis(), 126, 84, 68));
        Intent tracker = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tracker).setup().get();
        // The tracker loads readings on anko's BackgroundExecutor. Each of three rounds waits
        // until that pool has no active or queued task and then idles the main looper, so work
        // that posts back and starts more work gets to finish.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) org.jetbrains.anko.BackgroundExecutor.executor;
        for (int i = 0; i < 3; i++) {
            while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                Thread.yield();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView readings = main.mainFragment.mFragments[1].getView().findViewById(R.id.rv_bottom);
        // Measuring and laying out by hand binds the rows, so getChildAt(0) returns the row of the
        // reading inserted above.
        readings.measure(0, 0);
        readings.layout(0, 0, 1080, 4000);
        View row = readings.getChildAt(0);
        assertEquals(View.LAYOUT_DIRECTION_RTL, row.getLayoutDirection());
        // The row is laid out right-to-left, yet systolic must still sit left of diastolic.
        assertTrue(row.findViewById(R.id.tv_history_systolic).getLeft() < row.findViewById(R.id.tv_history_diastolic).getLeft());
    }
}
