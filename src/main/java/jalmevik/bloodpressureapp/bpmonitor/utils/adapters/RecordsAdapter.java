/*
 * Binds one item_records card per StatisticType. convert asks the type to compute a UserRecord
 * from the whole userDataList, classifies that record with AppUtils.getStage, and fills in the
 * title, systolic, diastolic, pulse, stage title and stage colour. The card's click goes through
 * AppUtils.clickWithDebounce to a RecordsHighlightHandler that holds this adapter and the type;
 * highlightCallback is stored for that handler.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.app.Activity;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldadex.database.local.UserRecord;

import jalmevik.bloodpressureapp.bpmonitor.R;

import app.ads.core.AppUtils;
import app.knowledge.BloodPressureStage;
import app.knowledge.StatisticType;
import app.ui.listeners.RecordsHighlightHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The statistic cards of the history: one card a statistic type, with its label, the record it
 * computes from every reading, and that record's stage. A tap hands the position of the matching
 * reading to highlightCallback (RecordsHighlightHandler).
 */
public final class RecordsAdapter extends BaseQuickAdapter<StatisticType, BaseViewHolder> {
    public final Activity activity;
    public final List<UserRecord> userDataList;
    public final Function1<Integer, Unit> highlightCallback;

    public RecordsAdapter(Activity activity, List<UserRecord> userDataList, List<StatisticType> types,
                          Function1<Integer, Unit> highlightCallback) {
        super(R.layout.item_records, types);
        this.activity = activity;
        this.userDataList = userDataList;
        this.highlightCallback = highlightCallback;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticType item) {
        // The record is computed again on every bind from the list as it is at that moment, so
        // changes to userDataList appear only once the cards are bound again.
        UserRecord record = item.calculateRecord(userDataList);
        BloodPressureStage stage = AppUtils.getStage(record);
        helper.setText(R.id.tv_records_title, item.getLabel(activity));
        helper.setText(R.id.tv_records_systolic, String.valueOf(record.getSystolic()));
        helper.setText(R.id.tv_records_diastolic, String.valueOf(record.getDiastolic()));
        helper.setText(R.id.tv_records_pulse, String.valueOf(record.getPulse()));
        helper.setText(R.id.tv_records_stage, stage.getTitle());
        // The stage's colour resource is resolved through the activity each time a card binds.
        helper.getView(R.id.v_records_stage).setBackgroundColor(ContextCompat.getColor(activity, stage.getColorRes()));
        // The row layout's root must be a CardView, or this cast throws a ClassCastException.
        AppUtils.clickWithDebounce((CardView) helper.itemView, 0L, new RecordsHighlightHandler(this, item), 1);
    }
}
