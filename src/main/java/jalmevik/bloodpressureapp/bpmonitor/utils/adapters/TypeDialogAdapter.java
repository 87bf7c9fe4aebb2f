/*
 * Binds the first six blood pressure stages to list rows, each showing the stage's icon, name and
 * range text. The constructor picks the row layout and the text language, and convert fills each
 * row from the stage's resources. When selectable is true, convert also hides the s_start, s_end
 * and iv_chevron views and registers a click on cl_root, so the adapter's owner receives the pick.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.knowledge.BloodPressureStage;

import app.ads.core.AppUtils;

import util.date.DateKt;

import app.locale.RtlUtils;

import java.util.ArrayList;
import java.util.Locale;

public final class TypeDialogAdapter extends BaseQuickAdapter<BloodPressureStage, BaseViewHolder> {
  public final Context context;
  public final boolean selectable;
  public final boolean useEnglish;

  public TypeDialogAdapter(Context context, boolean selectable, boolean useEnglish, int defaultsMask) {
    // The layout is chosen from the raw useEnglish argument before the mask can reset it, so the
    // English layout appears only when useEnglish is true and bit 4 is clear. For example,
    // useEnglish true with mask 4 gives item_type and a stored useEnglish of false.
    super(((defaultsMask & 4) == 0 && useEnglish) ? R.layout.item_type_en : R.layout.item_type,
      createTypeList());
    // bits 2 and 4 of the mask fall back to the default value false
    if ((defaultsMask & 2) != 0) {
      selectable = false;
    }
    if ((defaultsMask & 4) != 0) {
      useEnglish = false;
    }
    this.context = context;
    this.selectable = selectable;
    this.useEnglish = useEnglish;
  }

  @Override
  public void convert(BaseViewHolder helper, BloodPressureStage item) {
    if (item == null) return;
    ((ImageView) helper.getView(R.id.iv_round))
      .setImageDrawable(item.getIcon(context));

    // In a right-to-left locale the row uses the context's own strings even when useEnglish is
    // true.
    if (useEnglish && !RtlUtils.isRtlLanguage(context)) {
      ((TextView) helper.getView(R.id.tv_type)).setText(DateKt.getLocalizedText(new Locale("en"), item.getNameRes(), context));
      ((TextView) helper.getView(R.id.tv_range)).setText(DateKt.getLocalizedText(new Locale("en"), item.getRangeRes(), context));
    } else {
      ((TextView) helper.getView(R.id.tv_type)).setText(context.getString(item.getNameRes()));
      ((TextView) helper.getView(R.id.tv_range)).setText(context.getText(item.getRangeRes()));
    }

    if (this.selectable) {
      helper.setGone(R.id.s_start, true);
      helper.setGone(R.id.s_end, true);
      helper.setGone(R.id.iv_chevron, true);
      helper.addOnClickListener(R.id.cl_root);
    }
  }

  private static ArrayList<BloodPressureStage> createTypeList() {
    ArrayList<BloodPressureStage> list = new ArrayList<>();
    BloodPressureStage[] values = BloodPressureStage.values();
    // Reads values[0] to values[5], so the enum needs at least six constants, and any constants
    // after the sixth are left out of the list.
    for (int i = 0; i < 6; i++) {
      list.add(values[i]);
    }
    return list;
  }
}
