/*
 * Shows the list of languages in a RecyclerView backed by LanguageAdapter, with a close icon that
 * goes back. Views are fetched through a per-activity id cache. The top bar handed to the base
 * class through getToolbarView is the cl_top_bar layout.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import android.view.View;
import android.widget.ImageView;

import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.LanguageAdapter;

import app.ads.core.AppUtils;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LanguageSetActivity extends MyBaseActivity {

    /**
     * Maps view ids to found views; it is created lazily on the first lookup.
     */
    public HashMap viewCache;




    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null)
            viewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap<Integer, View>();
        View view =
                (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public android.view.View getToolbarView() {
        return (androidx.constraintlayout.widget.ConstraintLayout) _$_findCachedViewById(jalmevik.bloodpressureapp.bpmonitor.R.id.cl_top_bar);
    }

    public int getLayout() {
        return jalmevik.bloodpressureapp.bpmonitor.R.layout.activity_language_set;
    }

    public void initView() {
        super.initView();
        androidx.recyclerview.widget.RecyclerView mRecyclerView =
                (androidx.recyclerview.widget.RecyclerView) _$_findCachedViewById(jalmevik.bloodpressureapp.bpmonitor.R.id.mRecyclerView);
        // Attaches a new LanguageAdapter that receives this activity.
        mRecyclerView.setAdapter(new LanguageAdapter(this));

        android.widget.ImageView ivClose = (android.widget.ImageView) this._$_findCachedViewById(jalmevik.bloodpressureapp.bpmonitor.R.id.iv_close);
        if (ivClose != null) {
            // Wraps onBackPressed as a one-argument Kotlin function, the form that
            // clickWithDebounce takes for the click action.
            final class CloseClickAction extends Lambda<Unit> implements Function1<ImageView, Unit> {
                CloseClickAction() {
                    super(1);
                }


                @Override
                public Unit invoke(ImageView param) {
                    onBackPressed();
                    return Unit.INSTANCE;
                }

            }
            // The close icon's click is routed through AppUtils.clickWithDebounce instead of a
            // plain click listener.
            AppUtils.clickWithDebounce(ivClose, 0L, new CloseClickAction(), 1);
        }
    }
}
