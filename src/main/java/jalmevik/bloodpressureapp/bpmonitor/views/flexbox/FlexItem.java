/*
 * Declares a Parcelable flex item contract with width, height and order getters, a min-width
 * setter, and several single-letter accessors.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.flexbox;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {
    float A();

    float E();

    int H();

    int I();

    boolean N();

    int P();

    int S();

    int d();

    int getHeight();

    int getOrder();

    int getWidth();

    float o();

    int r();

    void setMinWidth(int minWidth);

    int u();

    int v();

    int y();

    void z(int value);
}
