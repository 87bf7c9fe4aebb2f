/*
 * Shows Languages.appLanguages in item_guide_language rows. Each row's index in that list is
 * compared with AppUtils.getLanguageIndex to choose the highlighted or white ripple background.
 * The same index and the item go to a LanguageClickListener on the row root.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.app.Activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ads.core.AppUtils;

import app.ui.listeners.LanguageClickListener;

import app.locale.LanguageItem;
import app.locale.Languages;

import kotlin.jvm.internal.Intrinsics;

/**
 * The settings language list: the app's languages in their order, the current one highlighted.
 */
public final class LanguageAdapter extends BaseQuickAdapter<LanguageItem, BaseViewHolder> {
    public final Activity context;

    public LanguageAdapter(Activity context) {
        // The adapter's data is the shared Languages.appLanguages list itself.
        super(R.layout.item_guide_language, Languages.appLanguages);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, LanguageItem data) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        if (data != null) {
            // The row's index in Languages.appLanguages, the index the language settings store.
            int position = Languages.appLanguages.indexOf(data);
            helper.setText(R.id.ac_tv_guide_language, data.name);
            // The saved index is read again on every bind, so rows bound again after a change show
            // the new highlight.
            if (AppUtils.getLanguageIndex(context) == position) {
                helper.setBackgroundRes(R.id.cl_item_root, R.drawable.buttons_ripple_guide_language);
            } else {
                helper.setBackgroundRes(R.id.cl_item_root, R.drawable.buttons_ripple_guide_language_white);
            }
            ConstraintLayout constraintLayout = helper.getView(R.id.cl_item_root);
            constraintLayout.setOnClickListener(new LanguageClickListener(this, data, position));
        }
    }
}
