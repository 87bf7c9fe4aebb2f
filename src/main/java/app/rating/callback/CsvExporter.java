/*
 * Builds a CSV export of every stored reading on an Anko background task, then passes the text to
 * CsvShareAction on the UI thread. invoke writes a seven-column header from localized strings,
 * then one row per record: date, HH:mm time, systolic, diastolic, pulse, notes and stage name.
 * CsvShareAction keeps a reference to this object and reads its context field to write the file
 * and start the share. Checked exceptions, such as those from parsing notes, escape unchanged
 * through sneakyThrow.
 */
package app.rating.callback;

import android.content.Context;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;

import java.util.Calendar;
import java.util.Date;

import app.ads.core.AppUtils;
import kotlin.text.StringsKt;
import util.date.DateTimeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import org.json.JSONArray;

/**
 * Lambda(1) marks a one-argument Kotlin function. The argument is the Anko async context that
 * uiThread is later called on.
 */
public final class CsvExporter extends Lambda<Unit> implements Function1<AnkoAsyncContext<ShareTextProvider>, Unit> {
    /**
     * Used for header labels and stage names here, and by CsvShareAction for the files directory
     * and for starting the share activity.
     */
    public final Context context;

    public CsvExporter(Context context) {
        super(1);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AnkoAsyncContext<ShareTextProvider> receiver) {
        try {
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            // Rows are written in whatever order this iterable yields the records.
            Iterable iterable = Dao.loadAllData(false);
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            // Each header label is followed by a comma, except the last one, which ends with a
            // newline. The record loop must append its fields in this same order so the columns
            // line up.
            sb2.append(this.context.getString(R.string.date));
            sb2.append(",");
            sb.append(sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append(this.context.getString(R.string.log_weight_time));
            sb3.append(",");
            sb.append(sb3.toString());
            StringBuilder sb4 = new StringBuilder();
            sb4.append(this.context.getString(R.string.systolic));
            sb4.append(",");
            sb.append(sb4.toString());
            StringBuilder sb5 = new StringBuilder();
            sb5.append(this.context.getString(R.string.diastolic));
            sb5.append(",");
            sb.append(sb5.toString());
            StringBuilder sb6 = new StringBuilder();
            sb6.append(this.context.getString(R.string.pulse));
            sb6.append(",");
            sb.append(sb6.toString());
            StringBuilder sb7 = new StringBuilder();
            sb7.append(this.context.getString(R.string.my_notes));
            sb7.append(",");
            sb.append(sb7.toString());
            StringBuilder sb8 = new StringBuilder();
            sb8.append(this.context.getString(R.string.type));
            sb8.append("\n");
            sb.append(sb8.toString());
            Intrinsics.checkNotNullExpressionValue(iterable, "data");
            for (UserRecord record : (Iterable<UserRecord>) iterable) {
                Intrinsics.checkNotNullExpressionValue(record, "it");
                Long recordTime = record.getRecordTime();
                Intrinsics.checkNotNullExpressionValue(recordTime, "it.recordTime");
                // The date and time columns both come from the same recordTime. The time is
                // converted through a default Calendar into a Date and formatted as HH:mm.
                sb.append(DateTimeUtils.formatDate(recordTime.longValue(), ".", true));
                sb.append(",");
                Long recordTime2 = record.getRecordTime();
                Intrinsics.checkNotNullExpressionValue(recordTime2, "it.recordTime");
                long longValue = recordTime2.longValue();
                Calendar instance = Calendar.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(instance, "calendar");
                instance.setTimeInMillis(longValue);
                Date time = instance.getTime();
                Intrinsics.checkExpressionValueIsNotNull(time, "calendar.time");
                sb.append(AppUtils.formatDate(time, "HH:mm"));
                sb.append(",");
                // The readings are appended as plain values, without quotes.
                sb.append(record.getSystolic());
                sb.append(",");
                sb.append(record.getDiastolic());
                sb.append(",");
                sb.append(record.getPulse());
                sb.append(",");
                String temp1Text = record.getTemp1Text();
                // Null or empty notes become "-", so the row still has seven columns.
                if (temp1Text == null || temp1Text.length() == 0) {
                    sb.append("-");
                    sb.append(",");
                } else {
                    // The notes are stored as a JSON array. Its elements are joined with ", "
                    // inside one quoted field. For example, ["a","b\"c"] becomes "a, b""c", and
                    // this quoting keeps the comma in the separator from starting a new column.
                    JSONArray jSONArray = new JSONArray(record.getTemp1Text());
                    sb.append("\"");
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        // embedded quotes are doubled so the notes stay inside one CSV field
                        sb.append(jSONArray.get(i).toString().replace("\"", "\"\""));
                        // No separator follows the last element, so an empty array yields an empty
                        // quoted field "".
                        if (i < jSONArray.length() - 1) {
                            sb.append(", ");
                        }
                    }
                    sb.append("\",");
                }
                // The stage name fills the last column. Any "·" in it is replaced with "-", and
                // the row ends with a newline.
                String string = this.context.getString(AppUtils.getStage(record).getStageName());
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(it.stage.getStageName())");
                sb.append(StringsKt.replace(string, "·", "-", false));
                sb.append("\n");
            }
            // The filled builder is handed to CsvShareAction, which Anko runs on the UI thread.
            AsyncKt.uiThread(receiver, new CsvShareAction(this, sb));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions such as JSONException unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unwrapped. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
