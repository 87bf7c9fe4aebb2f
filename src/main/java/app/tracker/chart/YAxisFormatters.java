package app.tracker.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * The value-axis labels of the tracker chart, one formatter for each side. The forced ticks run
 * between bounds 20 apart in multiples, so every tick is a whole number.
 */
public final class YAxisFormatters implements IAxisValueFormatter {
    /**
     * The two instances behave the same; one is set on each side.
     */
    public static final YAxisFormatters LEFT_AXIS_FORMATTER = new YAxisFormatters();
    public static final YAxisFormatters RIGHT_AXIS_FORMATTER = new YAxisFormatters();

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero, so 79.9 shows as 79 and -0.5 as 0. Whole-number ticks
        // show exactly.
        return String.valueOf((int) value);
    }
}
