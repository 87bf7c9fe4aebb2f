/*
 * Builds share text from one of two localized messages plus a fixed link. When the A/B test flag
 * is set, getShareUseText chooses the message; otherwise a random draw picks either one with equal
 * odds.
 */
package app.rating.callback;

import android.content.Context;

import jalmevik.bloodpressureapp.bpmonitor.R;

import java.util.Objects;

import lib.core.config.AdSource;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ShareTextProvider {
    public static boolean sEnabled;
    /**
     * Shared single instance; the class keeps no per-instance state.
     */
    public static final ShareTextProvider instance = new ShareTextProvider();

    public final String getShareText(Context context) {
        // The value lies in [0, 1), and values of 0.5 or above choose the first text, so each text
        // is picked half the time outside the A/B branch.
        double random = Math.random();
        AdSource adSource = AdSource.INSTANCE;
        // Only guards against a null holder.
        Objects.requireNonNull(adSource);
        if (adSource.getAbTest()) {
            boolean booleanValue = adSource.getShareUseText();
            return (booleanValue ? context.getString(R.string.bp_share_text_1) : context.getString(R.string.bp_share_text_2)) + "\nhttps://app-share.example/share";
        } else if (random >= 0.5d) {
            return context.getString(R.string.bp_share_text_1) + "\nhttps://app-share.example/share";
        } else {
            return context.getString(R.string.bp_share_text_2) + "\nhttps://app-share.example/share";
        }
    }
}
