/*
 * Writes the CSV text from CsvExporter to a file in the app's private files directory. It then
 * starts an ACTION_SEND intent with a content URI from FileProvider so a receiving app can read
 * the file. Any exception is printed, and Unit is returned either way.
 */
package app.rating.callback;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import jalmevik.bloodpressureapp.bpmonitor.R;

import java.io.File;

import util.date.DateTimeUtils;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CsvShareAction extends Lambda<Unit> implements Function1<ShareTextProvider, Unit> {
    public final CsvExporter exporter;
    /**
     * This builder is filled by CsvExporter and read once here.
     */
    public final StringBuilder lines;

    public CsvShareAction(CsvExporter csvExporter, StringBuilder sb) {
        super(1);
        this.exporter = csvExporter;
        this.lines = sb;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ShareTextProvider shareTextProvider) {
        Intrinsics.checkNotNullParameter(shareTextProvider, "it");
        try {
            // The name is the localized title plus the current date with "-" separators, for
            // example "<title> (<date>).csv". The same string also becomes the share subject. A
            // second export on the same day gets the same name, so writeText replaces the earlier
            // file.
            String str = this.exporter.context.getString(R.string.my_blood_pressure) + " (" + DateTimeUtils.formatDate(System.currentTimeMillis(), "-", true) + ").csv";
            File file = new File(this.exporter.context.getFilesDir(), str);
            String csvText = this.lines.toString();
            Intrinsics.checkNotNullExpressionValue(csvText, "lines.toString()");
            // writes the CSV text into the file
            FilesKt.writeText(file, csvText, kotlin.text.Charsets.UTF_8);
            // The authority must match a FileProvider declared for the app, and that provider must
            // cover the files directory. Otherwise getUriForFile throws IllegalArgumentException,
            // which is caught below.
            Uri uriForFile = FileProvider.getUriForFile(this.exporter.context, "jalmevik.bloodpressureapp.bpmonitor.csvfileprovider", file);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/csv");
            intent.putExtra("android.intent.extra.SUBJECT", str);
            intent.addFlags(2);
            intent.putExtra("android.intent.extra.STREAM", uriForFile);
            this.exporter.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
