// Stand-in for androidx.appcompat's ActionBar (an AAR): wraps the framework action bar.
package androidx.appcompat.app;

import android.content.Context;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public Context getThemedContext() {
        return actionBar.getThemedContext();
    }
}
