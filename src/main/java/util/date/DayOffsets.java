/*
 * Returns the current moment moved by a whole number of days, keeping the time of day; the static
 * block calls it for +1 and -1 and discards both results.
 */
package util.date;

import android.annotation.SuppressLint;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"StaticFieldLeak"})
public final class DayOffsets {
    public static final DayOffsets instance = null;

    static {
        new Date();
        daysFromToday(1);
        daysFromToday(-1);
    }

    // Current date shifted by the given number of days.
    public static final Date daysFromToday(int i) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        calendar.setTime(new Date());
        // Field 5 is DATE, so -1 gives the same time yesterday; Calendar rolls over month and year
        // ends.
        calendar.add(5, i);
        Date time = calendar.getTime();
        Intrinsics.checkExpressionValueIsNotNull(time, "calendar.time");
        return time;
    }

}
