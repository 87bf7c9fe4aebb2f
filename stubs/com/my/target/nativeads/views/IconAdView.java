// Stand-in for the myTarget SDK (com.my.target): the view that shows a native ad's icon.
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

public class IconAdView extends FrameLayout {
    public IconAdView(Context context) {
        super(context);
    }
}
