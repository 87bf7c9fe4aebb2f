/*
 * A shared, stateless picker listener whose onValueChanged ignores every change, for callers that
 * must pass some listener.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment.guide;

import jalmevik.bloodpressureapp.bpmonitor.views.picker.NumberPickerView;

public final class EmptyPickerListener implements NumberPickerView.OnValueChangedListener {
    public static final EmptyPickerListener INSTANCE = new EmptyPickerListener();

    @Override
    public final void onValueChanged(NumberPickerView picker, int oldVal, int newVal) {
    }
}
