/*
 * Holds an x position, a color and text for one extra x-axis label; text starts empty.
 */
package app.tracker.chart;

import android.graphics.Color;

public class LabelEntry {
    public int value = -1;
    public int color;
    public String label;

    public LabelEntry(int value) {
        this.value = value;
        color = Color.rgb(237, 91, 91);
        label = "";
    }
}
