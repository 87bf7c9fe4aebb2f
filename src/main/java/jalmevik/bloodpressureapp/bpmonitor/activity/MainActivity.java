/*
 * Hosts the MainFragment tab container. initData sends any stored error log text to analytics as
 * an exception, then deletes the file. initView starts PromoterManager and creates or reuses the
 * root MainFragment, opening the tab given by the "page" extra. onNewIntent uses the same extra to
 * switch tabs on the running fragment. Back press returns to tab 0 before leaving, and activity
 * results go to the current social login provider before the base class.
 */
package jalmevik.bloodpressureapp.bpmonitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseMainActivity;
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseMainFragment;
import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment;

import com.mod.dlg;

import app.ads.loader.InterstitialLoader;
import app.diag.ErrorLogFile;
import ads.util.PromoterManager;
import ads.mediation.core.analytics.AnalyticsLogger;
import app.backup.SocialLoginManager;
import app.backup.SocialLoginProvider;

import java.io.File;
import java.util.HashMap;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public final class MainActivity extends MyBaseMainActivity {

    /**
     * Set in initView, either to a new fragment or to the one already present; onBackPressed and
     * onNewIntent use it without a null check.
     */
    public MainFragment mainFragment;

    /**
     * Maps view ids to views for _$_findCachedViewById.
     */
    public HashMap viewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Integer, View>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public int getLayout() {
        return jalmevik.bloodpressureapp.bpmonitor.R.layout.activity_main;
    }


    public void initData() {
        super.initData();
        try {
            ErrorLogFile errorLogFile = ErrorLogFile.INSTANCE;
            String errorLog;
            // The file is read and deleted in two separate blocks, each holding the ErrorLogFile
            // singleton's monitor.
            synchronized (errorLogFile) {
                File file = errorLogFile.getLogFile(this);
                errorLog = FilesKt.readText(file, Charsets.UTF_8);
            }
            // An empty log is neither reported nor deleted.
            if (errorLog.length() > 0) {
                // The whole log text becomes the message of a single IllegalStateException.
                AnalyticsLogger.getInstance().logException(this, new IllegalStateException(errorLog));
                synchronized (errorLogFile) {
                    File file = errorLogFile.getLogFile(this);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }


    public void initView() {
        super.initView();

        PromoterManager.PromoterParams promoterParams =
                new PromoterManager.PromoterParams();
        promoterParams.serverUrl = "https://promo-server.example/blood_pressure";
        promoterParams.adMobPubId = "pub-0000000000000000";
        promoterParams.requestVersion = 17;
        // A failure while starting the promoter is printed and does not stop the rest of initView.
        try {
            PromoterManager.init(this, promoterParams);
        } catch (Throwable t2) {
            t2.printStackTrace();
        }



        // Tab index defaults to 0 when there is no intent or no "page" extra.
        int tab;
        Intent intent = this.getIntent();
        if (intent != null) {
            tab = intent.getIntExtra("page", 0);

        } else tab = 0;

        // An existing MainFragment is reused, so a second root fragment is not loaded on top of
        // it.
        MainFragment fragment = findFragment(MainFragment.class);
        if (fragment == null) {
            Bundle bundle = new Bundle();
            // The tab index is passed to the new fragment as its "page" argument.
            bundle.putInt("page", tab);
            MainFragment newFragment = new MainFragment();
            newFragment.setArguments(bundle);
            this.mainFragment = newFragment;
            this.loadRootFragment(jalmevik.bloodpressureapp.bpmonitor.R.id.fl_container,
                    newFragment);
        } else {
            this.mainFragment = fragment;
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        dlg.Show(this);

        SocialLoginProvider sp = SocialLoginManager.loginProvider;


        // The login provider sees the result before the base class does; nothing is forwarded when
        // no provider is set.
        if (sp != null) {
            sp.onActivityResult(requestCode, resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed() {
        // From any tab other than tab 0, back switches to the home tab instead of leaving the
        // activity.
        if (mainFragment.currentTab != 0) {
            this.mainFragment.showHomeTab();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Fragment transitions in this activity use the horizontal slide animator.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


    public void onDestroy() {
        super.onDestroy();
        // Releases the interstitial ad held for this activity.
        InterstitialLoader.INSTANCE.releaseAd(this);
    }


    public void onNewIntent(Intent intent) {
        dlg.Show(this);
        super.onNewIntent(intent);
        // Stores the new intent so that later getIntent calls see its extras.
        this.setIntent(intent);

        // A null intent leaves tab null, so no tab is switched; a missing extra gives 0, which
        // selects the home tab.
        Integer tab = (intent == null) ? null : intent.getIntExtra("page", 0);
        // Tab switching only happens when a MainFragment is already attached; otherwise the intent
        // is ignored.
        if (null != this.findFragment(MainFragment.class)) {
            if (tab != null && tab == 0) {
                this.mainFragment.showHomeTab();
            } else {
                if (tab != null && tab == 1) {
                    this.mainFragment.showTrackerTab();
                } else {
                    if (tab != null && tab == 2) {
                        this.mainFragment.showKnowledgeTab();
                    } else {
                        if (tab != null && tab == 3) {
                            // Tab 3 is switched directly: fragment 3 is shown, the current tab's
                            // fragment is hidden, and the bottom bar is moved to item 3. Values
                            // other than 0 to 3 change nothing.
                            MyBaseMainFragment fragment = mainFragment.mFragments[3];
                            MyBaseMainFragment fragment1 = this.mainFragment.mFragments[mainFragment.currentTab];
                            this.mainFragment.showHideFragment(fragment, fragment1);
                            this.mainFragment.getMBottomBar()
                                    .setCurrentItem(3);
                        }
                    }
                }
            }
        }
    }

}
