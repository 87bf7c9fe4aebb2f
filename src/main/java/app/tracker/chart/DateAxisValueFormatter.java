/*
 * Turns an x-axis value into a month-day label using the layout's timestamps, whose slot index
 * matches the bar's x. Only a bar whose day differs from its neighbor's gets a label, so a run of
 * same-day bars shows its date once; padding slots with time 0 and any exception give an empty
 * string.
 */
package app.tracker.chart;

import app.ads.core.AppUtils;
import app.locale.Languages;
import util.date.DateTimeUtils;

import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Collection;

public final class DateAxisValueFormatter implements IAxisValueFormatter {
    public final TrackerChartLayout layout;

    public DateAxisValueFormatter(TrackerChartLayout layout) {
        this.layout = layout;
    }

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        int index = (int)value;
        boolean valueValid = AppUtils.isNotNullOrEmpty((Collection)this.layout.timestamps) && index >= 0 && index < this.layout.timestamps.size();
        String label = "";
        if (valueValid) {
            int prevIndex = index - 1;
            // prevIndex > 0 means index is at least 2, skipping the two leading padding slots.
            if (prevIndex > 0) {
                try {
                    long date;
                    // The right axis compares with the next slot, the left axis with the previous
                    // one; if slots 3 and 4 share a day, left-axis slot 4 gets no label.
                    if (this.layout.useRightAxis) {
                        date = ((Long)this.layout.timestamps.get(index + 1)).longValue();
                    } else {
                        date = ((Long)this.layout.timestamps.get(prevIndex)).longValue();
                    }

                    long current = this.layout.timestamps.get(index).longValue();
                    SimpleDateFormat simpleDate = new SimpleDateFormat("M-d", Languages.currentLocale);
                    if (current != 0L && DateTimeUtils.startOfDay(date) != DateTimeUtils.startOfDay(current)) {
                        label = simpleDate.format(current);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }

        return label;
    }
}
