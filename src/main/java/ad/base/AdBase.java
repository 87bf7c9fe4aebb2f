/*
 * Abstract base for one ad unit: subclasses supply the ad id and implement load and destroy, and
 * report results through AdEventListener. The five report methods share one pattern: return on a
 * null context, lazily initialise the AdEventSettings singleton when that event's flag is still
 * -1, then send the event name tagged with getAdId() if the flag enables it.
 */
package ad.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ad.request.AdRequestEntry;
import ad.request.AdError;

import ad.sdk.core.util.AdEventSettings;

public abstract class AdBase {
    public abstract String getAdId();
    public Object lock = new Object();


    public abstract void destroy(Activity activity);
    public abstract void load(Activity activity, AdRequestEntry adRequestEntry, AdEventListener listener );
    // 返回广告ID的后五位
    public String lastFive(String AdID) {
        if (!TextUtils.isEmpty(AdID)) {
            // Ids shorter than five characters come back whole; for example "abcdefg" yields
            // substring(7 - 5) = "cdefg".
            if (AdID.length() < 5) {
                return AdID;
            }
            return AdID.substring(AdID.length()-5);
        }
        // Null and empty ids both map to an empty string rather than null.
        return "";
    }

    /**
     * Callbacks handed to load; only onAdFailed receives the Activity, while the other events
     * receive a Context.
     */
    public interface AdEventListener{
        void onAdFailed(Activity activity, AdError error);
        void onAdClosed(Context context);
        void onAdShown(Context context);
        void onAdOpened(Context context);
        void onAdViewReady(Context context, View view);
    }
    public void reportRequest(Context context) {

        if (context == null) {
            return;
        }

        AdEventSettings settings = AdEventSettings.getInstance();

        // -1 means the flag is not loaded yet, so init runs first and the flag is read again
        // afterwards; only the value 1 turns reporting on.
        if (settings.requestLog == -1) {
            settings.init(context);
        }
        boolean isOpen = settings.requestLog == 1;
        if (isOpen) {
            AdEventSettings.getInstance().report(context, getAdId(), "request");
        }
    }

    public void reportLoaded(Context context) {

        if (context == null) {
            return;
        }

        AdEventSettings settings = AdEventSettings.getInstance();

        if (settings.loadedLog == -1) {
            settings.init(context);
        }
        boolean isOpen = settings.loadedLog == 1;
        if (isOpen) {
            AdEventSettings.getInstance().report(context, getAdId(), "loaded");
        }
    }

    public void reportImpression(Context context) {

        if (context == null) {
            return;
        }

        AdEventSettings settings = AdEventSettings.getInstance();

        if (settings.impressionLog == -1) {
            settings.init(context);
        }
        boolean isOpen = settings.impressionLog == 1;
        if (isOpen) {
            AdEventSettings.getInstance().report(context, getAdId(), "impression");
        }
    }

    public void reportClick(Context context) {

        if (context == null) {
            return;
        }

        AdEventSettings settings = AdEventSettings.getInstance();

        if (settings.clickLog == -1) {
            settings.init(context);
        }
        // Unlike the other report methods, any value other than 0 enables click reporting, so a
        // flag still -1 after init still reports.
        boolean isOpen = settings.clickLog != 0;
        if (isOpen) {
            AdEventSettings.getInstance().report(context, getAdId(), "click");
        }
    }

    public void reportFailed(Context context, String msg) {

        if (context == null) {
            return;
        }

        AdEventSettings settings = AdEventSettings.getInstance();

        if (settings.failedLog == -1) {
            settings.init(context);
        }
        boolean isOpen = settings.failedLog == 1;
        if (isOpen) {
            // The message is appended to the event name, for example "failed:timeout".
            AdEventSettings.getInstance().report(context, getAdId(), "failed:" +msg);
        }
    }
}
