/*
 * Shows a two-button alert offering a newer version of the app. OK stores updateVersion under
 * "update_version" in the ad config preferences and then opens url with whatever app handles
 * ACTION_VIEW. Cancel stores an update-later count of 1.
 */
package ads.admob.util.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ads.admob.util.config.ConfigUtils;

/**
 * The "new version" dialog: OK opens the store page and records the version as seen; Cancel puts
 * the dialog off (PromoterManager counts the launches until it shows again).
 */
public class UpdateInfoDialog {
    public void show(final Activity activity, final String url, String title, String info, final int updateVersion, boolean checked) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The version is saved before the link opens, so it is recorded even when
                        // no app can handle the link.
                        ConfigUtils.getPreferences(activity).edit().putInt("update_version", updateVersion).apply();
                        try {
                            // A malformed url or a missing handler throws here. The exception is
                            // only printed, and the dialog still closes.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Each Cancel sets the count to 1 rather than adding to it.
                        ConfigUtils.setUpdateLaterCount(activity, 1);
                    }
                })
                .show();
    }
}
