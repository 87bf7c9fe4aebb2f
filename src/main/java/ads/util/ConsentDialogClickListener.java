/*
 * On a click of the dialog's view, records consent as personalized through ConfigUtils and then
 * dismisses the given dialog, printing rather than rethrowing any failure from dismissal.
 */
package ads.util;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.ads.consent.ConsentStatus;

import ads.admob.util.config.ConfigUtils;

public class ConsentDialogClickListener implements View.OnClickListener {
    public final Context context;
    public final AlertDialog dialog;

    public ConsentDialogClickListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Stored before dismissing, so the choice stays saved even if dismiss throws.
        ConfigUtils.setConsentStatus(context, ConsentStatus.PERSONALIZED);
        try {
            dialog.dismiss();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
