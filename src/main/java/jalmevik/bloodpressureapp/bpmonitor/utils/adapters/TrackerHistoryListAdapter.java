package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zaldadex.database.local.UserRecord;

import jalmevik.bloodpressureapp.bpmonitor.R;

import app.ads.core.AppUtils;
import app.knowledge.BloodPressureStage;
import app.ui.listeners.RecordItemClickHandler;
import app.ui.listeners.ShowHistoryLayoutHandler;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Pair;

/**
 * The readings list of the tracker tab (its latest three) and of the history (every reading): a
 * row shows time, readings, stage and notes, and a tap edits it. With hasMore a last row opens the
 * history.
 */
public final class TrackerHistoryListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Set when the history was asked for while the rating prompt showed; the tracker opens it on
     * resume.
     */
    public static boolean needRefresh;

    public final Activity activity;
    public final boolean hasMore;
    public final List<UserRecord> dataList;
    /**
     * (true, record) when an edit waits for the rating prompt to close.
     */
    public Pair<Boolean, UserRecord> editData;

    public TrackerHistoryListAdapter(Activity activity, boolean hasMore, List<UserRecord> dataList) {
        this.activity = activity;
        this.hasMore = hasMore;
        this.dataList = dataList;
    }

    @Override
    public int getItemCount() {
        // With hasMore, one row follows the readings to open the history.
        return dataList.size() + (hasMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is that extra row; every index below dataList.size() is a reading.
        return position < dataList.size() ? 0 : 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 0 ? R.layout.item_tracker_history : R.layout.item_tracker_history_more;
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The extra row shows no reading and only opens the history.
        if (position >= dataList.size()) {
            AppUtils.clickWithDebounce((ConstraintLayout) holder.itemView, 0L, new ShowHistoryLayoutHandler(activity), 1);
            return;
        }
        UserRecord record = dataList.get(position);
        holder.setText(R.id.tv_history_time, AppUtils.formatDate(new Date(record.getRecordTime()), "yyyy/MM/dd HH:mm"));
        holder.setText(R.id.tv_history_systolic, String.valueOf(record.getSystolic()));
        holder.setText(R.id.tv_history_diastolic, String.valueOf(record.getDiastolic()));
        holder.setText(R.id.tv_history_pulse, String.valueOf(record.getPulse()));
        BloodPressureStage stage = AppUtils.getStage(record);
        holder.setText(R.id.tv_history_stage, stage.getTitle());
        holder.getView(R.id.v_history_stage).setBackgroundColor(ContextCompat.getColor(activity, stage.getColorRes()));
        List<String> notes = new ArrayList<>();
        try {
            // getTemp1Text holds the notes as a JSON array of strings. Text that does not parse
            // throws and is caught below, leaving no notes.
            JSONArray array = new JSONArray(record.getTemp1Text());
            for (int i = 0; i < array.length(); i++) {
                notes.add(array.getString(i));
            }
        } catch (Exception e) {
            // no notes
        }
        // Notes are joined with commas, e.g. ["salt", "coffee"] gives "salt, coffee".
        holder.setText(R.id.tv_history_notes, String.join(", ", notes));
        // The notes line shows only when there is at least one note.
        holder.setGone(R.id.tv_history_notes, !notes.isEmpty());
        // Set on every bind, so a recycled row edits the record it now shows.
        AppUtils.clickWithDebounce(holder.itemView, 0L, new RecordItemClickHandler(this, record), 1);
    }
}
