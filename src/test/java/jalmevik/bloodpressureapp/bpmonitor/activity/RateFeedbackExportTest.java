/*
 * Covers the rating prompt, the two feedback paths and the CSV export. promptAt stores a rate
 * count, shows the rating dialog with a callback that appends each outcome to results, flushes the
 * main looper and returns the latest dialog. Each test then taps stars, buttons or the consent
 * button and checks the started intent, the stored rate count and the callback's value. setUp
 * clears the static flags RatingDialog.shown and FeedbackEmailSender.sEnabled so every test starts
 * with both false. The feedback and export paths are checked through the intents they start and,
 * for the export, the file it writes.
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
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.rating.callback.CsvExporter;
import app.rating.callback.FeedbackEmailSender;
import app.rating.callback.ShareTextProvider;
import ads.admob.util.config.ConfigUtils;
import app.rating.dialog.RatingDialog;
import com.google.ads.consent.ConsentStatus;
import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;
import jalmevik.bloodpressureapp.bpmonitor.R;
import kotlin.Unit;
import lib.core.config.AppSettings;

/** Issue 16: rating, feedback by e-mail and the CSV export; issue 21: the consent asked before rating. */
@RunWith(RobolectricTestRunner.class)
public class RateFeedbackExportTest {
    private Application app;
    /**
     * results keeps every boolean the dialog callback receives, in call order; tests read index 0
     * as the first outcome, and one also checks that exactly one arrived.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        RatingDialog.shown = false;
        FeedbackEmailSender.sEnabled = false;
    }

    /**
     * The rate count is stored before show because the count decides whether a prompt appears at
     * all. If none is created, ShadowDialog.getLatestDialog returns whatever dialog was created
     * last.
     */
    private Dialog promptAt(Activity activity, int rateCount) {
        AppSettings.INSTANCE.setRateCount(rateCount);
        // The lambda returns Unit.INSTANCE because the callback is a Kotlin function type
        // returning Unit.
        RatingDialog.INSTANCE.show(activity, ok -> {
            results.add(ok);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void fiveStarsOpenTheStorePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = promptAt(activity, 1);
        dialog.findViewById(R.id.rate_star_5).performClick();
        // Five stars and the rate button must open this package's store page with the store app's
        // package set, raise the rate count to 100 and report true.
        dialog.findViewById(R.id.lib_rate_button).performClick();

        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(100, AppSettings.INSTANCE.getRateCount());
        assertEquals(Boolean.TRUE, results.get(0));
    }

    @Test
    public void twoStarsLeadToTheFeedbackMail() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With count 3, two stars followed by the rate button must lead, after idling, to a
        // feedback dialog. Submitting it mails the entered text first and reports true exactly
        // once.
        Dialog rate = promptAt(activity, 3);
        rate.findViewById(R.id.rate_star_2).performClick();
        rate.findViewById(R.id.lib_rate_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog feedback = ShadowDialog.getLatestDialog();
        ((EditText) feedback.findViewById(R.id.settings_feedback_input)).setText("Too small");
        feedback.findViewById(R.id.settings_feedback_submit).performClick();

        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Too small"));
        assertEquals(Boolean.TRUE, results.get(0));
        assertEquals(1, results.size());
    }

    @Test
    public void anUnknownLocationIsAskedForConsentFirst() {
        // Issue 21: the main screen asks the consent service; an unknown location counts as EEA.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // On the main screen the prompt comes up as the consent dialog; continuing closes it,
        // stores PERSONALIZED, and the rating callback receives false.
        Dialog consent = promptAt(main, 1);
        consent.findViewById(R.id.ad_consent_continue_btn).performClick();
        assertFalse(consent.isShowing());
        assertEquals(ConsentStatus.PERSONALIZED, ConfigUtils.getConsentStatus(main));
        assertEquals(Boolean.FALSE, results.get(0));
    }

    @Test
    public void noPromptBetweenTheNamedCounts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Count 2 creates no rating dialog, yet the callback still runs, with false.
        promptAt(activity, 2);
        assertFalse(RatingDialog.shown);
        assertEquals(Boolean.FALSE, results.get(0));
    }

    @Test
    public void feedbackIsSentOnlyWithText() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The send button stays unclickable until the feedback field holds text.
        assertFalse(activity.findViewById(R.id.cl_send).isClickable());

        ((EditText) activity.findViewById(R.id.et_feedback)).setText("Please add reminders");
        assertTrue(activity.findViewById(R.id.cl_send).isClickable());
        activity.findViewById(R.id.cl_send).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("Please add reminders"));
        // The mail text starts with the user's words and then carries device info; sending also
        // sets sEnabled and finishes the screen.
        assertTrue(text.contains("Device info: (App v") && text.contains("Model "));
        assertTrue(FeedbackEmailSender.sEnabled);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void everyReadingIsARowOfTheSharedCsv() throws Exception {
        // Two readings with ids 1 and 2 and different timestamps; the later one, 145/95/80, must
        // be the first data row.
        Dao.insertOrReplaceRecord(new UserRecord(1L, 1_700_000_000_000L, 118, 76, 70));
        Dao.insertOrReplaceRecord(new UserRecord(2L, 1_700_100_000_000L, 145, 95, 80));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The exporter runs on the test thread here, with an AnkoAsyncContext over a weak
        // reference to ShareTextProvider.instance. The idle that follows runs what it posted to
        // the main looper, including the share start.
        new CsvExporter(activity).invoke(new org.jetbrains.anko.AnkoAsyncContext<>(new WeakReference<>(ShareTextProvider.instance)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/csv", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("jalmevik.bloodpressureapp.bpmonitor.csvfileprovider", uri.getAuthority());
        // The file name comes from the share's subject extra and is resolved in the app's files
        // directory. The URI path is matched against that name both plain and Uri-encoded.
        File csv = new File(activity.getFilesDir(), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(uri.getPath().endsWith(Uri.encode(csv.getName())) || uri.getPath().endsWith(csv.getName()));
        List<String> lines = Files.readAllLines(csv.toPath());
        // Three lines means one line before the two data rows, each row holding systolic,
        // diastolic and pulse as consecutive fields followed by a '-' field.
        assertEquals(3, lines.size());
        assertTrue(lines.get(1).contains(",145,95,80,-,"));
        assertTrue(lines.get(2).contains(",118,76,70,-,"));
    }
}
