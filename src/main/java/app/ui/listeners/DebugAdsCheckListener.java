/*
 * Keeps the debug ad settings in step with a checkbox. Each toggle parses the stored ads JSON into
 * a map from the adapter's adType to a list of types, adds or removes this listener's type under
 * that key, and writes the map back as a flat JSON string. Nothing is cached, so every change
 * starts from the value AdSource holds at that moment.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import app.ads.core.AppUtils;

import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.DebugAdsDialogAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import lib.core.config.AdSource;

/**
 * 广告开关复选框监听器。
 * <p>当用户勾选/取消某个广告位的开关时，更新 AdSource 设置中的广告配置 JSON。
 * <ul>
 *   <li>{@code type} — 广告位类型</li>
 *   <li>{@code company} — 广告提供商名称</li>
 * </ul>
 */
public final class DebugAdsCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DebugAdsDialogAdapter adapter;
    public final String type;

    public DebugAdsCheckListener(DebugAdsDialogAdapter adapter, String type) {
        this.adapter = adapter;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        String company = adapter.adType;

        String type = this.type;
        Intrinsics.checkNotNullParameter(company, "company");
        Intrinsics.checkNotNullParameter(type, "type");
        AdSource instance = AdSource.INSTANCE;
        Map<String, List<String>> map = AppUtils.parseAdsMap(instance.getAdsJson());

        // Checking adds the type only if it is absent, and unchecking removes it only if it is
        // present, so repeated events leave the list unchanged.
        if (checked) {
            if (map.get(company) == null) {
                map.put(company, new ArrayList());
            }
            List list = map.get(company);
            if (list != null && !list.contains(type)) {
                List list2 = map.get(company);
                if (list2 != null) {
                    list2.add(type);
                }
            }
        } else {
            List list3 = map.get(company);
            if (list3 != null && list3.contains(type)) {
                List list4 = map.get(company);
                if (list4 != null) {
                    list4.remove(type);
                }
            }
        }

        // 将 map 拼接为 JSON 字符串，并去掉结尾多余的逗号
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        // Each value becomes its own "key":"value" pair, so a company A with types x and y gives
        // {"A":"x","A":"y",} before trimming. A company whose list is empty writes nothing, and an
        // empty map yields {}.
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            for (String value : entry.getValue()) {
                builder.append("\"" + entry.getKey() + "\":");
                builder.append("\"" + value + "\",");
            }
        }
        String json = builder.append("}").toString();
        // Only the comma just before the closing brace is dropped, so ..."y",} becomes ..."y"}.
        instance.setAdsJson(json.replace(",}", "}"));
    }
}
