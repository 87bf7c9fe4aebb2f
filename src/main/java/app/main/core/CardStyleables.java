package app.main.core;

import jalmevik.bloodpressureapp.bpmonitor.R;

/**
 * Attribute arrays for the app's cards. RadiusCardView holds the four corner radii: index 0
 * bottom-left, 1 bottom-right, 2 top-left, 3 top-right.
 */
public final class CardStyleables {
    /**
     * This holds the same array object as R.styleable.RadiusCardView, not a copy.
     */
    public static final int[] RadiusCardView = R.styleable.RadiusCardView;
}
