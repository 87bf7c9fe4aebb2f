// Stand-in for androidx.appcompat's Toolbar (an AAR): the framework Toolbar. Its menus come from
// the framework MenuInflater (android:showAsAction / android:actionLayout).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The library's Toolbar extends ViewGroup, not the framework Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {
    public interface OnMenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
    }

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
