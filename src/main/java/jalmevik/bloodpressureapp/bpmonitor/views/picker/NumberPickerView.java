package jalmevik.bloodpressureapp.bpmonitor.views.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * A wheel picker of int values, shown through displayed labels when those are set. Built on the
 * framework's NumberPicker; its own listener hears of every change the user makes, and of a
 * smoothScrollToValue that asks to be answered.
 */
public class NumberPickerView extends NumberPicker {
    /**
     * Kept here as well as in the framework, so smoothScrollToValue can call it directly.
     */
    private OnValueChangedListener onValueChangedListener;
    private Typeface contentNormalTextTypeface;

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        onValueChangedListener = listener;
        // Wrapped so the callback receives this view as a NumberPickerView; a null listener also
        // clears the framework's listener.
        super.setOnValueChangedListener(listener == null ? null : new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Reads the field, so only the latest listener set is called.
                onValueChangedListener.onValueChanged(NumberPickerView.this, oldVal, newVal);
            }
        });
    }

    /**
     * Moves from fromValue to toValue; with needRespond the listener hears of the change.
     */
    public void smoothScrollToValue(int fromValue, int toValue, boolean needRespond) {
        // The framework's setValue does not notify its listener, so the call below is the only
        // notice of this change.
        setValue(toValue);
        // Equal values never notify, even with needRespond.
        if (needRespond && fromValue != toValue && onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(this, fromValue, toValue);
        }
    }

    public void setContentNormalTextTypeface(Typeface typeface) {
        contentNormalTextTypeface = typeface;
    }

    public Typeface getContentNormalTextTypeface() {
        return contentNormalTextTypeface;
    }

    /** The selected value is shown in the picker's text field. */
    public void setContentSelectedTextTypeface(Typeface typeface) {
        // Only EditText children change; other children keep their typeface.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText) {
                ((EditText) child).setTypeface(typeface);
            }
        }
    }

    public interface OnValueChangedListener {
        void onValueChanged(NumberPickerView picker, int oldVal, int newVal);
    }
}
