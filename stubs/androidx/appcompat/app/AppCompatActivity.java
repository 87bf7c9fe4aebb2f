// Stand-in for androidx.appcompat's AppCompatActivity (an AAR): a FragmentActivity whose base
// context goes through getDelegate(), and whose support action bar is the framework one set from
// a Toolbar (the themes are NoActionBar).
package androidx.appcompat.app;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private AppCompatDelegate delegate;

    public AppCompatActivity() {
    }

    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegate();
        }
        return delegate;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(getDelegate().attachBaseContext2(newBase));
    }

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // Returns a new wrapper on each call; appcompat returns the same instance.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
