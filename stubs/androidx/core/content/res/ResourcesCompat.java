// Stand-in for androidx.core's ResourcesCompat (an AAR): the framework calls; a font that cannot
// be loaded gives Typeface.DEFAULT.
package androidx.core.content.res;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static int getColor(Resources res, int id, Resources.Theme theme) {
        return res.getColor(id, theme);
    }

    public static Drawable getDrawable(Resources res, int id, Resources.Theme theme) {
        return res.getDrawable(id, theme);
    }

    public static Typeface getFont(Context context, int id) {
        try {
            Typeface font = context.getResources().getFont(id);
            return font != null ? font : Typeface.DEFAULT;
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
