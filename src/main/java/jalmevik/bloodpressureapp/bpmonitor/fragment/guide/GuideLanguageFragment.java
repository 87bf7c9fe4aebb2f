/*
 * Language step of the guide. initView sets the layout direction and localized labels through
 * refreshUi, installs the language list, and wires the Next button to post a fragment result
 * asking for guide page 1. Views are reached through a per-fragment id cache that onDestroyView
 * empties, so lookups only return views between view creation and destruction.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment.guide;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseFragment;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.GuideLanguageAdapter;

import com.google.android.material.button.MaterialButton;

import util.date.DateKt;

import app.locale.Languages;
import app.locale.RtlUtils;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideLanguageFragment extends MyBaseFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Maps view ids to views found in the current view hierarchy; it is created on the first
     * lookup.
     */
    public HashMap cachedViews;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for an id, or searches getView() and caches what it finds; while the
     * fragment has no view it returns null and stores nothing.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }
        View view = (View) this.cachedViews.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById2 = view2.findViewById(i);
        this.cachedViews.put(Integer.valueOf(i), findViewById2);
        return findViewById2;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_guide_language;
    }

    /**
     * Reads Languages.currentLocale on every call, so a second call after a language change
     * rewrites the root direction and both labels in place.
     */
    public final void refreshUi() {
        if (RtlUtils.isRtlLanguage(getMActivity())) {
            ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.cl_root);
            if (constraintLayout != null) {
                constraintLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }
        } else {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) _$_findCachedViewById(R.id.cl_root);
            if (constraintLayout2 != null) {
                constraintLayout2.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) _$_findCachedViewById(R.id.ac_tv_choose);
        if (appCompatTextView != null) {
            appCompatTextView.setText(DateKt.getLocalizedText(Languages.currentLocale, R.string.choose_language, getMActivity()));
        }
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.mb_guide_language_start);
        if (materialButton != null) {
            materialButton.setText(DateKt.getLocalizedText(Languages.currentLocale, R.string.rp_next, getMActivity()));
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Labels are set before the list is attached, so they already match the current locale
        // when the list first shows.
        refreshUi();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.rv_guide_language);
        if (recyclerView != null) {
            // Re-applies the texts once the user picks another language
            recyclerView.setAdapter(new GuideLanguageAdapter(getMActivity(), new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    onLanguageChanged();
                    return Unit.INSTANCE;
                }

                public final void onLanguageChanged() {
                    int position = GuideLanguageFragment.DEFAULT_POSITION;
                    refreshUi();
                }
            }));
        }
        MaterialButton materialButton = (MaterialButton) _$_findCachedViewById(R.id.mb_guide_language_start);
        if (materialButton != null) {
            materialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Posted through the parent fragment manager under "guide_click_start"; a
                    // listener registered there for that key, as GuidePageFragment does, reads
                    // "go_pos" as the page index to show.
                    FragmentKt.setFragmentResult(GuideLanguageFragment.this, "guide_click_start", BundleKt.bundleOf(new Pair("go_pos", 1)));
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache keeps views of the destroyed hierarchy from being returned once a new
        // view exists.
        _$_clearFindViewByIdCache();
    }
}
