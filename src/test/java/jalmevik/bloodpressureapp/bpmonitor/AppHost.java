package jalmevik.bloodpressureapp.bpmonitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The host's part of the start: Robolectric creates the manifest's Application, then this starts
 * the launcher activity, runs the main looper on so that timers fire, and follows each activity
 * that is started in turn, printing each screen it reaches. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

  /** How long (simulated) the host goes on after the last screen started. */
  private static final Duration QUIET = Duration.ofSeconds(Long.getLong("host.quiet", 15));

  @Test
  public void start() {
    // The device's storage: 200 MB free of 400 MB (4 KB blocks).
    ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 50_000, 50_000);
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("App created: " + app.getClass().getName());
    Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    ActivityController<? extends Activity> current = null;
    // Ends once a screen starts nothing new within QUIET.
    while (next != null) {
      // Only finishing screens are torn down. A screen that stays open keeps its state, much as on
      // a back stack.
      if (current != null && current.get().isFinishing()) {
        current.pause().stop().destroy();
      }
      current = launch(next);
      next = null;
      // Advances simulated time 100 ms a step. With the default of 15 seconds that is up to 150
      // steps, and it stops at the first activity started.
      for (long waited = 0; next == null && waited < QUIET.toMillis(); waited += 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        next = shadowOf(app).getNextStartedActivity();
      }
    }
  }

  private static ActivityController<? extends Activity> launch(Intent intent) {
    try {
      // The intent must name an explicit component, because the class is loaded from its name.
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> controller =
          Robolectric.buildActivity(type, intent).setup();
      StringBuilder texts = new StringBuilder();
      collectTexts(controller.get().getWindow().getDecorView(), texts);
      System.out.println("Screen: " + type.getSimpleName() + texts);
      return controller;
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void collectTexts(View view, StringBuilder texts) {
    // Skips invisible and gone views together with all their children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.append(" | ").append(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
