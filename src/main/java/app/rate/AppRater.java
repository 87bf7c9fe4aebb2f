/*
 * Builds a RateConfig from the device locale and app info, then shows the star-rating dialog and
 * wires up its listeners. The constructor fills the config. show creates a RateDialog and lets
 * createDialog inflate and display the view. It then fills the star list that StarAnimator walks
 * and attaches the button, cancel and dismiss listeners. openStore is shared with the dialog code,
 * which calls it for a five-star result, and callers may edit the public config between
 * construction and show.
 */
package app.rate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.StarCheckView;

import app.rate.config.RateConfig;
import app.rate.callback.RateCallback;
import app.rate.anim.StarAnimator;

import jalmevik.bloodpressureapp.bpmonitor.R;

import java.util.ArrayList;
import java.util.Objects;

public class AppRater {

    /**
     * The constructor replaces this with a fresh config; show reads it at call time, so edits made
     * before show take effect.
     */
    public RateConfig config = null;

    public AppRater(Context context, boolean enableStore, boolean darkTheme) {
        config = new RateConfig();
        boolean rtl = false;
        try {
            // The language code is lowercased before it is matched; any failure while reading the
            // locale leaves rtl false.
            String language = context.getResources().getConfiguration().locale.getLanguage().toLowerCase();
            rtl = (language.equals("ar") || language.equals("iw") || language.equals("fa") || language.equals("ur"));
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        config.rtl = rtl;
        // Tests a single bit of the application flags; supportsRtl decides between the mirrored
        // standard layout and the separate right-to-left layout.
        config.supportsRtl = (context.getApplicationInfo().flags & 4194304) == 4194304;
        config.autoOpenStore = enableStore;
        config.darkTheme = darkTheme;
        // The store link is built from this app's own package name.
        config.storeUrl = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        config.storePackage = "com.android.vending";
        config.tipText = context.getResources().getString(R.string.lib_rate_dialog_tip);
    }

    public static void openStore(Context context, RateConfig config) {
        try {
            // The first attempt targets the configured store package when one is set.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(config.storeUrl));
            if (!TextUtils.isEmpty(config.storePackage)) {
                intent.setPackage(config.storePackage);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(config.storeUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    public void show(@NonNull Context context, @NonNull RateCallback callback) {
        RateDialog dialogBase = new RateDialog();
        final RateConfig config2 = config;
        try {
            // A null config throws here and lands in the catch, which passes the exception to
            // onError.
            Objects.requireNonNull(config2);
            // When this check matches, the method returns before any callback or dialog.
            if (dialogBase.isIndoRegion(context, false)) {
                return;
            }
            if (callback != null) {
                callback.onEvent("AppRate_new", "Show", "");
            }
            // The star fields are assigned only inside createDialog, so this list can only be
            // filled after that call returns; the animator first reads it in the delayed animation
            // posted by createDialog.
            ArrayList<StarCheckView> starList = new ArrayList<>();
            dialogBase.starAnimator = new StarAnimator(starList);
            dialogBase.dialog = dialogBase.createDialog(context, config2, dialogBase.starAnimator, callback);
            dialogBase.dialog.setCanceledOnTouchOutside(config2.cancelOnTouchOutside);
            // Without platform RTL support, star5 stands for one star, so the list is reversed; in
            // both branches index 0 is the one-star view, matching select(rating - 1) in
            // applyRating.
            if (config2.rtl && !config2.supportsRtl) {
                starList.add(dialogBase.star5);
                starList.add(dialogBase.star4);
                starList.add(dialogBase.star3);
                starList.add(dialogBase.star2);
                starList.add(dialogBase.star1);
            } else {
                starList.add(dialogBase.star1);
                starList.add(dialogBase.star2);
                starList.add(dialogBase.star3);
                starList.add(dialogBase.star4);
                starList.add(dialogBase.star5);
            }
            dialogBase.dialog.setOnCancelListener(new RateCancelListener(dialogBase, callback));
            dialogBase.actionButton.setOnClickListener(new RateButtonListener(dialogBase, context, config2, callback));
            dialogBase.dialog.setOnDismissListener(new RateDismissListener(dialogBase, callback));
        } catch (Exception th) {
            if (callback != null) {
                callback.onError(th);
            }
            th.printStackTrace();
        }
    }
}
