/*
 * Switches the statistic shown on the home screen when a recent card is tapped. It saves the
 * card's type, posts a refresh result to the parent fragment's child fragment manager, and then
 * refreshes the parent.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import app.knowledge.StatisticType;

import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.HomeRecentCardAdapter;

import kotlin.Pair;

import lib.core.config.AppSettings;

/**
 * The stored index is the ordinal of type, so reordering StatisticType would change what saved
 * values select.
 */
public final class HomeRecentCardClickListener implements View.OnClickListener {
    public final HomeRecentCardAdapter adapter;
    public final StatisticType type;

    public HomeRecentCardClickListener(HomeRecentCardAdapter homeRecentCardAdapter, StatisticType statisticType) {
        this.adapter = homeRecentCardAdapter;
        this.type = statisticType;
    }

    @Override
    public final void onClick(View view) {
        // 保存所选统计类型
        AppSettings.INSTANCE.setStatisticIndex(this.type.ordinal());

        Bundle bundleOf = BundleKt.bundleOf(new Pair<>("refresh_home", -1));
        this.adapter.parentFragment.getChildFragmentManager().setFragmentResult("main_refresh_tracker_page", bundleOf);

        this.adapter.parentFragment.refresh();
    }
}
