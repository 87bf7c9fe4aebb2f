/*
 * A shared, stateless Comparator that casts both arguments to cx and orders them by static cz.d.
 */
package app.delegate;

import com.my.target.cx;
import com.my.target.cz;

import java.util.Comparator;

public final class ItemComparator implements Comparator {

    public static final ItemComparator INSTANCE = new ItemComparator();

    @Override
    public int compare(Object o1, Object o2) {
        return cz.d((cx) o1, (cx) o2);
    }
}
