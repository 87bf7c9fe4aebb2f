/*
 * A shared, stateless FilenameFilter whose accept decision for a directory and name comes entirely
 * from static hy.e.
 */
package app.delegate;

import com.my.target.hy;

import java.io.File;
import java.io.FilenameFilter;

public final class FileExtensionFilter implements FilenameFilter {

    public static final FileExtensionFilter INSTANCE = new FileExtensionFilter();

    @Override
    public boolean accept(File file, String s) {
        return hy.e(file, s);
    }
}
