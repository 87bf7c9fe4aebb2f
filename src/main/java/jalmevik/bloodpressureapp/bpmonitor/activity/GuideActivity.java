/*
 * Hosts a single guide page fragment in the fcv_guide container and forwards back presses to it.
 * initView adds the fragment under the tag "GuidePageFragment" only when no fragment with that tag
 * exists, and onBackPressed looks it up by the same tag, so the two strings must stay identical.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import android.view.View;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity;
import jalmevik.bloodpressureapp.bpmonitor.fragment.guide.GuidePageFragment;

import java.util.HashMap;

public final class GuideActivity extends MyBaseActivity {
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            _$_findViewCache.put(i, view);
        }
        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        super.initView();
        // The tag check stops a second copy from being added when the fragment manager has already
        // restored one, for example after the activity is recreated.
        if (getSupportFragmentManager().findFragmentByTag("GuidePageFragment") == null) {
            GuidePageFragment fragment = new GuidePageFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fcv_guide, fragment, "GuidePageFragment").commit();
        }
    }

    @Override
    public void onBackPressed() {
        // back navigation is handled by the guide page
        GuidePageFragment fragment = (GuidePageFragment) getSupportFragmentManager()
                .findFragmentByTag("GuidePageFragment");
        // super.onBackPressed is never called, so back does not finish this activity directly, and
        // a back press does nothing while the fragment is absent.
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }
}
