/*
 * UI-thread decision step of saving a blood pressure reading, run with CheckRecordAction's lookup
 * result. A reading whose systolic value is not above its diastolic value is rejected with a
 * toast. Otherwise: an edit replaces the stored record; a match opens a cover-or-add dialog
 * answered through AddConfirmListener; anything else is inserted directly. activity.userRecord is
 * set before both insert paths because InsertRecordAction reads it.
 */
package app.splash;

import androidx.constraintlayout.widget.ConstraintLayout;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity;
import jalmevik.bloodpressureapp.bpmonitor.views.dialog.CustomAlertDialog;

import com.zaldadex.database.local.UserRecord;

import org.jetbrains.anko.AsyncKt;
import app.ads.core.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveRecordAction extends Lambda implements Function1 {
    public final CheckRecordAction parent;
    public final boolean hasSingleRecord;

    public SaveRecordAction(CheckRecordAction parent, boolean hasSingleRecord) {
        super(1);
        this.parent = parent;
        this.hasSingleRecord = hasSingleRecord;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter((EditRecordActivity) it, "it");
        // Equal values count as invalid. For example, 120/120 or 80/120 shows the toast and saves
        // nothing, while 120/80 continues.
        if (parent.record.getSystolic() <= parent.record.getDiastolic()) {
            EditRecordActivity host = parent.parent.activity;
            AppUtils.showToast(host, (ConstraintLayout) host._$_findCachedViewById(R.id.cl_root), host.getString(R.string.please_note), R.drawable.icon_toast_alert, Boolean.FALSE);
        } else {
            EditRecordActivity activity = parent.parent.activity;
            // Editing is checked before hasSingleRecord, so an edit never opens the dialog even
            // when a matching record exists.
            if (activity.editing) {
                UserRecord newRecord = parent.record;
                AsyncKt.doAsync(activity, null, new ReplaceRecordAction(activity, newRecord), 1);
            } else if (hasSingleRecord) {
                // Set now, because the InsertRecordAction started by AddConfirmListener reads
                // activity.userRecord only once the dialog is answered.
                activity.userRecord = parent.record;
                AddConfirmListener listener = new AddConfirmListener(activity);
                CustomAlertDialog.Builder builder = null;
                Number messageResId = R.string.already_have;
                Number positiveResId = R.string.cover_previous_records;
                Number negativeResId = R.string.add;
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(listener, "listener");
                try {
                    CustomAlertDialog.Builder dialogBuilder = new CustomAlertDialog.Builder(activity);
                    if (messageResId != null) {
                        dialogBuilder.setMessage(messageResId.intValue());
                    }
                    if (positiveResId != null) {
                        // Both buttons report to the same listener: the cover button through a
                        // ConfirmDialogListener tagged 0, and the add button through one tagged 1.
                        dialogBuilder.setPositiveButton(positiveResId.intValue(), new app.dialog.base.ConfirmDialogListener(0, dialogBuilder, listener));
                    }
                    if (negativeResId != null) {
                        dialogBuilder.setNegativeButton(negativeResId.intValue(), new app.dialog.base.ConfirmDialogListener(1, dialogBuilder, listener));
                    }
                    builder = dialogBuilder;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (builder != null) {
                    builder.show();
                }
            } else {
                // No match and not editing, so the insert runs with replaceExisting false and
                // nothing is deleted first.
                activity.userRecord = parent.record;
                AsyncKt.doAsync(activity, null, new InsertRecordAction(activity, false), 1);
            }
        }
        return Unit.INSTANCE;
    }
}
