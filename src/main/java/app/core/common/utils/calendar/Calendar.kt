/*
 * Extension helpers that change a java.util.Calendar in place rather than returning a new one.
 * Setting the year first and then snapping to its start or end gives that year's bounds in
 * milliseconds.
 */
package app.core.common.utils.calendar

import java.util.Calendar

fun Calendar.setMillis(millis: Long) {
    timeInMillis = millis
}

/**
 * Only the year changes; month, day and time stay. In the default lenient calendar, 29 February
 * may therefore roll over to 1 March.
 */
fun Calendar.setYear(year: Int) {
    set(Calendar.YEAR, year)
}

/** 1 January of the calendar's year, 00:00:00.000. */
fun Calendar.toStartOfYear() {
    set(Calendar.DAY_OF_YEAR, 1)
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** 31 December of the calendar's year, 23:59:59.999. */
fun Calendar.toEndOfYear() {
    set(Calendar.DAY_OF_YEAR, getActualMaximum(Calendar.DAY_OF_YEAR))
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}
