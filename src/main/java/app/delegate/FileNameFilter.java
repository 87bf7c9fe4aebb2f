/*
 * A shared, stateless FilenameFilter that accepts a directory and file name exactly when static
 * hy.c returns true.
 */
package app.delegate;

import com.my.target.hy;

import java.io.File;
import java.io.FilenameFilter;

public final class FileNameFilter implements FilenameFilter {

    public static final FileNameFilter INSTANCE = new FileNameFilter();

    @Override
    public boolean accept(File file, String s) {
        return hy.c(file, s);
    }
}
