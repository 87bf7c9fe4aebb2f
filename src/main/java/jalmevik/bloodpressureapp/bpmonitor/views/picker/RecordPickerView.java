/*
 * Inflates layout_record_picker into this horizontal LinearLayout and fixes the three pickers'
 * ranges before any value is set. bind stores the record, shows its readings and gives all three
 * pickers the same listener, so the listener must use its picker argument to tell which reading
 * changed. getCurrentPickedData needs bind to have run first, because userRecord stays null until
 * then.
 */
package jalmevik.bloodpressureapp.bpmonitor.views.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.zaldadex.database.local.UserRecord;

import kotlin.jvm.internal.Intrinsics;

/**
 * Three pickers for one reading: systolic and diastolic from 20 to 300, pulse from 20 to 200.
 */
public final class RecordPickerView extends LinearLayout {
    public UserRecord userRecord;
    public final NumberPickerView systolicPicker;
    public final NumberPickerView diastolicPicker;
    public final NumberPickerView pulsePicker;

    public RecordPickerView(Context context) {
        // Passes null attributes to the two-argument constructor, which does all the setup.
        this(context, null);
    }

    public RecordPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Attaching to this view makes the inflated pickers its children, which is what lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_record_picker, this, true);
        this.systolicPicker = (NumberPickerView) findViewById(R.id.npv_systolic);
        this.diastolicPicker = (NumberPickerView) findViewById(R.id.npv_diastolic);
        this.pulsePicker = (NumberPickerView) findViewById(R.id.npv_pulse);
        // The ranges are set here, before bind, so every value that bind sets is checked against
        // these bounds rather than the framework defaults.
        this.systolicPicker.setMinValue(20);
        this.systolicPicker.setMaxValue(300);
        this.diastolicPicker.setMinValue(20);
        this.diastolicPicker.setMaxValue(300);
        this.pulsePicker.setMinValue(20);
        this.pulsePicker.setMaxValue(200);
    }

    /**
     * Shows the record's readings; the listener hears every change of any of the three pickers.
     */
    public final void bind(UserRecord userRecord, NumberPickerView.OnValueChangedListener listener) {
        Intrinsics.checkNotNullParameter(userRecord, "userRecord");
        this.userRecord = userRecord;
        this.systolicPicker.setValue(userRecord.getSystolic());
        this.diastolicPicker.setValue(userRecord.getDiastolic());
        this.pulsePicker.setValue(userRecord.getPulse());
        // NumberPickerView keeps a single listener, so calling bind again replaces the previous
        // listener on each picker instead of adding another.
        this.systolicPicker.setOnValueChangedListener(listener);
        this.diastolicPicker.setOnValueChangedListener(listener);
        this.pulsePicker.setOnValueChangedListener(listener);
    }

    /**
     * A copy of the bound record carrying the picked readings; the bound record is left as it was.
     */
    public final UserRecord getCurrentPickedData() {
        // The copy keeps every field of the bound record except the three readings overwritten
        // below.
        UserRecord picked = new UserRecord(this.userRecord);
        picked.setSystolic(this.systolicPicker.getValue());
        picked.setDiastolic(this.diastolicPicker.getValue());
        picked.setPulse(this.pulsePicker.getValue());
        return picked;
    }
}
