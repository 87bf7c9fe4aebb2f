// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components), which is not
// served from Maven Central. The app turns the legend off, so nothing of it is drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
