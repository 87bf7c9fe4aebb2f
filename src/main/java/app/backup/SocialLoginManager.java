/*
 * Runs a social login through shared static state. login stores the caller's callback and a new
 * provider, then gives the provider the single shared listener. That listener forwards each
 * outcome to the stored callback, dismisses the progress dialog, and clears the callback plus the
 * provider's activity and listener. The progress dialog is built on the provider's activity, so it
 * can only appear while a provider with an activity is set. Starting a new login replaces the
 * previous callback and provider.
 */
package app.backup;

import android.app.Activity;
import android.app.ProgressDialog;

import analytics.EventLogger;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.google.firebase.auth.FirebaseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SocialLoginManager {
   /**
    * At most one dialog is held, because showProgress dismisses the old one before replacing it.
    */
   public static ProgressDialog progressDialog;
   public static final SocialLoginManager instance = new SocialLoginManager();
   /**
    * Set by login and set back to null by each listener method once the outcome has been
    * delivered.
    */
   public static LoginListener loginCallback;
   public static final LoginListener listener;
   public static SocialLoginProvider loginProvider;

   public final void showProgress() {
      SocialLoginProvider provider = loginProvider;
      Activity activity;
      if (provider != null) {
         activity = provider.activity;
      } else {
         activity = null;
      }

      // With no provider, or a provider without an activity, no dialog is shown.
      if (activity != null) {
         this.dismissProgress();
         progressDialog = ProgressDialog.show(activity, null, activity.getString(R.string.loading));
         ProgressDialog dialog = progressDialog;
         if (dialog != null) {
            // The user can cancel the dialog; dismissProgress still clears the field afterwards.
            dialog.setCancelable(true);
         }
      }

   }

   /**
    * Logs title with the message "<providerType>, <detail>". When no provider is set, the activity
    * passed is null and StringBuilder writes the type as "null".
    */
   public final void showMessage(String title, String detail) {
      SocialLoginProvider provider = loginProvider;
      Activity activity;
      if (provider != null) {
         activity = provider.activity;
      } else {
         activity = null;
      }

      StringBuilder message = new StringBuilder();
      provider = loginProvider;
      String providerType;
      if (provider != null) {
         providerType = String.valueOf(provider.getProviderType());
      } else {
         providerType = null;
      }

      message.append(providerType).append(", ").append(detail);
      EventLogger.logSelectContent(activity, title, message.toString());
   }

   /**
    * The dialog is dismissed when it is showing, and the field is cleared either way, so a dialog
    * the user has already closed does not keep its activity. Errors are printed, not thrown.
    */
   public final void dismissProgress() {
      try {
         ProgressDialog dialog = progressDialog;
         if (dialog == null) {
            return;
         }

         if (dialog.isShowing()) {
            ProgressDialog showing = progressDialog;
            if (showing != null) {
               showing.dismiss();
            }
         }
         progressDialog = null;
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   static {
      // Forwards provider results to the current callback, then clears the login state.
      listener = new LoginListener() {
         @Override
         public void onError(Exception e) {
            SocialLoginManager manager = SocialLoginManager.instance;
            LoginListener callback = SocialLoginManager.loginCallback;
            if (callback != null) {
               callback.onError(e);
            }

            // Only LoginException errors are logged. Appending the Class gives its toString, so
            // the detail reads "class app.backup.LoginException <message>".
            if (e instanceof LoginException) {
               StringBuilder detail = new StringBuilder();
               Class loginErrorClass = LoginException.class;
               detail.append(loginErrorClass).append(' ').append(e.getMessage());
               manager.showMessage("login_error", detail.toString());
            }

            manager.dismissProgress();
            // Clearing the callback and the provider's activity and listener after each outcome
            // drops the references to the caller and the activity.
            SocialLoginManager.loginCallback = null;
            SocialLoginProvider provider = SocialLoginManager.loginProvider;
            if (provider != null) {
               provider.activity = null;
               provider.listener = null;
            }

         }

         @Override
         public void onSuccess(FirebaseUser user) {
            SocialLoginManager manager = SocialLoginManager.instance;
            LoginListener callback = SocialLoginManager.loginCallback;
            if (callback != null) {
               callback.onSuccess(user);
            }

            SocialLoginProvider provider = SocialLoginManager.loginProvider;
            // The activity is read before the cleanup below sets it to null, so the event still
            // gets it.
            EventLogger.logSelectContent(provider != null ? provider.activity : null, "login_success", "");
            manager.dismissProgress();
            SocialLoginManager.loginCallback = null;
            provider = SocialLoginManager.loginProvider;
            if (provider != null) {
               provider.activity = null;
               provider.listener = null;
            }

         }

         @Override
         public void onCancel() {
            SocialLoginManager manager = SocialLoginManager.instance;
            LoginListener callback = SocialLoginManager.loginCallback;
            if (callback != null) {
               callback.onCancel();
            }

            manager.dismissProgress();
            SocialLoginManager.loginCallback = null;
            SocialLoginProvider provider = SocialLoginManager.loginProvider;
            if (provider != null) {
               provider.activity = null;
               provider.listener = null;
            }

         }
      };
   }

   /**
    * Starts a login with a new provider of the given type; the progress dialog shows when the
    * provider is about to sign in to Firebase, and the result goes to callback through listener.
    */
   public final void login(Activity activity, LoginType type, LoginListener callback) {
      // Overwrites any earlier callback and provider; an earlier login's state is not cleaned up
      // here.
      loginCallback = callback;
      loginProvider = this.createProvider(type);
      loginProvider.dismissAction = new Function0<Unit>() {
         @Override
         public Unit invoke() {
            SocialLoginManager.this.showProgress();
            return Unit.INSTANCE;
         }
      };
      loginProvider.login(activity, listener);
   }

   public final SocialLoginProvider createProvider(LoginType type) {
      // Every type other than FACEBOOK, including null, gets a Google provider.
      return type == LoginType.FACEBOOK ? new FacebookLoginProvider() : new GoogleLoginProvider();
   }
}
