/*
 * Switches the app language from the settings list by restarting. After saving the new index, it
 * finishes all activities, starts SplashActivity and ends the process.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.ui.base.utils.ActivityTools;

import app.ads.core.AppUtils;

import jalmevik.bloodpressureapp.bpmonitor.activity.SplashActivity;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.LanguageAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.locale.LanguageItem;
import app.locale.RtlUtils;

/**
 * 语言列表项点击监听器。
 * <p>点击不同语言项时，更新 App 语言设置并重启应用：
 * <ul>
 *   <li>{@code position} — 点击的语言在列表中的索引</li>
 *   <li>如果选择了当前已生效的语言则不做任何操作</li>
 *   <li>切换后通过 {@link RtlUtils} 保存语言偏好，关闭所有 Activity，启动 SplashActivity 并结束进程</li>
 * </ul>
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageAdapter adapter;
    public final int position;

    public LanguageClickListener(LanguageAdapter adapter, LanguageItem language, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Re-selecting the current language returns early, so no restart happens.
        if (position == AppUtils.getLanguageIndex(adapter.context)) {
            return;
        }
        RtlUtils.changeLanguage(adapter.context, position);
        ActivityTools.finishAllActivity();

        Context context = adapter.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, SplashActivity.class);
        context.startActivity(intent);

        // Ending the process drops all in-memory state, so nothing built under the old language is
        // reused.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        // This line is reached only if System.exit returns, which it does not in normal operation.
        // The throw gives the method an end other than a normal return.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
