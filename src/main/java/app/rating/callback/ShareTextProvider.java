package app.rating.callback;

import android.content.Context;

import jalmevik.bloodpressureapp.bpmonitor.R;

import java.util.Objects;

import lib.shared.config.AdSource;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ShareTextProvider {
    public static boolean sEnabled;
    public static final ShareTextProvider instance = new ShareTextProvider();

    /**
     * With the flag set, the share-flag chooses the text; otherwise one of two texts is picked at
     * random with even odds.
     */
    public final String getShareText(Context context) {
        double random = Math.random();
        AdSource adSource = AdSource.instance;
        // Only guards against a null holder; the delegates are read through the class.
        Objects.requireNonNull(adSource);
        ReadWriteProperty flagDelegate = AdSource.flagDelegate;
        KProperty[] properties = AdSource.properties;
        if ((Boolean) flagDelegate.getValue(adSource, properties[1])) {
            boolean booleanValue = ((Boolean) AdSource.shareFlagDelegate.getValue(adSource, properties[5])).booleanValue();
            return (booleanValue ? context.getString(R.string.bp_share_text_1) : context.getString(R.string.bp_share_text_2)) + "\nhttps://app-share.example/share";
        } else if (random >= 0.5d) {
            return context.getString(R.string.bp_share_text_1) + "\nhttps://app-share.example/share";
        } else {
            return context.getString(R.string.bp_share_text_2) + "\nhttps://app-share.example/share";
        }
    }
}
