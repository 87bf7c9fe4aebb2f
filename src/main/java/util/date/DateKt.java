/*
 * Date helpers built on the default Calendar and time zone. They map a localized month-day label
 * back to MM-dd, load a string resource in another locale, parse "yyyy-MM-dd HH:mm" text, read a
 * timestamp's year, and truncate a timestamp to the minute or hour.
 */
package util.date;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.format.DateUtils;

import app.ads.core.AppUtils;
import app.core.common.utils.calendar.CalendarKt;
import app.locale.Languages;
import kotlin.jvm.internal.Intrinsics;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class DateKt {
    /**
     * Maps a localized month-day label of the given year back to "MM-dd";
     * returns the label unchanged when no day of that year matches it.
     */
    public static final String formatMonthDay(String monthDay, Context context, String year) {
        Intrinsics.checkNotNullParameter(monthDay, "$this$getFormatMonthDay");
        Intrinsics.checkNotNullParameter(context, "context");
        // Maps every day of the year to its no-year label (DateUtils flag 8) by stepping one day
        // at a time (Calendar field 5), giving 365 or 366 entries. If two days ever share a label,
        // the later day overwrites the earlier one.
        Map linkedHashMap = new LinkedHashMap();
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "Calendar.getInstance()");
        // year must be non-null and a decimal integer, or this throws NullPointerException or
        // NumberFormatException.
        Intrinsics.checkNotNull(year);
        CalendarKt.setYear(instance, Integer.parseInt(year));
        CalendarKt.toStartOfYear(instance);
        Calendar instance2 = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance2, "Calendar.getInstance()");
        CalendarKt.setYear(instance2, Integer.parseInt(year));
        CalendarKt.toEndOfYear(instance2);
        // The end bound is inclusive: the loop stops only once the cursor passes the end-of-year
        // instant.
        while (!instance.after(instance2)) {
            String formatDateTime = DateUtils.formatDateTime(context, instance.getTimeInMillis(), 8);
            Intrinsics.checkNotNullExpressionValue(formatDateTime, "DateUtils.formatDateTime\u2026NO_YEAR\n                )");
            linkedHashMap.put(formatDateTime, Long.valueOf(instance.getTimeInMillis()));
            instance.add(5, 1);
        }
        // The lookup is an exact string match, so the label must be formatted the same way as the
        // context would format it. Anything else passes through unchanged.
        Long l = (Long) linkedHashMap.get(monthDay);
        if (l != null) {
            monthDay = AppUtils.formatDate(new Date(l.longValue()), "MM-dd");
        }
        return monthDay;
    }

    public static final String getLocalizedText(Locale locale, int resId, Context context) {
        Intrinsics.checkNotNullParameter(locale, "requestedLocale");
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        Configuration configuration = resources.getConfiguration();
        // Changes a copy of the configuration, so the caller's context and resources keep their
        // own locale.
        Configuration configuration2 = new Configuration(configuration);
        configuration2.setLocale(locale);
        return context.createConfigurationContext(configuration2).getText(resId).toString();
    }

    public static final long parseMillis(String text) {
        Intrinsics.checkNotNullParameter(text, "$this$getMillisTime");
        // The ParsePosition overload returns null instead of throwing, so unparseable text becomes
        // the current time. Text after a valid prefix is ignored.
        Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm", Languages.currentLocale).parse(text, new ParsePosition(0));
        return parse != null ? parse.getTime() : System.currentTimeMillis();
    }

    public static final int getYear(long millis) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        instance.setTimeInMillis(millis);
        // Field 1 is the year, read in the default time zone.
        return instance.get(1);
    }

    public static final long truncateToMinute(long millis) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(millis);
        // Clears the seconds and milliseconds, so 10:42:37.512 becomes 10:42:00.000.
        instance.set(Calendar.SECOND, 0);
        instance.set(Calendar.MILLISECOND, 0);
        return instance.getTimeInMillis();
    }

    public static final long truncateToHour(long millis) {
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "calendar");
        instance.setTimeInMillis(millis);
        // Fields 12, 13 and 14 are minute, second and millisecond, so 10:42:37.512 becomes
        // 10:00:00.000.
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }
}
