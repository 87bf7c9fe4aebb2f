/*
 * Date-and-time picker built from four NumberPickerView wheels (year, month-day, hour, minute)
 * whose label arrays are rebuilt around a chosen instant. setPickedDate calls setDate to fill the
 * arrays, then selectPickerValues, which sets each wheel's range and value through
 * setPickerValues; if either step throws, both run again for the current time. When the year,
 * month-day or hour wheel moves, onValueChanged turns the wheels into a new instant and runs
 * setPickedDate again, so later wheels only offer times up to now. getCurrentPickedDate reads the
 * four selected labels back into epoch millis. Views are fetched through getCachedView, which
 * memoizes findViewById.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import jalmevik.bloodpressureapp.bpmonitor.R;

import app.core.common.utils.calendar.CalendarKt;

import util.date.DateKt;

import util.date.DateTimeUtils;

import app.locale.Languages;

import kotlin.collections.ArraysKt;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Listens to its own wheels; the four label arrays below are shared state that setDate replaces,
 * and every other method indexes them by a wheel's current value.
 */
public final class CalendarPickerView extends LinearLayout implements NumberPickerView.OnValueChangedListener {

    /**
     * Lower bound given to every wheel, so a wheel's value is directly an index into its label
     * array.
     */
    public static final int ZERO_VALUE = 0;
    /**
     * Two-digit hour labels for the day of the last picked instant: 24 for a full day, fewer when
     * that day is today.
     */
    public String[] arrayTime;
    /**
     * Two-digit minute labels for the picked hour: 60 for a full hour, or only up to the current
     * minute.
     */
    public String[] arrayMin;
    /**
     * Four-digit year labels, one per year from 2016 through the current year.
     */
    public String[] arrayYear;
    /**
     * "M-d" labels, one per day of the picked year, ending at today when that year is the current
     * one.
     */
    public String[] arrayMonthDay;
    /**
     * Maps boxed view ids to views found by getCachedView; created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Rebuilds all four label arrays around startDate and sets wheel wrapping; wheel ranges and
     * values are left to selectPickerValues, which setPickedDate calls right after.
     */
    private void setDate(final long startDate) {
        final long currentTime = System.currentTimeMillis();
        final ArrayList yearList = new ArrayList();
        final Calendar calendarStart = Calendar.getInstance();
        // Years start at the beginning of 2016
        calendarStart.set(Calendar.YEAR, 2016);
        calendarStart.set(Calendar.DAY_OF_YEAR, 1);
        calendarStart.set(Calendar.HOUR, 0);
        calendarStart.set(Calendar.MINUTE, 0);
        calendarStart.set(Calendar.SECOND, 0);
        final Calendar calendarEnd = Calendar.getInstance();
        CalendarKt.setMillis(calendarEnd, currentTime);
        // Adds one label per year while the cursor is not past now, so the last entry is always
        // the current year.
        while (!calendarStart.after(calendarEnd)) {
            final String format = new SimpleDateFormat("yyyy", Languages.currentLocale).format(new Date(calendarStart.getTimeInMillis()));
            yearList.add(format);
            calendarStart.add(Calendar.YEAR, 1);
        }
        final String[] strArr = (String[]) yearList.toArray(new String[yearList.size()]);
        this.arrayYear = strArr;
        final ArrayList monthDayList = new ArrayList();
        final Calendar calendarStart2 = Calendar.getInstance();
        // The month-day list spans startDate's whole year, not only its month, so any day of that
        // year can be picked without touching the year wheel.
        CalendarKt.setMillis(calendarStart2, startDate);
        CalendarKt.toStartOfYear(calendarStart2);
        final Calendar calendarEnd2 = Calendar.getInstance();
        CalendarKt.setMillis(calendarEnd2, startDate);
        final Calendar now = Calendar.getInstance();
        // Past years run to their last day, the current year only up to now
        if (calendarEnd2.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            CalendarKt.toEndOfYear(calendarEnd2);
        } else {
            CalendarKt.setMillis(calendarEnd2, System.currentTimeMillis());
        }
        while (!calendarStart2.after(calendarEnd2)) {
            final String current = new SimpleDateFormat("M-d", Languages.currentLocale).format(new Date(calendarStart2.getTimeInMillis()));
            // A label already present is skipped so each month-day appears once; the list stays in
            // calendar order because the cursor only moves forward.
            if (!monthDayList.contains(current)) {
                monthDayList.add(current);
            }
            calendarStart2.add(Calendar.DATE, 1);
        }
        final String[] monthDayArr = (String[]) monthDayList.toArray(new String[monthDayList.size()]);
        this.arrayMonthDay = monthDayArr;
        final ArrayList timeList = new ArrayList();
        final Calendar calendarStartTime = Calendar.getInstance();
        // Hours start at midnight of startDate's day.
        calendarStartTime.setTimeInMillis(DateTimeUtils.startOfDay(startDate));

        final Calendar calendarEndTime = Calendar.getInstance();

        final long endTimeMillis;
        // When startDate falls on today the hour list ends at the current hour; at 14:37 it holds
        // "00" to "14", 15 entries.
        if (DateTimeUtils.startOfDay(startDate) == DateTimeUtils.startOfDay(System.currentTimeMillis())) {
            endTimeMillis = System.currentTimeMillis();
        } else {
            // Any other day runs to 23:59:59.999 of that day, giving 24 entries from "00" to "23".
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startDate);
            cal.set(Calendar.HOUR_OF_DAY, 23);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 999);

            endTimeMillis = cal.getTimeInMillis();
        }

        calendarEndTime.setTimeInMillis(endTimeMillis);
        while (!calendarStartTime.after(calendarEndTime)) {
            final String current = new SimpleDateFormat("HH", Languages.currentLocale).format(new Date(calendarStartTime.getTimeInMillis()));
            timeList.add(current);
            calendarStartTime.add(Calendar.HOUR, 1);
        }

        // A full day can yield one hour too many
        if (timeList.size() == 25)
            timeList.remove(24);

        final String[] timeArr = (String[]) timeList.toArray(new String[timeList.size()]);
        this.arrayTime = timeArr;
        final ArrayList minList = new ArrayList();
        final Calendar calendarStartMin = Calendar.getInstance();
        // Minutes start at minute 0 of startDate's hour, so a past hour holds all 60.
        calendarStartMin.setTimeInMillis(DateKt.truncateToHour(startDate));
        final Calendar calendarEndMin = Calendar.getInstance();

        final long endMinMillis;
        // The list is cut off at now when startDate falls in the current hour. Otherwise it runs
        // to the end of startDate's hour.
        if (DateTimeUtils.startOfDay(startDate) == DateTimeUtils.startOfDay(System.currentTimeMillis()) && DateKt.truncateToHour(startDate) == DateKt.truncateToHour(System.currentTimeMillis())) {
            // Ends at the last millisecond of the current minute so that minute is included; at
            // 14:37 the list holds "00" to "37", 38 entries.
            final long nowMillis = System.currentTimeMillis();
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(nowMillis);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 999);

            endMinMillis = cal.getTimeInMillis();
        } else {
            // Outside the current hour the list runs to :59:59.999 of startDate's hour, giving 60
            // entries "00" to "59".
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startDate);
            cal.set(Calendar.MINUTE, 59);
            cal.set(Calendar.SECOND, 59);
            cal.set(Calendar.MILLISECOND, 999);

            endMinMillis = cal.getTimeInMillis();
        }
        calendarEndMin.setTimeInMillis(endMinMillis);
        // Steps one minute at a time from the truncated hour, formatting each as two digits.
        while (!calendarStartMin.after(calendarEndMin)) {
            final String current = new SimpleDateFormat("mm", Languages.currentLocale).format(new Date(calendarStartMin.getTimeInMillis()));
            minList.add(current);
            calendarStartMin.add(Calendar.MINUTE, 1);
        }
        // A full hour can yield one minute too many
        if (minList.size() == 61)
            minList.remove(60);
        final String[] minArr = (String[]) minList.toArray(new String[minList.size()]);
        this.arrayMin = minArr;
        // Only complete lists wrap, so a list that stops at the current hour or minute halts at
        // its last entry instead of rolling over to "00".
        final NumberPickerView npvTime = (NumberPickerView) this.getCachedView(R.id.npv_time);
        if (npvTime != null) {
            final String[] sTimes = this.arrayTime;
            npvTime.setWrapSelectorWheel(sTimes.length == 24);
        }
        final NumberPickerView npvMin = (NumberPickerView) this.getCachedView(R.id.npv_minute);
        if (npvMin != null) {
            final String[] strings = this.arrayMin;
            npvMin.setWrapSelectorWheel(strings.length == 60);
        }
    }

    /**
     * Each branch reads the other wheels' labels from the old arrays before setPickedDate replaces
     * them, so the selection is carried over by label, not by index. A move of the minute wheel
     * matches no branch, and the constructor registers no listener on it.
     */
    @Override
    public void onValueChanged(NumberPickerView picker, int oldValue, int newValue) {
        // A new year maps to the start of that year, so setDate rebuilds a full year of days and,
        // unless that instant is today, a full 24-hour and 60-minute list.
        if (picker == (NumberPickerView) this.getCachedView(R.id.npv_year)) {
            final String yearKey = this.arrayYear[picker.getValue()];
            if (yearKey == null) {
                throw new NullPointerException();
            }

            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy", Languages.currentLocale);
            // This parse overload returns null instead of throwing on a failed parse; null falls
            // back to now just below.
            final Date parsedYear = simpleDateFormat.parse(yearKey, new ParsePosition(0));

            final long pickerTimeScroll = (parsedYear != null ? parsedYear.getTime() : System.currentTimeMillis());

            final NumberPickerView monthDayPicker = (NumberPickerView) this.getCachedView(R.id.npv_month_day);
            final String sMonthDay = this.arrayMonthDay[monthDayPicker.getValue()];

            final NumberPickerView timePicker = (NumberPickerView) this.getCachedView(R.id.npv_time);
            final String sTime = this.arrayTime[timePicker.getValue()];

            final NumberPickerView minutePicker = (NumberPickerView) this.getCachedView(R.id.npv_minute);
            final String sMin = this.arrayMin[minutePicker.getValue()];

            this.setPickedDate(pickerTimeScroll, sMonthDay, sTime, sMin);
        } else if (picker == (NumberPickerView) this.getCachedView(R.id.npv_month_day)) {
            final StringBuilder dateBuilder = new StringBuilder();
            final String yearValue = this.arrayYear[((NumberPickerView) this.getCachedView(R.id.npv_year)).getValue()];
            dateBuilder.append(yearValue).append('-').append(this.arrayMonthDay[((NumberPickerView) this.getCachedView(R.id.npv_month_day)).getValue()]);

            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d", Languages.currentLocale);
            final String dateKey = dateBuilder.toString();
            final Date parsedDate = simpleDateFormat.parse(dateKey, new ParsePosition(0));

            // A failed parse falls back to now, which moves the lists to today.
            final long pickerTimeScroll = (parsedDate != null ? parsedDate.getTime() : System.currentTimeMillis());

            final NumberPickerView monthDayPicker = (NumberPickerView) this.getCachedView(R.id.npv_month_day);
            final String sMonthDay = this.arrayMonthDay[monthDayPicker.getValue()];

            final NumberPickerView timePicker = (NumberPickerView) this.getCachedView(R.id.npv_time);
            final String sTime = this.arrayTime[timePicker.getValue()];

            final NumberPickerView minutePicker = (NumberPickerView) this.getCachedView(R.id.npv_minute);
            final String sMin = this.arrayMin[minutePicker.getValue()];

            this.setPickedDate(pickerTimeScroll, sMonthDay, sTime, sMin);
        } else if (picker == (NumberPickerView) this.getCachedView(R.id.npv_time)) {
            final StringBuilder dateBuilder = new StringBuilder();

            final String cur = this.arrayYear[((NumberPickerView) this
                    .getCachedView(R.id.npv_year)).getValue()];

            // append is the same builder as dateBuilder, so everything added through it ends up in
            // dateBuilder.toString().
            final StringBuilder append = dateBuilder.append(cur).append('-');

            final String monthDay = this.arrayMonthDay[((NumberPickerView) this.getCachedView(R.id.npv_month_day)).getValue()];
            if (monthDay == null) {
                throw new NullPointerException();
            }
            final Context context = getContext();
            final NumberPickerView row = (NumberPickerView) this.getCachedView(R.id.npv_year);
            // year2 is the same label as cur, read again and passed with the context to
            // DateKt.formatMonthDay.
            final String year2 = this.arrayYear[row.getValue()];

            // Seconds are fixed at "00" when the hour changes
            append.append(DateKt.formatMonthDay(monthDay, context, year2)).append(' ').append(this.arrayTime[((NumberPickerView) this.getCachedView(R.id.npv_time)).getValue()]).append(':').append("00");

            // The string has the shape getCurrentPickedDate parses, with "00" where that method
            // puts the minute label, so the result is the top of the chosen hour and setDate then
            // lists that hour's minutes.
            final long limitTime = DateKt.parseMillis(dateBuilder.toString());

            final String one = this.arrayMonthDay[((NumberPickerView) this.getCachedView(R.id.npv_month_day)).getValue()];

            final String two = this.arrayTime[((NumberPickerView) this.getCachedView(R.id.npv_time)).getValue()];

            final String three = this.arrayMin[((NumberPickerView) this.getCachedView(R.id.npv_minute)).getValue()];

            this.setPickedDate(limitTime, one, two, three);
        }
    }

    /**
     * Rebuilds the lists around date and selects monthDay, time and minute by label. Any exception
     * from either step reruns both for the current time with isPast set, which selects the last
     * entry on every wheel: the current year, today, the current hour and the current minute.
     */
    public final void setPickedDate(long date, String monthDay, String time, String minute) {
        try {
            this.setDate(date);
            this.selectPickerValues(date, false, monthDay, time, minute);
        } catch (Exception e) {
            this.setDate(System.currentTimeMillis());
            this.selectPickerValues(System.currentTimeMillis(), true, monthDay, time, minute);
            e.printStackTrace();
        }

    }

    /**
     * Chooses an index for each wheel in year, month-day, hour, minute order and applies it with
     * setPickerValues over the whole array. isPast picks the last entry; otherwise a non-null
     * monthDay means the given labels are found by string, and a null one means labels are
     * formatted from date. The year is found by formatting date in both cases.
     */
    public final void selectPickerValues(long date, boolean isPast, String monthDay, String time, String minute) {
        NumberPickerView npvToSelect;
        int index;
        npvToSelect = (NumberPickerView) getCachedView(R.id.npv_year);

        int indexYear;
        if (isPast) {
            indexYear = this.arrayYear.length - 1;
        } else {
            final String[] yearArray = this.arrayYear;

            SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy", Languages.currentLocale);
            final String data = sdfFormat.format(date);

            indexYear = ArraysKt.indexOf(yearArray, data);
            // A year outside the list, such as one before 2016, selects the first entry.
            if (indexYear == -1) {
                indexYear = (0);
            }
        }

        String[] strArrYears = this.arrayYear;
        final int strlen = strArrYears.length - 1;

        // 96 sets bits 32 and 64, so setPickerValues forces both flags false and jumps straight to
        // the value without animation.
        setPickerValues(this, npvToSelect, indexYear, ZERO_VALUE, strlen, strArrYears, false, false, 96);

        int index2;
        if (isPast) {
            index2 = this.arrayMonthDay.length - 1;
        } else if (monthDay != null) {
            index2 = ArraysKt.indexOf(this.arrayMonthDay, monthDay);
        } else {
            final String[] monthDayArray = this.arrayMonthDay;

            SimpleDateFormat stdFormat2 = new SimpleDateFormat("M-d", Languages.currentLocale);
            final String data2 = stdFormat2.format(date);
            index2 = ArraysKt.indexOf(monthDayArray, data2);
            // A formatted day missing from the list selects the first day.
            if (index2 == -1) {
                index2 = (0);
            }
        }

        npvToSelect = (NumberPickerView) getCachedView(R.id.npv_month_day);
        final String[] strMonthDay;
        setPickerValues(this, npvToSelect, index2, (ZERO_VALUE), (strMonthDay = this.arrayMonthDay).length - 1,
                strMonthDay, false, false, 96);

        if (isPast) {
            index = arrayTime.length - 1;
        } else if (monthDay != null) {
            index = ArraysKt.indexOf(this.arrayTime, time);
        } else {
            SimpleDateFormat stdFormat3 = new SimpleDateFormat("HH", Languages.currentLocale);
            final String data5 = stdFormat3.format(date);
            index = ArraysKt.indexOf(this.arrayTime, data5);
        }

        npvToSelect = (NumberPickerView) this.getCachedView(R.id.npv_time);
        setPickerValues(this, npvToSelect, index, (ZERO_VALUE),
                arrayTime.length - 1, arrayTime, false, false, 96);

        if (isPast) {
            index = arrayMin.length - 1;
        } else if (monthDay != null) {
            index = ArraysKt.indexOf(this.arrayMin, minute);
        } else {
            SimpleDateFormat sdfFormat2 = new SimpleDateFormat("mm", Languages.currentLocale);
            final String data4 = sdfFormat2.format(date);
            index = ArraysKt.indexOf(this.arrayMin, data4);
        }

        npvToSelect = (NumberPickerView) this.getCachedView(R.id.npv_minute);
        final String[] minValues = this.arrayMin;
        setPickerValues(this, npvToSelect, index, (ZERO_VALUE), minValues.length - 1,
                minValues, false, false, 96);
    }

    /**
     * Joins the year, a dash, the month-day passed through DateKt.formatMonthDay, a space and
     * hour:minute, then parses it with DateKt.parseMillis. Any exception, including a wheel value
     * outside its array, yields the current time instead.
     */
    public final long getCurrentPickedDate() {

        long pickedDate;
        try {
            final StringBuilder builderTime = new StringBuilder();

            final String yearValue = this.arrayYear[((NumberPickerView) this.getCachedView(R.id.npv_year)).getValue()];

            final String[] monthDayArr = (this.arrayMonthDay);

            final String monthDay = monthDayArr[((NumberPickerView) this.getCachedView(R.id.npv_month_day)).getValue()];
            if (monthDay == null) {
                throw new NullPointerException();
            }
            final Context context = getContext();

            final String[] arrYear = this.arrayYear;
            // Same year label as yearValue, read again as the year argument of formatMonthDay.
            final String arrYearVal = arrYear[((NumberPickerView) this.getCachedView(R.id.npv_year)).getValue()];

            final NumberPickerView npv_time = (NumberPickerView) this.getCachedView(R.id.npv_time);

            final String[] arrTimeText = this.arrayTime;

            final String arrTimeVal = arrTimeText[npv_time.getValue()];

            final NumberPickerView npv_min = (NumberPickerView) this.getCachedView(R.id.npv_minute);

            final String[] arrMinText = this.arrayMin;

            final String arrMinVal = arrMinText[npv_min.getValue()];

            builderTime.append(yearValue).append('-').append(DateKt.formatMonthDay(monthDay, context, arrYearVal)).append(' ').append(arrTimeVal).append(':').append(arrMinVal);
            final String forDate = builderTime.toString();

            pickedDate = DateKt.parseMillis(forDate);
        } catch (Exception e) {
            e.printStackTrace();
            pickedDate = System.currentTimeMillis();
        }

        return pickedDate;
    }

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the wheel layout into this view, then sets listeners and typefaces; every wheel is
     * null-checked, so an id the layout lacks is skipped rather than failing.
     */
    public CalendarPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.layout_calendar_picker, this);
        final NumberPickerView npv_year = (NumberPickerView) this.getCachedView(R.id.npv_year);
        if (npv_year != null)
            npv_year.setOnValueChangedListener(this);

        NumberPickerView npv_calendar = (NumberPickerView) this.getCachedView(R.id.npv_month_day);
        if (npv_calendar != null) {
            npv_calendar.setOnValueChangedListener(this);
        }

        NumberPickerView npv_time = (NumberPickerView) this.getCachedView(R.id.npv_time);
        if (npv_time != null) {
            npv_time.setOnValueChangedListener(this);
        }
        // Both typefaces come from the same font resource; selected labels get the BOLD style and
        // the others NORMAL.
        final Typeface normalFont = Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.NORMAL);
        final Typeface boldFont = Typeface.create(ResourcesCompat.getFont(context, R.font.montserrat_extra_bold), Typeface.BOLD);
        NumberPickerView npv_year2 = (NumberPickerView) this.getCachedView(R.id.npv_year);

        if (npv_year2 != null)
            npv_year2.setContentNormalTextTypeface(normalFont);

        npv_year2 = (NumberPickerView) this.getCachedView(R.id.npv_year);

        if (npv_year2 != null)
            npv_year2.setContentSelectedTextTypeface(boldFont);

        npv_calendar = (NumberPickerView) this.getCachedView(R.id.npv_month_day);

        if (npv_calendar != null)
            npv_calendar.setContentNormalTextTypeface(normalFont);

        npv_calendar = (NumberPickerView) this.getCachedView(R.id.npv_month_day);

        if (npv_calendar != null)
            npv_calendar.setContentSelectedTextTypeface(boldFont);

        npv_time = (NumberPickerView) this.getCachedView(R.id.npv_time);

        if (npv_time != null)
            npv_time.setContentNormalTextTypeface(normalFont);

        final NumberPickerView npvTimeSelected = (NumberPickerView) this.getCachedView(R.id.npv_time);
        if (npvTimeSelected != null)
            npvTimeSelected.setContentSelectedTextTypeface(boldFont);

        final NumberPickerView npvMinNormal = (NumberPickerView) this.getCachedView(R.id.npv_minute);
        if (npvMinNormal != null)
            npvMinNormal.setContentNormalTextTypeface(normalFont);

        final NumberPickerView npvMin = (NumberPickerView) this.getCachedView(R.id.npv_minute);

        if (npvMin != null)
            npvMin.setContentSelectedTextTypeface(boldFont);
    }

    /**
     * Only non-null entries are served from the map, so an id that is not found is searched again
     * on every call and its stored null is overwritten.
     */
    public android.view.View getCachedView(final int id) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        android.view.View cachedView;
        final android.view.View rez;
        if ((rez = (View) this.viewCache.get(id)) != null)
            cachedView = rez;
        else {
            final android.view.View foundView = this.findViewById(id);
            this.viewCache.put(id, foundView);
            cachedView = foundView;
        }
        return cachedView;
    }

    /**
     * Swaps a wheel's range and labels in one step. Labels must be non-empty and at least
     * newMaxValue - newMinValue + 1 long; an hour list of 24 labels with range 0 to 23 gives a
     * span of 24 and passes. calendarView is not used in the body.
     */
    public static void setPickerValues(CalendarPickerView calendarView, NumberPickerView npv, int newValue, int newMinValue, int newMaxValue, String[] newDisplayedValues, boolean skipWhenDiffSize, boolean doAnimation, int defaultsMask) {
        // Bits of the mask reset the two flags to their default
        if ((defaultsMask & 32) != 0) skipWhenDiffSize = false;

        if ((defaultsMask & 64) != 0) doAnimation = false;

        if (newDisplayedValues == null) {
            throw new IllegalArgumentException("newDisplayedVales should not be null.".toString());
        }
        if (!(!(newDisplayedValues.length == 0))) {
            throw new IllegalArgumentException("newDisplayedVales's length should not be 0.".toString());
        }
        final int newSpan = newMaxValue - newMinValue + 1;
        if (!(newDisplayedValues.length >= newSpan)) {
            throw new IllegalArgumentException("newDisplayedVales's length should not be less than newSpan.".toString());
        }
        final int oldMinValue = npv.getMinValue();
        final int oldSpan = npv.getMaxValue() - oldMinValue + 1;

        // Captured before the range changes; only the animation path uses it, raised to
        // newMinValue if below it.
        int currentValue = npv.getValue();
        npv.setMinValue(newMinValue);

        // Order matters so the displayed values always cover the range
        if (newSpan > oldSpan) {
            // Moving from today's 15 hours to a past day's 24, newSpan 24 exceeds oldSpan 15, so
            // the 24 labels arrive before the maximum grows to 23.
            npv.setDisplayedValues(newDisplayedValues);
            npv.setMaxValue(newMaxValue);
        } else {
            // When the span does not grow, the maximum goes first: going from 24 hours to 15 sets
            // max 14 before the shorter label array.
            npv.setMaxValue(newMaxValue);
            npv.setDisplayedValues(newDisplayedValues);
        }

        if (doAnimation) {
            if (currentValue < newMinValue) {
                currentValue = newMinValue;
            }

            npv.smoothScrollToValue(currentValue, newValue, skipWhenDiffSize);
        } else {
            // Taken by every call in this class, since each passes mask 96.
            npv.setValue(newValue);
        }
    }
}
