// Stand-in for androidx.core's FileProvider (an AAR): getUriForFile gives
// content://<authority>/<file name>, and the provider opens the files it handed out.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class FileProvider extends ContentProvider {
    private static final HashMap<Uri, File> FILES = new HashMap<>();

    /**
     * Takes any file and uses only its name as the path, so files with the same name share one
     * URI; the library maps paths through its configured roots and rejects files outside them.
     */
    public static Uri getUriForFile(Context context, String authority, File file) {
        Uri uri = new Uri.Builder().scheme("content").authority(authority).appendPath(file.getName()).build();
        synchronized (FILES) {
            FILES.put(uri, file);
        }
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file;
        synchronized (FILES) {
            file = FILES.get(uri);
        }
        if (file == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null, where the library answers with the file's display name and size.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        return name != null && name.endsWith(".csv") ? "text/csv" : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }
}
