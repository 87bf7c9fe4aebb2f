/*
 * Shows one knowledge topic as a scrolling list under a collapsing header image, lets the user
 * flip between translated and original text, and opens a translation-feedback screen from the
 * menu. initData reads the topic and an optional blood pressure stage from the intent and builds
 * the adapter. initView then attaches that adapter, so it relies on initData having run first.
 * initView also wires the toolbar, header, banner and the scroll to a stage heading. exitScreen is
 * shared by initView, the text toggle and back press: it installs the interstitial listeners, may
 * show an ad, and may finish. The finishing flag is shared with onResume so that finish is
 * requested at most once.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseActivity;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.KnowledgeDetailAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mod.dlg;

import app.knowledge.BloodPressureStage;
import app.knowledge.KnowledgeTopic;
import app.ads.core.AppUtils;
import app.ads.core.BannerLocation;
import app.ads.core.InterstitialLocation;
import app.ads.loader.BannerLoader;
import app.ads.loader.InterstitialLoader;
import app.utils.view.ViewUtils;
import app.splash.CollapsingToolbarListener;
import app.splash.KnowledgeAdCloseListener;
import app.splash.KnowledgeAdLoadListener;
import app.ui.effects.DismissListener;
import analytics.EventLogger;
import lib.shared.state.EssayFlags;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Implements the adapter's child-click listener so that taps on the tip cards inside list rows
 * reach onItemChildClick.
 */
public final class KnowledgeDetailActivity
        extends MyBaseActivity
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Entry point used by other screens to start this activity with the "knowledge" and "type_pos"
     * extras that initData reads back.
     */
    public static final Launcher companion = new Launcher(null);
    /**
     * True from the moment the translation-feedback success toast is shown until its dismiss
     * callback runs.
     */
    public boolean toastShowing;

    @Override
    public boolean isStatusBarLight() {
        return false;
    }


    public int getLayout() {
        return R.layout.activity_knowledge_detail;
    }

    /**
     * Optional stage from the "type_pos" extra; it stays null when the launcher was given none,
     * and is only used to pick a scroll position for KNOWLEDGE_1.
     */
    public BloodPressureStage typePos;
    /**
     * Set just before each finish() call in exitScreen and onResume, so later checks skip a second
     * finish.
     */
    public boolean finishing;
    /**
     * When true at onResume and the screen is not already finishing, onResume finishes the
     * activity.
     */
    public boolean finishPending;
    /**
     * Passed to ViewUtils.setStatusBarLight when the feedback toast is dismissed.
     */
    public boolean feedbackPending;
    /**
     * Maps view ids to views for _$_findCachedViewById; it is created on first lookup.
     */
    public HashMap viewCache;

    /**
     * Topic actually displayed; initData copies it from knowledge. Its ordinal selects the
     * feedback tag and the analytics detail.
     */
    public KnowledgeTopic currentKnowledge = KnowledgeTopic.KNOWLEDGE_1;
    /**
     * Starts true to match the adapter built in initData. Each tip-card click flips it, and
     * formatContent then receives its negation.
     */
    public boolean translated = true;

    /**
     * Default topic kept when the intent carries no "knowledge" extra.
     */
    public KnowledgeTopic knowledge = KnowledgeTopic.KNOWLEDGE_1;

    /**
     * Replaced with a fresh instance on every translate toggle, so the click listener has to be
     * set again each time.
     */
    public KnowledgeDetailAdapter adapter;


    public void initData() {
        Intent intent = this.getIntent();
        // A null intent or a missing extra both give null here, which falls through to the default
        // topic below.
        Serializable knowledgeExtra = intent == null ? null : intent.getSerializableExtra("knowledge");
        // A Serializable extra of any other type would make this cast throw ClassCastException.
        KnowledgeTopic topic = (KnowledgeTopic) knowledgeExtra;
        if (topic == null) topic = knowledge;
        this.knowledge = topic;
        Serializable serializableExtra = getIntent() == null ? null
                : getIntent().getSerializableExtra("type_pos");
        this.typePos = (BloodPressureStage) serializableExtra;
        this.currentKnowledge = this.knowledge;
        // Built with formatContent(..., false) and the flag true, the same pairing
        // onItemChildClick produces while translated is true.
        this.adapter = new KnowledgeDetailAdapter(this,
                this.currentKnowledge.formatContent(this, false), true);
        KnowledgeDetailAdapter knowledgeDetailAdapter = this.adapter;
        if (knowledgeDetailAdapter != null) {
            knowledgeDetailAdapter.setOnItemChildClickListener(this);
        }
        // Resets the shared static listener before asking the loader to show an ad with no close
        // listener; initView's exitScreen call then installs a new load listener.
        InterstitialLoader.interstitialListener = null;
        InterstitialLoader.INSTANCE.showAd(this, null);
    }


    public void initView() {
        // With both flags false this only installs the load listener and, if the second-essay flag
        // is set, loads that ad; no ad is shown and the screen stays open.
        exitScreen(this, false, false);
        // The logged detail is the 1-based topic number followed by a fixed suffix, e.g.
        // KNOWLEDGE_1 (ordinal 0) gives "1" plus the suffix.
        StringBuilder sb = new StringBuilder();
        sb.append(this.currentKnowledge.ordinal() + 1);
        sb.append("&默认翻译态:Y");
        String detail = sb.toString();
        EventLogger.logSelectContent(this,
                "know_detail_show", detail);

        // The toolbar lives in a ViewStub, so it has to be inflated with my_toolbar before the
        // my_toolbar lookups below can find it.
        ViewStub toolbarStub = this.findViewById(R.id.toolbar_stub);
        if (toolbarStub != null) {
            toolbarStub.setLayoutResource(R.layout.my_toolbar);
        }
        if (toolbarStub != null) {
            toolbarStub.inflate();
        }

        // Registered as the support action bar first, so that getSupportActionBar below returns
        // it.
        setSupportActionBar((Toolbar) _$_findCachedViewById(R.id.my_toolbar));
        Toolbar myToolbar = (Toolbar) _$_findCachedViewById(R.id.my_toolbar);
        if (myToolbar != null) {
            AppUtils.applyToolbarInset(myToolbar);
        }
        Toolbar myToolbar2 = (Toolbar) _$_findCachedViewById(R.id.my_toolbar);
        if (myToolbar2 != null) {
            myToolbar2.setTitle("");
        }
        Toolbar myToolbar3 = (Toolbar) _$_findCachedViewById(R.id.my_toolbar);
        if (myToolbar3 != null) {
            myToolbar3.setNavigationIcon(R.drawable.icon_general_back_white);
        }

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Applies the popup theme to the action bar's themed context, which is used for the
            // overflow menu.
            Context themedContext = supportActionBar.getThemedContext();
            if (themedContext != null) {
                themedContext.setTheme(R.style.toolbar_popup_theme);
            }
        }

        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) _$_findCachedViewById(R.id.collapsing_toolbar);
        if (collapsingToolbar != null) {
            // Sets the scrim color the collapsing toolbar shows once the header is collapsed.
            collapsingToolbar.setContentScrimColor(
                    ResourcesCompat.getColor(getResources(), R.color.gray_fa, null));
        }
        AppBarLayout appBarLayout2 = (AppBarLayout) _$_findCachedViewById(R.id.app_bar_layout);
        if (appBarLayout2 != null) {
            // Lets CollapsingToolbarListener react to every vertical offset change of the app bar.
            appBarLayout2.addOnOffsetChangedListener(new CollapsingToolbarListener(this));
        }

        RecyclerView rvKnowledgeDetail = (RecyclerView) _$_findCachedViewById(R.id.rv_knowledge_detail);
        if (rvKnowledgeDetail != null) {
            rvKnowledgeDetail.setAdapter(this.adapter);
        }

        // Jumping to a heading happens only when a stage was passed and the topic is KNOWLEDGE_1;
        // otherwise the list opens at the top.
        if (this.typePos != null) {
            KnowledgeTopic knowledgeTopic = this.knowledge;
            if (knowledgeTopic == KnowledgeTopic.KNOWLEDGE_1) {
                BloodPressureStage bloodPressureStage = this.typePos;
                // The stage's heading index is doubled to get the adapter position; e.g. if the
                // heading index for the stage's ordinal were 3, the list scrolls to position 6.
                int positionIndex = bloodPressureStage != null ?
                        ((Number) KnowledgeTopic.KNOWLEDGE_1.getHeadingIndices().get(bloodPressureStage.ordinal())).intValue() * 2 : 0;
                RecyclerView rvKnowledgeDetail2 = (RecyclerView) _$_findCachedViewById(R.id.rv_knowledge_detail);
                if (rvKnowledgeDetail2 != null) {
                    rvKnowledgeDetail2.scrollToPosition(positionIndex);
                }

                AppBarLayout appBarLayout22 = (AppBarLayout) _$_findCachedViewById(R.id.app_bar_layout);
                if (appBarLayout22 != null) {
                    // Collapses the header so that the scrolled-to section is shown under the
                    // toolbar instead of below the cover image.
                    appBarLayout22.setExpanded(false);
                }
            }
        }

        ImageView headerCoverIV = (ImageView) _$_findCachedViewById(R.id.header_cover_iv);
        if (headerCoverIV != null) {
            headerCoverIV.setImageResource(currentKnowledge.getCoverResId());
        }

        // Loads the banner for the KNOWLEDGE_DETAIL placement into the banner_layout card.
        BannerLoader bannerLoader = BannerLoader.INSTANCE;
        BannerLocation loc = BannerLocation.KNOWLEDGE_DETAIL;
        CardView bannerLayout = (CardView) _$_findCachedViewById(R.id.banner_layout);
        bannerLoader.loadBanner(this, loc, bannerLayout);
    }


    /**
     * Inflates the menu that holds the help_trans item handled in onOptionsItemSelected.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        dlg.Show(this);
        getMenuInflater().inflate(R.menu.menu_knowledge_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * The toolbar's back arrow goes through onBackPressed, so leaving by the arrow also runs the
     * ad-and-finish path.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.help_trans:
                String shortName;
                // Maps the topic ordinal to the tag sent to the feedback screen, e.g. ordinal 3
                // gives "#hypertensionfactor". An ordinal above 15 throws
                // NoWhenBranchMatchedException, so each new topic needs a case here.
                switch (this.currentKnowledge.ordinal()) {
                    case 0:
                        shortName = "#bpnumber";
                        break;
                    case 1:
                        shortName = "#bpmyth";
                        break;
                    case 2:
                        shortName = "#hypertensionptype";
                        break;
                    case 3:
                        shortName = "#hypertensionfactor";
                        break;
                    case 4:
                        shortName = "#hypertensioneffect";
                        break;
                    case 5:
                        shortName = "#hypotensiontheory";
                        break;
                    case 6:
                        shortName = "#hypertensionmedication";
                        break;

                    case 7:
                        shortName = "#hypertensionlifestyle";
                        break;

                    case 8:
                        shortName = "#hypertensionexercise";
                        break;

                    case 9:
                        shortName = "#hypotensionmedication";
                        break;

                    case 10:
                        shortName = "#homewho";
                        break;

                    case 11:
                        shortName = "#homemeasure";
                        break;

                    case 12:
                        shortName = "#homemistake";
                        break;

                    case 13:
                        shortName = "#hypertensionemergency";
                        break;

                    case 14:
                        shortName = "#hypotensionemergency";
                        break;

                    case 15:
                        shortName = "#nomeasure";
                        break;

                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The result comes back to onActivityResult under RC_TRANS.
                Intent intent = new Intent(this, TranslateActivity.class);
                intent.putExtra("short_name", shortName);
                startActivityForResult(intent, RC_TRANS);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Request code that ties the feedback screen's result to the success toast.
     */
    static final int RC_TRANS = 666;


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        dlg.Show(this);
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the feedback screen shows the toast; cancellation and
        // other request codes do nothing more than super.
        if (requestCode == RC_TRANS &&
                resultCode == Activity.RESULT_OK) {
            toastShowing = true;
            AppUtils.showToast(this,
                    (ConstraintLayout) _$_findCachedViewById(R.id.cl_root),
                    getString(R.string.feedback_poor_translation_success_reply),
                    R.drawable.icon_toast_success,
                    new DismissListener() {
                        @Override
                        public void onDismiss() {
                            toastShowing = false;
                            // When the toast goes away, the status-bar style is restored according
                            // to feedbackPending.
                            ViewUtils.setStatusBarLight(feedbackPending, KnowledgeDetailActivity.this);
                        }

                    },
                    true
            );
        }
    }

    public void onBackPressed() {
        // Replaces the default back handling: exitScreen installs the listeners, shows the
        // interstitial and finishes straight away through its finishing guard.
        exitScreen(this, true, true);
    }


    public void onResume() {
        dlg.Show(this);
        super.onResume();
        // The finishing check keeps this from finishing again when exitScreen has already done so.
        if (finishPending && !finishing) {
            finishing = true;
            finish();
        }
    }


    public void onDestroy() {
        super.onDestroy();
        // Releases the banner ads tied to this activity and drops the loader's static banner
        // request.
        BannerLoader.INSTANCE.releaseAds(this);
        BannerLoader.bannerRequest = null;
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }


    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Only taps on the English tip card or the translate tip card toggle the text; any other
        // child view, or a null view, returns without changes.
        if (view == null || view.getId() != R.id.cv_knowledge_tip_english) {
            if (view == null || view.getId() != R.id.cv_knowledge_tip_translate) {
                return;
            }
        }
        // Flips between translated and original text; e.g. the first tap changes true to false.
        this.translated ^= true;
        ImageView headerCoverIV = (ImageView) _$_findCachedViewById(R.id.header_cover_iv);
        if (headerCoverIV != null) {
            headerCoverIV.setImageResource(currentKnowledge.getCoverResId());
        }

        // Returns to the top of the list and re-expands the header, because the content is rebuilt
        // from scratch below.
        RecyclerView rvKnowledgeDetail = (RecyclerView) _$_findCachedViewById(R.id.rv_knowledge_detail);
        if (rvKnowledgeDetail != null) {
            rvKnowledgeDetail.scrollToPosition(0);
        }
        AppBarLayout appBarLayout = (AppBarLayout) _$_findCachedViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            appBarLayout.setExpanded(true);
        }
        Toolbar myToolbar = (Toolbar) _$_findCachedViewById(R.id.my_toolbar);
        if (myToolbar != null) {
            myToolbar.setTitle(getString(currentKnowledge.getNameResId()));
        }

        // After the first tap translated is false, so this calls formatContent(this, true) and
        // passes false to the adapter; the second tap restores the initial pairing.
        this.adapter = new KnowledgeDetailAdapter(this,
                this.currentKnowledge.formatContent(this,
                        !this.translated),
                this.translated);
        KnowledgeDetailAdapter knowledgeDetailAdapter = this.adapter;
        if (knowledgeDetailAdapter != null) {
            knowledgeDetailAdapter.setOnItemChildClickListener(this);
        }
        RecyclerView rv_knowledge_detail2 = (RecyclerView) _$_findCachedViewById(R.id.rv_knowledge_detail);
        if (rv_knowledge_detail2 != null) {
            rv_knowledge_detail2.setAdapter(this.adapter);
        }
        // Shows an interstitial on each toggle but keeps the screen open, since finishAfterAd is
        // false.
        exitScreen(this, true, false);
    }


    // Sets up the interstitial listener, optionally shows the ad, and finishes the screen if asked.
    public static void exitScreen(
            final KnowledgeDetailActivity activity,
            boolean showAd,
            boolean finishAfterAd) {
        // One-shot flag: it is cleared as soon as it is seen, so the READ_SECOND_ESSAY ad is
        // requested only once per setting of the flag.
        if (EssayFlags.secondEssayPending) {
            EssayFlags.secondEssayPending = false;
            InterstitialLoader.INSTANCE.loadAd(activity,
                    InterstitialLocation.READ_SECOND_ESSAY);
        }

        // Every call replaces the loader's single static listener, so only the most recent
        // screen's listener is kept.
        InterstitialLoader.interstitialListener =
                new KnowledgeAdLoadListener(activity, finishAfterAd);

        if (showAd) {
            InterstitialLoader.INSTANCE.showAd(activity,
                    new KnowledgeAdCloseListener(activity, finishAfterAd));
        }

        // The finishing flag makes repeated calls, or a later onResume, skip a second finish().
        if (finishAfterAd) {
            if (!activity.finishing) {
                activity.finishing = true;
                activity.finish();
            }
        }
    }





    /**
     * Builds the launch intent for this activity; its constructor argument is ignored.
     */
    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        public final void launch(
                Context activity,
                KnowledgeTopic knowledge,
                BloodPressureStage typePos) {
            Intent intent = new Intent(activity,
                    KnowledgeDetailActivity.class);
            intent.putExtra(
                    "knowledge",
                    knowledge);
            // The stage extra is left out when null, so initData leaves typePos null and no
            // heading scroll happens.
            if (typePos != null) {
                intent.putExtra("type_pos", typePos);
            }
            activity.startActivity(intent);
        }
    }

}
