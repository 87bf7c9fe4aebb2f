package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.listeners.DeleteNoteClickListener;

import java.util.List;

/**
 * 编辑/新增 Note 的列表适配器（RecyclerView Adapter）
 * <p>
 * 作用：
 *     - 展示笔记（note）列表；
 *     - 为每个笔记绑定删除按钮的点击事件。
 */
public final class EditAddNotesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Kept for DeleteNoteClickListener and callers; the binding here does not read it.
     */
    public final Context context;           // 上下文
    /**
     * The same list instance the base adapter displays, so removing from it changes what the
     * adapter shows.
     */
    public final List<String> dataList;     // 列表数据（笔记内容的字符串集合）

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param dataList 初始的笔记数据列表
     */
    public EditAddNotesAdapter(Context context, List<String> dataList) {
        // Each note renders as a chip with a delete icon.
        super(R.layout.item_drag_chip, dataList); // 绑定 item 布局
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * 列表项绑定逻辑。
     * <p>
     * 对应每个 note item：
     *     - 填充文本内容；
     *     - 绑定删除按钮的点击事件。
     *
     * @param helper Item 的 ViewHolder 辅助对象
     * @param item   当前笔记文本内容（String）
     */
    @Override
    public void convert(BaseViewHolder helper, String item) {
        // Null notes produce an unbound row.
        if (item != null) {
            // 设置当前 note 的显示文本
            helper.setText(R.id.ac_tv_note, item);

            // 获取删除按钮控件并绑定点击逻辑
            AppCompatImageView icon = helper.getView(R.id.ac_iv_delete);
            // A new listener on each bind captures this row's holder and text, so a recycled view
            // never deletes the item it showed before.
            icon.setOnClickListener(new DeleteNoteClickListener(helper, this, item));
        }
    }
}
