/*
 * An AppCompatEditText that tells an optional listener when the user picks paste from the text
 * context menu, then lets the normal paste go ahead. The listener may stay null, in which case
 * paste behaves as usual.
 */
package jalmevik.bloodpressureapp.bpmonitor.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.main.core.ui.OnPasteListener;

public final class MyEditText extends AppCompatEditText {
    public OnPasteListener onPasteListener;

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MyEditText(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public boolean onTextContextMenuItem(int i) {
        // The listener runs before super performs the paste, so at that moment the field still
        // holds its text from before the paste.
        if (i == android.R.id.paste) {
            OnPasteListener onPasteListener = this.onPasteListener;
            if (onPasteListener != null) {
                onPasteListener.onPaste();
            }
        }
        return super.onTextContextMenuItem(i);
    }

    public final void setPasteListener(OnPasteListener listener) {
        this.onPasteListener = listener;
    }
}
