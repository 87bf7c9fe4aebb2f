package ads.util;

import android.content.Context;

import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import ads.admob.util.config.ConfigUtils;
import ads.mediation.core.analytics.AnalyticsLogger;

public class ConsentUpdateListener implements ConsentInfoUpdateListener {
    public final Context context;

    public ConsentUpdateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onConsentInfoUpdated(ConsentStatus consentStatus) {
        // The logged text joins the consent status name and the EEA flag with "#".
        AnalyticsLogger.getInstance().log(context, "Consent:" + consentStatus.name() + "#" + ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown());
        // eea_status is stored as 0 when isRequestLocationInEeaOrUnknown() is true and 1 otherwise; PromoterManager requests
        // consent again only while it reads -1.
        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
            ConfigUtils.getPreferences(context).edit().putInt("eea_status", 0).apply();
        } else {
            ConfigUtils.getPreferences(context).edit().putInt("eea_status", 1).apply();
        }
    }

    @Override
    public void onFailedToUpdateConsentInfo(String s) {
        AnalyticsLogger.getInstance().log(context, "Consent:" + s);
    }
}
