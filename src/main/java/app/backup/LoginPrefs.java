/*
 * Keeps login and sync values in the preference file named by prefName. Each value is read and
 * written through a delegate that receives a property reference from $$delegatedProperties. The
 * static block therefore builds that array and the instance before the delegates, because each
 * delegate is created with the instance. saveSyncStatus goes around the delegates: it turns a
 * SyncStatus into JSON with the Gson held by KotprefGson and writes it under a key that includes
 * the current user id.
 */
package app.backup;

import android.content.SharedPreferences;

import app.backup.remote.SyncStatus;

import com.google.gson.Gson;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class LoginPrefs extends prefs.kotpref.Kotpref {
   /**
    * The index order must match the getters and setters: 0 is syncGeneration, 1 is userPhotoUrl, 2
    * is loginType and 3 is lastSyncTime.
    */
   public static final KProperty[] $$delegatedProperties;
   public static final LoginPrefs instance;
   public static String prefName;
   public static final ReadWriteProperty syncGeneration;
   public static final ReadWriteProperty userPhotoUrl;
   public static final ReadWriteProperty loginType;
   public static final ReadWriteProperty lastSyncTime;

   static {
      prefName = "login_sp";
      $$delegatedProperties = new KProperty[]{
         new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginPrefs.class), "syncGeneration", "getSyncGeneration()Ljava/lang/String;"),
         new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginPrefs.class), "userPhotoUrl", "getUserPhotoUrl()Ljava/lang/String;"),
         new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginPrefs.class), "loginType", "getLoginType()Ljava/lang/String;"),
         new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginPrefs.class), "lastSyncTime", "getLastSyncTime()J")};
      instance = new LoginPrefs();
      prefName = "login_sp";
      syncGeneration = prefs.kotpref.Kotpref.stringPref(instance, null, "sync_remote_generation", false, false, 13, null);
      userPhotoUrl = prefs.kotpref.Kotpref.stringPref(instance, null, "login_user_photo_url", true, false, 9, null);
      // When nothing is stored, this defaults to the enum name, so a fresh install reads "GOOGLE".
      loginType = prefs.kotpref.Kotpref.stringPref(instance, LoginType.GOOGLE.name(), "login_platform_type", true, false, 8, null);
      // Stays 0 until a successful upload stores the time of that sync.
      lastSyncTime = new prefs.kotpref.pref.LongPref(0L, "last_sync_completed_time", true, false);
   }

   /**
    * Cannot be set up before prefName, because getPrefName() returns that name as the file.
    */
   public LoginPrefs() {
      super(null, null, 3);
   }

   // Name of the preference file.
   @Override
   public String getPrefName() {
      return prefName;
   }

   public final String getSyncGeneration() {
      return (String) syncGeneration.getValue(this, $$delegatedProperties[0]);
   }

   public final void setSyncGeneration(String value) {
      syncGeneration.setValue(this, $$delegatedProperties[0], value);
   }

   public final String getUserPhotoUrl() {
      return (String) userPhotoUrl.getValue(this, $$delegatedProperties[1]);
   }

   public final void setUserPhotoUrl(String value) {
      userPhotoUrl.setValue(this, $$delegatedProperties[1], value);
   }

   public final String getLoginType() {
      return (String) loginType.getValue(this, $$delegatedProperties[2]);
   }

   public final void setLoginType(String value) {
      loginType.setValue(this, $$delegatedProperties[2], value);
   }

   public final long getLastSyncTime() {
      // The delegate hands back a boxed Long, which is unboxed here.
      return (Long) lastSyncTime.getValue(this, $$delegatedProperties[3]);
   }

   public final void setLastSyncTime(long time) {
      lastSyncTime.setValue(this, $$delegatedProperties[3], time);
   }

   // Stores the status as JSON under a key bound to the current user.
   public final void saveSyncStatus(SyncStatus value) {
      // The key follows AuthManager.getUserId(), so each user gets a separate entry. String
      // concatenation turns a null id into "sync_status_null".
      String key = "sync_status_" + AuthManager.getUserId();
      Gson gson = prefs.kotpref.KotprefGson.gson;
      // With no Gson configured, this throws before anything is written.
      if (gson == null) {
         throw new IllegalStateException("Gson has not been set to Kotpref");
      } else {
         String json = gson.toJson(value);
         SharedPreferences.Editor editor = getKotprefPreference().edit().putString(key, json);
         // commit() writes synchronously before returning, unlike apply().
         editor.commit();
      }
   }
}
