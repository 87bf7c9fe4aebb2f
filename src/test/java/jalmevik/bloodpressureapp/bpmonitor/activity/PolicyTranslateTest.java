/*
 * Checks two small screens. The policy screen takes its page address and toolbar title from intent
 * extras and loads that page into its WebView. The translate screen, started through its companion
 * helper, mails the user's text, sets an OK result and finishes.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jalmevik.bloodpressureapp.bpmonitor.R;

/** Issue 15: the privacy policy page and the help-translate mail. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTranslateTest {

    @Test
    public void policyScreenLoadsItsPage() {
        // The screen's input comes only from these extras; url and title are read back below,
        // while the email extra is passed but not checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPolicyActivity.class)
                .putExtra("url", "https://policy.example/privacypolicy.html?lang=en")
                .putExtra("title", "Privacy policy")
                .putExtra("email", "support@mail.example");
        MyPolicyActivity activity = Robolectric.buildActivity(MyPolicyActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.settings_policy_web_view);
        // The WebView shadow records the last URL given to it, so no page fetch is needed for the
        // check.
        assertEquals("https://policy.example/privacypolicy.html?lang=en", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Privacy policy", ((Toolbar) activity.findViewById(R.id.my_toolbar)).getTitle().toString());
    }

    @Test
    public void translationHelpIsMailedAndReported() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start launches the translate screen for a result from caller, so the shadow's next
        // started-for-result entry holds the intent, extras included, that the screen is then
        // built from.
        TranslateActivity.Companion.start(caller, "fr");
        Intent start = shadowOf(caller).getNextStartedActivityForResult().intent;
        TranslateActivity activity = Robolectric.buildActivity(TranslateActivity.class, start).setup().get();

        ((EditText) activity.findViewById(R.id.et_existing)).setText("Tension");
        ((EditText) activity.findViewById(R.id.et_suggestions)).setText("Pression");
        // Tapping cl_all sends the mail, whose text must label both fields as "Current
        // translation: Tension" and "Your suggestion: Pression".
        activity.findViewById(R.id.cl_all).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains("Current translation: Tension") && text.contains("Your suggestion: Pression"));
        // After sending, the screen must return RESULT_OK to its caller and be finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
