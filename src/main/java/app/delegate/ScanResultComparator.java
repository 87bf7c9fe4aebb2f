/*
 * A shared, stateless Comparator that orders Android wifi ScanResult objects using static fa.c.b.
 */
package app.delegate;

import android.net.wifi.ScanResult;

import com.my.target.fa;

import java.util.Comparator;

public final class ScanResultComparator implements Comparator {

    public static final ScanResultComparator INSTANCE = new ScanResultComparator();

    @Override
    public int compare(Object o1, Object o2) {
        // Non-ScanResult elements throw ClassCastException.
        return fa.c.b(
                (ScanResult) o1,
                (ScanResult) o2);
    }
}
