// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components), which is not
// served from Maven Central. The app sets none, so nothing of it is drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
