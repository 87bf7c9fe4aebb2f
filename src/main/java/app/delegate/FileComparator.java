/*
 * A stateless, shared Comparator that orders File objects by the result of static hy.d.
 */
package app.delegate;

import com.my.target.hy;

import java.io.File;
import java.util.Comparator;

public final class FileComparator implements Comparator {

    public static final FileComparator INSTANCE = new FileComparator();

    @Override
    public int compare(Object o1, Object o2) {
        // Non-File arguments throw ClassCastException.
        return hy.d(
                (File) o1,
                (File) o2);
    }
}
