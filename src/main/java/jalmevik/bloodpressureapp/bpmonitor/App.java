package jalmevik.bloodpressureapp.bpmonitor;

import android.content.Context;

import androidx.appcompat.ui.base.BaseApp;
import androidx.multidex.MultiDex;

import com.zaldadex.database.local.Dao;
import com.google.firebase.FirebaseApp;

import app.model.BooleanValue;
import app.diag.LogDumpTask;

import j.f.d.b0.FirebaseStorage;
import j.f.d.r.i_2;
import prefs.kotpref.g_2;

import analytics.StringLimiter;
import ads.util.PromoterManager;
import lib.ads.util.config.AdConfig;
import lib.ads.util.config.AdSettings;
import lib.core.app.base.startup.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * App创建的类
 */
public final class App extends BaseApp {

  /**
   * Installs MultiDex right after the base context is attached, before any class outside the
   * primary dex is loaded. The process-name check that follows has an empty body and changes
   * nothing.
   */
  @Override
  public void attachBaseContext(Context base) {
    Intrinsics.checkNotNullParameter(base, "base");
    super.attachBaseContext(base);
    MultiDex.install(base);
    if (!Intrinsics.areEqual("jalmevik.bloodpressureapp.bpmonitor", getCurrProcessName())) {}
  }

  @Override
  public String getApplicationID() {
    return "jalmevik.bloodpressureapp.bpmonitor";
  }



  @Override
  public void onCreate() {
    // Every step of startup sits inside this try, so a failure in any one of them is printed and
    // the app keeps launching.
    try {
      Context applicationContext = getApplicationContext();
      // The preference holder is given the application context before super.onCreate() runs, so
      // preferences can be read during base startup.
      g_2.a = applicationContext.getApplicationContext();
      super.onCreate();
      // Secondary processes stop here and skip the database, ads and Firebase setup.
      if (!isDefaultProcess()){
        return;
      }

      if (AppContextHolder.init(this, null, 2)) {
        AppContextHolder.enabled = false;

        Intrinsics.checkNotNullParameter(this, "context");
        try {
          // FirebaseApp.c() throws IllegalStateException when no default app exists yet. Only in
          // that case is the log dump started and FirebaseApp.g(this) called to initialise it.
          FirebaseApp.c();
        } catch (IllegalStateException notInitialized) {
          try {
            new Thread(new LogDumpTask(this)).start();
          } catch (Throwable ignored) {
          }
          try {
            FirebaseApp.g(this);
          } catch (Throwable ignored) {
          }
        }

        Dao.initGreenDao(this);
        PromoterManager.updateInProgress = false;
        AdSettings.getInstance().enabled = true;
        PromoterManager.config = AdConfig.create(null);

        try {
          // The same personalization flag feeds both StringLimiter.gate and i_2, so the two always
          // agree after startup.
          boolean personalized = !PromoterManager.isNonPersonalized(this);
          StringLimiter.gate = new BooleanValue(personalized);
          i_2.a().d(personalized);
        } catch (Exception e) {
          e.printStackTrace();
        } catch (Error error) {
          error.printStackTrace();
        }

        try {
          FirebaseStorage storage = FirebaseStorage.getInstance();
          Intrinsics.checkNotNullExpressionValue(storage, "FirebaseStorage.getInstance()");
          // Sets Firebase Storage timeouts in milliseconds: field f gets 30000 (30 s) and field e
          // gets 60000 (60 s). The third getInstance() is only null-checked.
          storage.f = 30000;
          FirebaseStorage storage2 = FirebaseStorage.getInstance();
          Intrinsics.checkNotNullExpressionValue(storage2, "FirebaseStorage.getInstance()");
          storage2.e = 60000;
          FirebaseStorage storage3 = FirebaseStorage.getInstance();
          Intrinsics.checkNotNullExpressionValue(storage3, "FirebaseStorage.getInstance()");
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }


}
