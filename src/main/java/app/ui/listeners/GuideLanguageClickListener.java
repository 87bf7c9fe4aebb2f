/*
 * Applies a language picked on the guide screen in place, without a restart, then redraws the list
 * and notifies the adapter's callback.
 */
package app.ui.listeners;

import android.view.View;

import app.ads.core.AppUtils;

import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.GuideLanguageAdapter;

import app.locale.LanguageItem;
import app.locale.RtlUtils;

/**
 * 引导页语言选项点击监听器。
 * <ul>
 *   <li>{@code position} — 语言在列表中的索引</li>
 *   <li>点击后调用 RtlUtils 应用语言，并通过 languageClickListener 通知外部</li>
 * </ul>
 */
public final class GuideLanguageClickListener implements View.OnClickListener {
    public final GuideLanguageAdapter adapter;
    public final int position;

    public GuideLanguageClickListener(GuideLanguageAdapter adapter, LanguageItem language, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Tapping the language already in use returns at once, so the callback fires only on a
        // real change.
        if (position == AppUtils.getLanguageIndex(adapter.activity)) {
            return;
        }
        // The new index is saved first. After that, applyLocale and refreshDirection run on the
        // same activity.
        RtlUtils.changeLanguage(adapter.activity, position);
        RtlUtils.applyLocale(adapter.activity);
        RtlUtils.refreshDirection(adapter.activity);
        adapter.notifyDataSetChanged();
        adapter.languageClickListener.invoke();
    }
}
