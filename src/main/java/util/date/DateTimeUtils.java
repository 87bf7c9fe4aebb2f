/*
 * Calendar-based helpers that truncate a millisecond timestamp to the start of its day or year, or
 * format it as a date string, all in the device's default time zone.
 */
package util.date;

import java.util.Calendar;
import java.util.Date;

import app.ads.core.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DateTimeUtils {
    /**
     * Zeroes HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND (Calendar fields 11 to 14), giving local
     * midnight of the same day.
     */
    public static final long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        calendar.setTimeInMillis(millis);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public static final long startOfYear(long millis) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        calendar.setTimeInMillis(millis);
        // DAY_OF_YEAR (field 6) set to its actual minimum moves to the first day of the year
        // before the time is zeroed.
        calendar.set(6, calendar.getActualMinimum(6));
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    // Leaves out the year for dates in the current year unless the full form is requested.
    public static final String formatDate(long millis, String split, boolean full) {
        Intrinsics.checkParameterIsNotNull(split, "split");
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(calendar, "calendar");
        calendar.setTimeInMillis(millis);
        if (full) {
            Date time = calendar.getTime();
            Intrinsics.checkExpressionValueIsNotNull(time, "calendar.time");
            return AppUtils.formatDate(time, "yyyy" + split + "MM" + split + "dd");
        } else if (calendar.get(1) == Calendar.getInstance().get(1)) {
            Date time2 = calendar.getTime();
            Intrinsics.checkExpressionValueIsNotNull(time2, "calendar.time");
            return AppUtils.formatDate(time2, "MM" + split + "dd");
        } else {
            Date time3 = calendar.getTime();
            Intrinsics.checkExpressionValueIsNotNull(time3, "calendar.time");
            return AppUtils.formatDate(time3, "yyyy" + split + "MM" + split + "dd");
        }
    }
}
