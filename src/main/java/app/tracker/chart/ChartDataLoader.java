/*
 * Rebuilds the tracker chart's bar data in an Anko async context and hands it to
 * TrackerChartUpdater on the UI thread. It resets the layout's timestamps, extra x labels and
 * lastUpdateTime, pads the x range with zero timestamps and empty bars, places one stacked bar per
 * record, adds year labels through the layout, and sizes the y axis from the highest systolic and
 * lowest diastolic values. The timestamps list works as the x index: slot i holds the record time
 * of the bar at x = i, or 0 for padding, and DateAxisValueFormatter reads it to label days.
 */
package app.tracker.chart;

import android.graphics.Typeface;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import app.ads.core.AppUtils;
import util.date.DateKt;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout;

import com.zaldadex.database.local.Dao;
import com.zaldadex.database.local.UserRecord;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import util.date.DateTimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChartDataLoader extends Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<TrackerChartLayout>, Unit> {
    public final TrackerChartLayout layout;
    public final boolean animate;
    /**
     * Raw list of UserRecord; when null or empty, invoke loads Dao.loadAllData(false) instead.
     */
    public final List records;
    public final int mode;

    public ChartDataLoader(TrackerChartLayout layout, boolean animate, List records, int mode) {
        super(1);
        this.layout = layout;
        this.animate = animate;
        this.records = records;
        this.mode = mode;
    }

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<TrackerChartLayout> receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");

        // Reset first because the loop treats lastUpdateTime 0 as no record placed yet and
        // searches timestamps for same-day slots.
        this.layout.lastUpdateTime = 0L;
        this.layout.timestamps.clear();
        this.layout.mDoubleXLabelAxisRenderer.entries.clear();

        // Three zero timestamps with empty bars at x 0, 1 and 2 pad the left edge; the first
        // record is inserted at index 2, pushing the last padding slot right.
        ArrayList emptyValues = new ArrayList();
        for(int i = 0; i <= 2; ++i) {
            this.layout.timestamps.add(Long.valueOf(0));
            emptyValues.add(new BarEntry((float) (this.layout.timestamps.size() - 1), 0f));
        }

        BarData data = new BarData();
        ArrayList valuesValid = new ArrayList();

        boolean isNoData = records == null || records.isEmpty();
        // isNoData is recomputed below from the actual result, after the empty-list fallback.
        List dataList = isNoData ? Dao.loadAllData(false) : records;
        Intrinsics.checkNotNullExpressionValue(dataList, "if (userDataList.isNullO\u2026   userDataList\n        }");

        Intrinsics.checkNotNullParameter(dataList, "$this$reversed");
        List dataReverse;
        // Reverses a copy, so the supplied or loaded list itself is not reordered; lists of zero
        // or one element are just copied.
        if (dataList.size() <= 1) {
            dataReverse = CollectionsKt.toList(dataList);
        } else {
            dataReverse = CollectionsKt.toMutableList(dataList);
            Intrinsics.checkNotNullParameter(dataReverse, "$this$reverse");
            Collections.reverse(dataReverse);
        }

        List userData;

        // if the result is empty, then show something default
        if (AppUtils.isNotNullOrEmpty(dataReverse)) {
            isNoData = false;
            userData = dataReverse;
        } else {
            isNoData = true;
            // With nothing to show, default records fill the chart and isNoData stays true, which
            // later disables the animation offset search.
            userData = AppUtils.getDefaultRecords();
        }

        List orderedRecords;
        // asReversed undoes the earlier reversal as a view, so the right axis iterates records in
        // their original order and the left axis in reversed order.
        if (this.layout.useRightAxis) {
            Intrinsics.checkNotNullParameter(userData, "$this$asReversed");
            orderedRecords = CollectionsKt.asReversed(userData);
        } else {
            orderedRecords = userData;
        }

        long maxDataChangedTime = 0L;

        int tempMax = Integer.MIN_VALUE;
        int tempMin = Integer.MAX_VALUE;
        Iterator recordIterator = orderedRecords.iterator();

        while (recordIterator.hasNext()) {
            UserRecord userRecord = (UserRecord) recordIterator.next();
            Intrinsics.checkNotNullExpressionValue(userRecord, "userRecord");
            Long recordTime = userRecord.getRecordTime();
            Intrinsics.checkNotNullExpressionValue(recordTime, "userRecord.recordTime");
            // Day start is used only to find same-day slots; the full recordTime is what gets
            // stored in timestamps.
            long time = DateTimeUtils.startOfDay(recordTime);

            // reuse the timestamp of the last entry on the same day
            List<Long> timestamps = layout.timestamps;
            ListIterator<Long> sameDayIterator = timestamps.listIterator(timestamps.size());
            Long sameDayTime = null;
            while (sameDayIterator.hasPrevious()) {
                Long timestamp = sameDayIterator.previous();
                if (DateTimeUtils.startOfDay(timestamp.longValue()) == time) {
                    sameDayTime = timestamp;
                    break;
                }
            }

            if (sameDayTime != null) {
                time = sameDayTime;
            }

            // last index of that timestamp
            ListIterator<Long> indexIterator = timestamps.listIterator(timestamps.size());
            int index = -1;
            while (indexIterator.hasPrevious()) {
                if (indexIterator.previous().longValue() == time) {
                    index = indexIterator.nextIndex();
                    break;
                }
            }

            // No matching slot: the first record goes after index 1 (x = 2), later ones right
            // after the previous record's slot. Example: timestamps [0, 0, t1, 0] and a new day t2
            // give index 2, so t2 is inserted at 3.
            if (index == -1 && this.layout.lastUpdateTime == 0L) {
                index = 1;
            } else if (index == -1) {
                index = this.layout.timestamps.lastIndexOf(this.layout.lastUpdateTime);
            }

            int insertIndex = index + 1;
            if (this.layout.useRightAxis) {
                if (this.layout.lastUpdateTime != 0L) {
                    // For the right axis, the year label is attached to the previous record's slot
                    // when the year changes. The last record in orderedRecords also gets its own
                    // year.
                    if (DateKt.getYear(this.layout.lastUpdateTime) != DateKt.getYear(userRecord.getRecordTime())) {
                        this.layout.addXLabel(index, String.valueOf(DateKt.getYear(this.layout.lastUpdateTime)));
                    }
                }

                if (Intrinsics.areEqual(userRecord, (UserRecord) CollectionsKt.last(orderedRecords))) {
                    layout.addXLabel(insertIndex, String.valueOf(DateKt.getYear(userRecord.getRecordTime())));
                }
            } else {
                // On the left axis a year label marks each record whose year differs from the
                // previous one; the first record compares against lastUpdateTime 0.
                if (DateKt.getYear(layout.lastUpdateTime) != DateKt.getYear(userRecord.getRecordTime())) {
                    layout.addXLabel(insertIndex, String.valueOf(DateKt.getYear(userRecord.getRecordTime())));
                }
            }

            // Inserting before the trailing padding keeps the padding at the right end and the
            // slot index equal to the bar's x.
            layout.timestamps.add(insertIndex, recordTime);

            float x = insertIndex;
            emptyValues.add(new BarEntry(x, 0f));
            // Stacked bar: diastolic is the base and systolic minus diastolic sits on top, so the
            // stack reaches systolic; 120/80 stores [80, 40].
            valuesValid.add(new BarEntry(x, new float[]{userRecord.getDiastolic(), userRecord.getSystolic() - userRecord.getDiastolic()}));

            if (tempMax < userRecord.getSystolic()) {
                tempMax = userRecord.getSystolic();
            }

            if (tempMin > userRecord.getDiastolic()) {
                tempMin = userRecord.getDiastolic();
            }

            this.layout.lastUpdateTime = recordTime;

            // lastOffset becomes the x of the record with the newest dataChangesTime when
            // animating real data, ties keeping the earlier record because the comparison is
            // strict; otherwise it is 1 on the right axis and the last record's x on the left.
            if (this.layout.useRightAxis) {
                if (!isNoData && this.animate) {
                    Long changesTime = userRecord.getDataChangesTime();
                    Intrinsics.checkNotNullExpressionValue(changesTime, "userRecord.dataChangesTime");
                    if (maxDataChangedTime < changesTime) {
                        changesTime = userRecord.getDataChangesTime();
                        Intrinsics.checkNotNullExpressionValue(changesTime, "userRecord.dataChangesTime");
                        maxDataChangedTime = changesTime;
                        this.layout.lastOffset = x;
                    }
                } else {
                    this.layout.lastOffset = 1;
                }
            } else if (!isNoData && this.animate) {
                Long changesTime = userRecord.getDataChangesTime();
                Intrinsics.checkNotNullExpressionValue(changesTime, "userRecord.dataChangesTime");
                if (maxDataChangedTime < changesTime) {
                    changesTime = userRecord.getDataChangesTime();
                    Intrinsics.checkNotNullExpressionValue(changesTime, "userRecord.dataChangesTime");
                    maxDataChangedTime = changesTime;
                    this.layout.lastOffset = x;
                }
            } else {
                this.layout.lastOffset = x;
            }
        }

        // Grow the top from 160 in steps of 20 until it exceeds the highest systolic by more than
        // 40; 130 gives 180, anything under 120 keeps 160.
        float max = 160.0F;
        while(tempMax + 40 >= max) {
            max += 20;
        }

        // Lower the bottom from 60 in steps of 20 until it is more than 20 below the lowest
        // diastolic, never under 20; 70 gives 40, 90 keeps 60, 45 gives 20.
        float min = 60.0F;
        while(tempMin - 20 <= min) {
            min -= 20;
            if (min < 20.0F) {
                min = 20.0F;
                break;
            }
        }

        // Only the axis this layout uses receives the computed range.
        if (this.layout.useRightAxis) {
            YAxis axisRight = this.layout.trackerChart.getAxisRight();
            Intrinsics.checkNotNullExpressionValue(axisRight, "trackerChart.axisRight");
            axisRight.setAxisMaximum(max);
            axisRight = this.layout.trackerChart.getAxisRight();
            Intrinsics.checkNotNullExpressionValue(axisRight, "trackerChart.axisRight");
            axisRight.setAxisMinimum(min);
        } else {
            YAxis axisLeft = this.layout.trackerChart.getAxisLeft();
            Intrinsics.checkNotNullExpressionValue(axisLeft, "trackerChart.axisLeft");
            axisLeft.setAxisMaximum(max);
            axisLeft = this.layout.trackerChart.getAxisLeft();
            Intrinsics.checkNotNullExpressionValue(axisLeft, "trackerChart.axisLeft");
            axisLeft.setAxisMinimum(min);
        }

        // Two more zero timestamps go just before the final one, leaving three padding slots after
        // the last record, each new empty bar at the current last index.
        for(int i = 0; i <= 1; ++i) {
            this.layout.timestamps.add(this.layout.timestamps.size() - 1, Long.valueOf(0));
            emptyValues.add(new BarEntry((float) (this.layout.timestamps.size() - 1), 0f));
        }

        // Records go in the styled value set; padding and per-record empty bars form a second set
        // so the x range covers every slot.
        BarDataSet valueSet = new BarDataSet(valuesValid, "valid_label");
        BarDataSet emptySet = new BarDataSet(emptyValues, "empty_label");

        Typeface regularFont = ResourcesCompat.getFont(this.layout.getContext(), R.font.montserrat_extra_bold);
        valueSet.setValueTypeface(regularFont);

        int date_color = ContextCompat.getColor(this.layout.getContext(), R.color.white);
        valueSet.setValueTextColor(date_color);
        valueSet.setValueTextSize(10.0F);

        data.addDataSet(valueSet);
        data.addDataSet(emptySet);
        // Chart views must be changed on the UI thread, so the finished data is handed over there.
        org.jetbrains.anko.AsyncKt.uiThread(receiver, new TrackerChartUpdater(this, data));
        return Unit.INSTANCE;
    }
}
