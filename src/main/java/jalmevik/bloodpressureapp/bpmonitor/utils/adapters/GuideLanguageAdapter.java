/*
 * Builds the guide-screen language list and decides the current language while it is constructed.
 * On first run, when AppUtils reports index -1, it picks the app language that matches the system
 * locale, falls back to English, stores the index in both AppSettings and AppUtils, and fires the
 * callback. Later runs copy the AppSettings index into AppUtils once per process, tracked by the
 * static languageInitialized flag. Both paths move the chosen language to the front of the static
 * languages list. convert highlights the row whose index in Languages.appLanguages equals the
 * stored index.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ads.core.AppUtils;

import app.ui.listeners.GuideLanguageClickListener;

import lib.core.config.AppSettings;

import app.locale.LanguageItem;
import app.locale.Languages;
import app.locale.RtlUtils;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 引导语言选择页适配器。
 *
 * 功能：
 * 1. 显示支持的应用语言列表；
 * 2. 根据系统语言与当前设置自动初始化默认语言；
 * 3. 当前选中的语言显示在列表第一位。
 *
 * @param activity              当前 Activity 上下文；
 * @param languageClickListener 语言设置回调。
 */
public final class GuideLanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {

    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it lasts across adapter instances in the same process. Once it is true, the
     * AppSettings index is no longer copied into AppUtils.
     */
    public static boolean languageInitialized = false; // 记录是否已初始化语言设置
    public final Activity activity; // Activity 上下文
    public final Function0<Unit> languageClickListener; // 语言选择点击监听
    /**
     * Static and mutable, and every instance uses it as its data. The constructor's reordering
     * therefore affects all instances.
     */
    public static final List<LanguageItem> languages; // 语言列表（支持列表）

    public GuideLanguageAdapter(Activity activity, Function0<Unit> languageClickListener) {
        super(R.layout.item_guide_language, languages);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(languageClickListener, "languageClickListener");
        LanguageItem languageItem;
        int position;

        // 首次启动：尝试匹配系统语言
        if (AppUtils.getLanguageIndex(activity) == -1) {
            languageItem = null;
            // The first app language that matches wins, in appLanguages order.
            for (LanguageItem item : Languages.appLanguages) {
                // 中文有简繁区分，需要单独判断
                if (Intrinsics.areEqual(RtlUtils.getSystemLocale().getLanguage(), "zh")) {
                    if (Intrinsics.areEqual(activity.getString(R.string.isSampleChinese), "true")) {
                        if (!Intrinsics.areEqual(item.locale, Locale.SIMPLIFIED_CHINESE)) continue;
                    } else {
                        if (!Intrinsics.areEqual(item.locale, Locale.TRADITIONAL_CHINESE)) continue;
                    }
                } else {
                    // 其他语言通过语言代码匹配
                    if (!Intrinsics.areEqual(item.locale.getLanguage(), RtlUtils.getSystemLocale().getLanguage())) continue;
                }
                languageItem = item;
                break;
            }

            // 若未匹配到，则使用默认语言
            if (languageItem == null) languageItem = Languages.ENGLISH;
            // The same index is written to AppSettings here and to AppUtils below, so both stores
            // agree after the first run.
            position = Languages.appLanguages.indexOf(languageItem);
            AppSettings.INSTANCE.setLanguageIndex(position);

            position = Languages.appLanguages.indexOf(languageItem);
            AppUtils.setLanguageIndex(activity, position);
            languageClickListener.invoke();

            // 启动引导时调整列表展示顺序（选中项放第一位）
            languages.remove(Languages.appLanguages.get(AppUtils.getLanguageIndex(activity)));
            languages.add(0, Languages.appLanguages.get(AppUtils.getLanguageIndex(activity)));
            languageInitialized = true;
        } else {
            // 非首次启动（已选择语言）
            if (!languageInitialized) {
                // Runs only on the first construction in a process, so later constructions trust
                // AppUtils as it is.
                position = AppSettings.INSTANCE.getLanguageIndex();
                AppUtils.setLanguageIndex(activity, position);
                languageInitialized = true;
            }
            // In this branch the callback fires on every construction, not only the first.
            languageClickListener.invoke();

            // The AppSettings index picks the row moved to the front, while convert highlights
            // using the AppUtils index.
            position = AppSettings.INSTANCE.getLanguageIndex();
            languages.remove(Languages.appLanguages.get(position));
            languages.add(0, Languages.appLanguages.get(position));
        }

        this.activity = activity;
        this.languageClickListener = languageClickListener;
    }

    /**
     * 列表项绑定逻辑。
     *
     * @param helper ViewHolder 辅助对象
     * @param data   当前语言项
     */
    @Override
    public void convert(BaseViewHolder helper, LanguageItem data) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        if (data != null) {
            // 当前语言项在 Languages.SUPPORTED 列表中的位置
            int position = Languages.appLanguages.indexOf(data);

            // 显示语言名称
            helper.setText(R.id.ac_tv_guide_language, data.name);

            // 如果是当前选中的语言，设置选中背景
            if (AppUtils.getLanguageIndex(activity) == position) {
                // The background is set in both branches, so a recycled row loses the highlight of
                // the row it showed before.
                helper.setBackgroundRes(R.id.cl_item_root, R.drawable.buttons_ripple_guide_language);
            } else {
                helper.setBackgroundRes(R.id.cl_item_root, R.drawable.buttons_ripple_guide_language_white);
            }

            // 绑定语言点击监听
            ConstraintLayout constraintLayout = helper.getView(R.id.cl_item_root);
            // The position passed is the index in appLanguages, not the adapter position, because
            // the displayed list is reordered.
            constraintLayout.setOnClickListener(
                    new GuideLanguageClickListener(this, data, position)
            );
        }
    }

    /**
     * Holds no members. The marker argument is ignored.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    static {
        // Initial order, with English first until a constructor moves the chosen language to the
        // front.
        languages = CollectionsKt.mutableListOf(
                Languages.ENGLISH,
                Languages.FRENCH,
                Languages.ITALIAN,
                Languages.GERMAN,
                Languages.SPANISH,
                Languages.RUSSIAN,
                Languages.PORTUGUESE,
                Languages.DUTCH,
                Languages.SWEDISH,
                Languages.POLISH,
                Languages.JAPANESE,
                Languages.KOREAN,
                Languages.TURKISH,
                Languages.DANISH,
                Languages.ARABIC,
                Languages.INDONESIAN,
                Languages.PERSIAN,
                Languages.CHINESE_SIMPLIFIED,
                Languages.CHINESE_TRADITIONAL,
                Languages.VIETNAMESE
        );
    }
}
