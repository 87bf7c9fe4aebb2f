/*
 * Builds the knowledge screen, made of a tip banner, a horizontal tab strip and a ViewPager2 of
 * topic pages. initView picks a layout from the stored tip flag and the always-show debug flag,
 * then registers a page callback that keeps the strip's highlighted tab in step with the pager.
 * When RtlUtils passes AppUtils.isLocaleSupported, every KnowledgeTab except TAB_OTHER gets both a
 * tab and a page. Otherwise the strip is hidden and the pager holds only TAB_OTHER. Clicking the
 * tip sets pendingRefresh, which onSupportInvisible consumes to rebind the pages. onSupportVisible
 * logs a screen event and sets a light status bar.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.KnowledgeDetailActivity;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseMainFragment;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.KnowledgePageAdapter;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.KnowledgeTabAdapter;

import app.knowledge.KnowledgeTab;
import app.knowledge.KnowledgeTopic;
import app.ui.listeners.TabSelectListener;
import app.ads.core.AppUtils;
import app.utils.view.ViewUtils;

import lib.core.config.AdSource;
import lib.core.config.AppSettings;
import app.locale.RtlUtils;
import analytics.EventLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

/**
 * Knowledge screen: either shows a tip banner or shows tab pages directly, depending on a stored
 * flag and the debug flag that always shows the tip.
 */
public final class KnowledgeFragment extends MyBaseMainFragment {
  /**
   * Cache used by this class's overridden lookup methods in place of the inherited
   * _$_findViewCache; keyed by view id.
   */
  public HashMap viewCache;
  /**
   * Set by the tip click; onSupportInvisible reads it, notifies the pager adapter once and resets
   * it.
   */
  public boolean pendingRefresh;
  /**
   * Assigned only in the branches that show the tab strip; the page callback checks it for null
   * before use.
   */
  public KnowledgeTabAdapter tabAdapter;
  public static final int INITIAL_TAB_INDEX = 0;

  @Override public void _$_clearFindViewByIdCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }



  /**
   * Same lazy lookup as the base class, but backed by viewCache; with no root view it returns null
   * and caches nothing.
   */
  @Override public View _$_findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View) viewCache.get(id);
    if (view == null) {
      View rootView = getView();
      if (rootView == null) return null;
      view = rootView.findViewById(id);
      viewCache.put(id, view);
    }

    return view;
  }

  @Override public int getLayout() {
    return R.layout.fragment_knowledge;
  }

  @Override public View getToolbarView() {
    // Returning the title view makes setToolbar apply the toolbar inset to it.
    return (AppCompatTextView) _$_findCachedViewById(R.id.tv_title);
  }

  /**
   * Two layouts: if the tip flag is set and the debug flag is off, the tip is hidden and pages are
   * built now with a zero offset. Otherwise the tip is shown and pages are built from its layout
   * listener with its height.
   */
  @Override public void initView() {
    // TAB_OTHER is dropped from the tab and page lists in the full-tab layout and is the only page
    // in the single-page layout.
    KnowledgeTab otherTab = KnowledgeTab.TAB_OTHER;
    AppSettings settings = AppSettings.INSTANCE;
    Objects.requireNonNull(settings);
    if (settings.getFaqTipShown()
        && !AdSource.INSTANCE.getAlwaysShowFaqTip()) {
      ConstraintLayout clTip = (ConstraintLayout)this._$_findCachedViewById(R.id.cl_tip);
      if (clTip != null) {
        clTip.setVisibility(View.GONE);
      }
      // The result of the locale check chooses between the full tab strip and the single TAB_OTHER
      // page.
      boolean isRTL = AppUtils.isLocaleSupported(RtlUtils.INSTANCE);
      if (isRTL) {
        Activity activity = this.getMActivity();
        ArrayList<KnowledgeTab> tabs = new ArrayList<>();
        KnowledgeTab[] allTabs = KnowledgeTab.values();
        // Keeps enum order minus TAB_OTHER; with four values, one of them TAB_OTHER, three tabs
        // remain.
        for (int index = 0; index < allTabs.length; ++index) {
          KnowledgeTab tab = allTabs[index];
          if (tab != otherTab) {
            tabs.add(tab);
          }
        }
        TabSelectListener tabSelectListener = new TabSelectListener() {
          @Override public void onSelect(KnowledgeTab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            ViewPager2 vp2 = (ViewPager2)KnowledgeFragment.this._$_findCachedViewById(R.id.vp2_knowledge);
            // tab.ordinal() is used as the page index, so tabs and pages line up while TAB_OTHER
            // follows every listed tab in the enum; the pager moves only when it shows a different
            // page.
            if (vp2 == null || vp2.getCurrentItem() != tab.ordinal()) {
              ViewPager2 pager = (ViewPager2)KnowledgeFragment.this._$_findCachedViewById(R.id.vp2_knowledge);
              if (pager != null) {
                pager.setCurrentItem(tab.ordinal());
              }
            }

          }
        };
        // Replaces any adapter left from an earlier view, so the page callback drives the strip
        // built here.
        this.tabAdapter = new KnowledgeTabAdapter(activity, tabs, tabSelectListener);
        RecyclerView rvKnowledgeTab = (RecyclerView)this._$_findCachedViewById(R.id.rv_knowledge_tab);
        if (rvKnowledgeTab != null) {
          rvKnowledgeTab.setVisibility(View.VISIBLE);
        }

        rvKnowledgeTab = (RecyclerView)this._$_findCachedViewById(R.id.rv_knowledge_tab);
        if (rvKnowledgeTab != null) {
          rvKnowledgeTab.setAdapter(this.tabAdapter);
        }

        ViewPager2 vp2Knowledge = (ViewPager2)this._$_findCachedViewById(R.id.vp2_knowledge);
        if (vp2Knowledge != null) {
          Activity pageActivity = this.getMActivity();
          ArrayList<KnowledgeTab> pageTabs = new ArrayList<>();
          KnowledgeTab[] pageAllTabs = KnowledgeTab.values();

          // Built with the same filter as the tab list, so position i in the strip and in the
          // pager name the same topic.
          for (int index = 0; index < pageAllTabs.length; ++index) {
            KnowledgeTab tab = pageAllTabs[index];
            if (tab != otherTab) {
              pageTabs.add(tab);
            }
          }

          vp2Knowledge.setAdapter(new KnowledgePageAdapter(pageActivity, pageTabs, 0));
        }
      } else {
        // The strip is hidden here and tabAdapter is not assigned in this branch.
        ViewGroup rvKnowledgeTab = (ViewGroup)this._$_findCachedViewById(R.id.rv_knowledge_tab);
        if (rvKnowledgeTab != null) {
          rvKnowledgeTab.setVisibility(View.GONE);
        }

        ViewPager2 vp2Knowledge = (ViewPager2)this._$_findCachedViewById(R.id.vp2_knowledge);
        if (vp2Knowledge != null) {
          Activity activity = this.getMActivity();
          // The pager gets exactly one page, TAB_OTHER.
          List tabs = CollectionsKt.mutableListOf(new KnowledgeTab[]{otherTab});
          vp2Knowledge.setAdapter(new KnowledgePageAdapter(activity, tabs, 0));
        }
      }
    } else {
      // The tip is shown when it has never been clicked, or whenever the debug flag forces it.
      ConstraintLayout clTip = (ConstraintLayout)this._$_findCachedViewById(R.id.cl_tip);
      if (clTip != null) {
        clTip.setVisibility(View.VISIBLE);
      }
      ConstraintLayout tipLayout = (ConstraintLayout)this._$_findCachedViewById(R.id.cl_tip);
      if (tipLayout != null) {
        // Marks the tip as shown and opens the related article
        final class TipClickAction extends Lambda<Unit> implements Function1<ConstraintLayout, Unit> {
          public TipClickAction() {
            // The 1 passed to the superclass is the function's arity: invoke takes one argument.
            super(1);
          }

          @Override public Unit invoke(ConstraintLayout it) {
            Intrinsics.checkNotNullParameter(it, "it");
            AppSettings prefs = AppSettings.INSTANCE;
            Objects.requireNonNull(prefs);
            // Persisting the flag makes the next initView take the hidden-tip layout, unless the
            // debug flag is on.
            prefs.setFaqTipShown(true);
            // The pages are rebuilt later in onSupportInvisible rather than immediately.
            KnowledgeFragment.this.pendingRefresh = true;
            // With the always-show-tip debug flag on, the tip stays visible after the click.
            if (!AdSource.INSTANCE.getAlwaysShowFaqTip()) {
              ConstraintLayout tip = (ConstraintLayout)KnowledgeFragment.this._$_findCachedViewById(R.id.cl_tip);
              if (tip != null) {
                tip.setVisibility(View.GONE);
              }
            }

            // Opens the detail screen for topic KNOWLEDGE_16; the third argument is passed as
            // null.
            KnowledgeDetailActivity.companion.launch(KnowledgeFragment.this.getMActivity(), KnowledgeTopic.KNOWLEDGE_16, null);
            return Unit.INSTANCE;
          }
        }
        AppUtils.clickWithDebounce(tipLayout, 0L, new TipClickAction(), 1);
      }
      ConstraintLayout tipView = (ConstraintLayout)this._$_findCachedViewById(R.id.cl_tip);
      if (tipView != null) {
        // Pages are built once the tip's height is known
        tipView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          // This runs on every layout pass of the tip. The pages are rebuilt only when the tip's
          // height changes, so a pass that keeps it keeps the current page and tab.
          @Override public final void onLayoutChange(View view, int left, int top, int right, int bottom,
              int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // On the first layout the old height is 0, so for example a change from 0 to 180
            // builds the pages, while a later pass from 180 to 180 returns here.
            if (bottom - top == oldBottom - oldTop) {
              return;
            }
            KnowledgeTab tabOther = KnowledgeTab.TAB_OTHER;
            boolean rtl = AppUtils.isLocaleSupported(RtlUtils.INSTANCE);
            // Offset used only if the listener is called without a view.
            int defaultHeight = 0;
            if (rtl) {
              Activity activity = KnowledgeFragment.this.getMActivity();
              ArrayList<KnowledgeTab> tabs = new ArrayList<>();
              KnowledgeTab[] allTabs = KnowledgeTab.values();
              for (int index = 0; index < allTabs.length; ++index) {
                KnowledgeTab tab = allTabs[index];
                if (tab != tabOther) {
                  tabs.add(tab);
                }
              }
              TabSelectListener tabSelectListener = new TabSelectListener() {
                @Override public void onSelect(KnowledgeTab tab) {
                  Intrinsics.checkNotNullParameter(tab, "tab");
                  ViewPager2 vp2 = (ViewPager2)KnowledgeFragment.this._$_findCachedViewById(R.id.vp2_knowledge);
                  if (vp2 == null || vp2.getCurrentItem() != tab.ordinal()) {
                    ViewPager2 pager = (ViewPager2)KnowledgeFragment.this._$_findCachedViewById(R.id.vp2_knowledge);
                    if (pager != null) {
                      pager.setCurrentItem(tab.ordinal());
                    }
                  }
                }
              };
              // Each height change builds a new tab adapter, and the page callback then updates
              // this newest one.
              KnowledgeFragment.this.tabAdapter = new KnowledgeTabAdapter(activity, tabs, tabSelectListener);
              ViewGroup rvTabs = (RecyclerView)KnowledgeFragment.this._$_findCachedViewById(R.id.rv_knowledge_tab);
              if (rvTabs != null) {
                rvTabs.setVisibility(View.VISIBLE);
              }
              RecyclerView rvKnowledgeTab = (RecyclerView)KnowledgeFragment.this._$_findCachedViewById(R.id.rv_knowledge_tab);
              if (rvKnowledgeTab != null) {
                rvKnowledgeTab.setAdapter(KnowledgeFragment.this.tabAdapter);
              }
              ViewPager2 vp2Knowledge = (ViewPager2)KnowledgeFragment.this._$_findCachedViewById(R.id.vp2_knowledge);
              if (vp2Knowledge != null) {
                Activity pageActivity = KnowledgeFragment.this.getMActivity();
                ArrayList<KnowledgeTab> pageTabs = new ArrayList<>();
                KnowledgeTab[] pageAllTabs = KnowledgeTab.values();
                for (int index = 0; index < pageAllTabs.length; ++index) {
                  KnowledgeTab tab = pageAllTabs[index];
                  if (tab != tabOther) {
                    pageTabs.add(tab);
                  }
                }
                // The view is the tip itself, so its height, for example 180 px, becomes the page
                // offset; this equals bottom minus top.
                int tipHeight = view != null ? view.getHeight() : defaultHeight;
                vp2Knowledge.setAdapter(new KnowledgePageAdapter(pageActivity, pageTabs, tipHeight));
              }
            } else {
              // Single-page layout: the strip is hidden and only the TAB_OTHER page gets the
              // tip-height offset.
              ViewGroup rvTabs = (RecyclerView)KnowledgeFragment.this._$_findCachedViewById(R.id.rv_knowledge_tab);
              if (rvTabs != null) {
                rvTabs.setVisibility(View.GONE);
              }
              ViewPager2 vp2Knowledge = (ViewPager2)KnowledgeFragment.this._$_findCachedViewById(R.id.vp2_knowledge);
              if (vp2Knowledge != null) {
                Activity activity = KnowledgeFragment.this.getMActivity();
                List tabs = CollectionsKt.mutableListOf(new KnowledgeTab[]{tabOther});
                int tipHeight = view != null ? view.getHeight() : defaultHeight;
                vp2Knowledge.setAdapter(new KnowledgePageAdapter(activity, tabs, tipHeight));
              }
            }
          }
        });
      }
    }

    // Registered in every layout, so the callback runs even when the strip is hidden.
    ViewPager2 vp2KnowledgeTop = (ViewPager2)this._$_findCachedViewById(R.id.vp2_knowledge);
    if (vp2KnowledgeTop != null) {
      vp2KnowledgeTop.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
        @Override public void onPageSelected(int position) {
          KnowledgeTabAdapter adapter = KnowledgeFragment.this.tabAdapter;
          // If the strip already marks this position, nothing is redrawn or scrolled; with no tab
          // adapter, the hidden strip is still scrolled.
          if (adapter == null || position != adapter.selectedPosition) {
            if (adapter != null) {
              adapter.selectedPosition = position;
              // A full refresh redraws every tab, so the previously highlighted tab loses its
              // highlight.
              adapter.notifyDataSetChanged();
            }
            RecyclerView rvKnowledgeTab = (RecyclerView)KnowledgeFragment.this._$_findCachedViewById(R.id.rv_knowledge_tab);
            if (rvKnowledgeTab != null) {
              // Brings the selected tab into view when the strip is wider than the screen.
              rvKnowledgeTab.smoothScrollToPosition(position);
            }
          }
          super.onPageSelected(position);
        }
      });
    }
  }

  public void onDestroyView() {
    super.onDestroyView();
    // The superclass onDestroyView already calls the overridden clear, so this second call meets
    // an empty map.
    this._$_clearFindViewByIdCache();
  }

  public void onSupportInvisible() {
    super.onSupportInvisible();
    // The flag is reset before the refresh, so later hides do nothing until the tip is clicked
    // again.
    if(pendingRefresh) {
      pendingRefresh=false;
      ViewPager2 vp2KnowledgeTop = (ViewPager2) this._$_findCachedViewById(R.id.vp2_knowledge);
      if (vp2KnowledgeTop != null) {
        RecyclerView.Adapter adapter = vp2KnowledgeTop.getAdapter();
        if (adapter != null) {
          // A full data change makes the pager rebind all of its pages.
          adapter.notifyDataSetChanged();
        }
      }
    }
  }


  /**
   * Runs each time the screen becomes visible: it logs the know_show event with a fixed detail
   * string, then requests a light status bar on the host activity.
   */
  public void onSupportVisible() {
    super.onSupportVisible();
    Activity context = this.getMActivity();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(context, "context");
    String title = "know_show";
    String detail ="默认翻译态:Y";
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(detail, "detail");
    EventLogger.logSelectContent(context, title, detail);
    ViewUtils.setStatusBarLight(true, this.getMActivity());
  }

}
