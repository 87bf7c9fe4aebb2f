/*
 * Handles the dialog's action button: a five-star rating sends the user to the store and reports
 * onRate, and any lower rating reports onFeedback. The dialog is dismissed first in both cases.
 */
package app.rate;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.rate.config.RateConfig;
import app.rate.callback.RateCallback;

public class RateButtonListener implements View.OnClickListener {

    public final RateDialogBase dialog;
    public final Context context;
    public final RateConfig config;
    public final RateCallback callback;

    public RateButtonListener(RateDialogBase dialogBase, Context context, RateConfig config, RateCallback callback) {
        this.dialog = dialogBase;
        this.context = context;
        this.config = config;
        this.callback = callback;
    }



    @Override
    public void onClick(View v) {
        // The button is disabled while rating is 0, so a click arrives with a rating from 1 to 5,
        // and only 5 passes the check below.
        dialog.dialog.dismiss();
        // 满分时，去市场
        if (dialog.rating > 4) {
            AppRater.openStore(context, config);
            if (callback != null) {
                callback.onRate();
                callback.onEvent("AppRate_new", "Like", "Review");
            }
            Dialog shownDialog = dialog.dialog;
            if (shownDialog != null && shownDialog.isShowing()) {
                dialog.dialog.dismiss();
            }
        } else {
            // Ratings 1 to 4 go to onFeedback without opening the store.
            if (callback != null) {
                callback.onFeedback();
            }
        }
    }

}
