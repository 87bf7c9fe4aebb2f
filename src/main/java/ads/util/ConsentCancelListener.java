/*
 * When the consent dialog is cancelled, records consent as personalized and dismisses the dialog;
 * a failure to dismiss is only printed, so the stored status is kept either way.
 */
package ads.util;

import android.content.Context;
import android.content.DialogInterface;

import com.google.ads.consent.ConsentStatus;

import ads.admob.util.config.ConfigUtils;

public class ConsentCancelListener implements DialogInterface.OnCancelListener {
    public final Context context;

    public ConsentCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ConfigUtils.setConsentStatus(context, ConsentStatus.PERSONALIZED);
        try {
            dialog.dismiss();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
