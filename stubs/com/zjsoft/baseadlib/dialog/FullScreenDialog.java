// Stand-in for the zjsoft base ad library (com.zjsoft.baseadlib): the full-screen "loading ad"
// dialog shown before an interstitial, a plain Dialog in the given style.
package com.zjsoft.baseadlib.dialog;

import android.app.Dialog;
import android.content.Context;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
