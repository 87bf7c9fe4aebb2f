/*
 * Checks free space on the data partition and shows a one-button alert that closes the given
 * activity. getAvailableStorageMb converts StatFs free bytes to mebibytes. showLowMemoryDialog
 * formats the caller's amount into the message and makes both the button callback and dismissal
 * finish the activity.
 */
package app.memory.check;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.StatFs;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.views.dialog.CustomAlertDialog;

import app.dialog.base.ResultCallback;

import java.io.File;

import app.dialog.base.ConfirmDialogListener;

public final class MemoryChecker {
    public static final float getAvailableStorageMb() {
        float availableStorageMb = 0.0f;
        try {
            File path = Environment.getDataDirectory();
            String str = path.getPath();
            StatFs stat = new StatFs(str);
            // Despite its name this holds bytes. Dividing twice by 1024 gives MiB, e.g. 52428800
            // bytes → 51200 → 50.0. Any Exception or Error is printed and the method returns 0.0.
            long availableBlocks = stat.getAvailableBytes();
            availableStorageMb = ((float) availableBlocks) / 1024.0f;
            return availableStorageMb / 1024.0f;
        } catch (Exception e) {
            e.printStackTrace();
            return availableStorageMb;
        } catch (Error e2) {
            e2.printStackTrace();
            return availableStorageMb;
        }
    }

    public static final void showLowMemoryDialog(final Activity activity, double availableMb) {
        // Ignores its boolean and always finishes the activity. It is handed to the OK button's
        // listener below.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onResult(boolean z) {
                activity.finish();
            }
        };
        // availableMb goes in through String.valueOf, so 12.5 appears as "12.5" and 12 as "12.0".
        String string = activity.getString(R.string.phone_memery_low, String.valueOf(availableMb));
        Integer valueOf = Integer.valueOf(R.string.action_ok);
        CustomAlertDialog.Builder customAlertDialog;
        try {
            customAlertDialog = new CustomAlertDialog.Builder(activity);
            if (string != null) {
                customAlertDialog.setMessage(string);
            }
            if (valueOf != null) {
                customAlertDialog.setPositiveButton(valueOf.intValue(), new ConfirmDialogListener(0, customAlertDialog, callback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            customAlertDialog = null;
        }
        if (customAlertDialog != null) {
            // Any dismissal also finishes the activity, not only the OK button.
            customAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    activity.finish();
                }
            });
        }
        if (customAlertDialog != null) {
            customAlertDialog.show();
        }
    }
}
