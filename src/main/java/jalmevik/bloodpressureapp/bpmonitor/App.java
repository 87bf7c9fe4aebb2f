/*
 * Sets up the application when its process starts. attachBaseContext installs MultiDex. onCreate
 * first stores the application context for the preference library and runs the base setup. It then
 * continues only in the default process and only when AppContextHolder.checkIfSpAvailable passes.
 * That part starts Firebase if it has no default app yet, opens the local GreenDao database,
 * resets ad settings, applies one personalization flag to analytics and Crashlytics, and sets
 * Firebase Storage retry limits. A catch-all prints any throwable, so a failure ends setup early
 * rather than crashing launch.
 */
package jalmevik.bloodpressureapp.bpmonitor;

import android.content.Context;

import androidx.appcompat.ui.base.BaseApp;
import androidx.multidex.MultiDex;

import com.zaldadex.database.local.Dao;
import com.google.firebase.FirebaseApp;

import app.model.BooleanValue;
import app.diag.LogDumpTask;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import prefs.kotpref.AppContextProvider;

import analytics.StringLimiter;
import ads.util.PromoterManager;
import ads.admob.util.config.AdConfig;
import ad.sdk.core.util.AdEventSettings;
import app.prefs.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * App创建的类
 */
public final class App extends BaseApp {

  @Override
  public void attachBaseContext(Context base) {
    Intrinsics.checkNotNullParameter(base, "base");
    super.attachBaseContext(base);
    // MultiDex.install comes after super.attachBaseContext, so the base context is attached before
    // secondary dex files are loaded.
    MultiDex.install(base);
    if (!Intrinsics.areEqual("jalmevik.bloodpressureapp.bpmonitor", getCurrProcessName())) {}
  }

  @Override
  public String getApplicationID() {
    // Fixed application ID; it is the same string that attachBaseContext compares against the
    // current process name.
    return "jalmevik.bloodpressureapp.bpmonitor";
  }



  @Override
  public void onCreate() {
    try {
      Context applicationContext = getApplicationContext();
      // Assigned before super.onCreate(), so base-class setup that reads AppContextProvider
      // already sees the context.
      AppContextProvider.appContext = applicationContext.getApplicationContext();
      super.onCreate();
      // Secondary processes stop here after the base setup, so none of the SDK setup below runs in
      // them.
      if (!isDefaultProcess()){
        return;
      }

      // Everything below depends on this check; when it fails, Firebase, the database, ad
      // configuration and storage limits are all skipped.
      if (AppContextHolder.checkIfSpAvailable(this, null, 2)) {
        AppContextHolder.isDebug = false;

        Intrinsics.checkNotNullParameter(this, "context");
        try {
          // FirebaseApp.getInstance() throws IllegalStateException when no default app exists yet. Only in
          // that case is the log dump started and FirebaseApp.initializeApp(this) called to initialise it.
          FirebaseApp.getInstance();
        } catch (IllegalStateException notInitialized) {
          try {
            new Thread(new LogDumpTask(this)).start();
          } catch (Throwable ignored) {
          }
          try {
            FirebaseApp.initializeApp(this);
          } catch (Throwable ignored) {
          }
        }

        // Not in its own try, so a throw here or in the ad lines below goes to the outer catch and
        // skips the personalization and storage steps.
        Dao.initGreenDao(this);
        // Resets ad state on every start: no update in progress, ad event reporting on, and a
        // fresh AdConfig.
        PromoterManager.updateInProgress = false;
        AdEventSettings.getInstance().enabled = true;
        PromoterManager.config = AdConfig.create(null);

        try {
          // The same personalization flag feeds both StringLimiter.gate and Crashlytics, so the two always
          // agree after startup.
          boolean personalized = !PromoterManager.isNonPersonalized(this);
          StringLimiter.gate = new BooleanValue(personalized);
          FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(personalized);
        } catch (Exception e) {
          // Errors are caught as well as Exceptions, so a missing or failing SDK here still lets
          // the Storage step run.
          e.printStackTrace();
        } catch (Error error) {
          error.printStackTrace();
        }

        try {
          FirebaseStorage storage = FirebaseStorage.getInstance();
          Intrinsics.checkNotNullExpressionValue(storage, "FirebaseStorage.getInstance()");
          // Sets Firebase Storage retry times in milliseconds: downloads get 30000 (30 s) and uploads
          // get 60000 (60 s). The third getInstance() is only null-checked.
          storage.setMaxDownloadRetryTimeMillis(30000);
          FirebaseStorage storage2 = FirebaseStorage.getInstance();
          Intrinsics.checkNotNullExpressionValue(storage2, "FirebaseStorage.getInstance()");
          storage2.setMaxUploadRetryTimeMillis(60000);
          FirebaseStorage storage3 = FirebaseStorage.getInstance();
          Intrinsics.checkNotNullExpressionValue(storage3, "FirebaseStorage.getInstance()");
        } catch (Exception e) {
          // Only Exceptions are caught here; an Error falls through to the outer Throwable catch.
          e.printStackTrace();
        }
      }
    } catch (Throwable throwable) {
      // Catches anything thrown in onCreate, including from super.onCreate; it is printed and the
      // remaining steps are skipped.
      throwable.printStackTrace();
    }
  }


}
