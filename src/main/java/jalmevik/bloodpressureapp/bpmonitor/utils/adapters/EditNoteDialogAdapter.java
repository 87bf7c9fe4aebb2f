/*
 * Shows note tags as chips in a dialog and styles each one by whether it is in selectedNotes, with
 * a separate look for the entry equal to the edit_add string. The constructor seeds selectedNotes
 * from a JSON array string and keeps only values that also appear in dataList. Each bind attaches
 * a NoteToggleClickListener built from the holder, this adapter and the item. selectedNotesJson
 * serializes the selection back into a JSON array, and save passes that JSON to the listener.
 */
package jalmevik.bloodpressureapp.bpmonitor.utils.adapters;

import android.app.Activity;
import android.graphics.Color;

import androidx.constraintlayout.widget.ConstraintLayout;

import jalmevik.bloodpressureapp.bpmonitor.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.listeners.NoteToggleClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 编辑笔记对话框的适配器类（扩展自 BaseQuickAdapter）
 * <p>
 * 功能：
 *     1. 用于在对话框中展示笔记标签
 *     2. 根据选中状态显示不同样式
 *     3. 提供 JSON 格式化接口，将当前选中的标签导出为字符串
 */
public final class EditNoteDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final Activity activity;
    public final Function1<Pair<Boolean, String>, Unit> listener;
    /**
     * The same list passed to super as the adapter data. The constructor's filter and the chip
     * rows both read it.
     */
    public final List<String> dataList;
    /**
     * Keeps insertion order, which is the order selectedNotesJson writes. Nothing removes
     * duplicates, so a value listed twice in selectedString is added twice.
     */
    public final List<String> selectedNotes;

    /**
     * 构造方法，用于初始化适配器数据及选中状态。
     *
     * @param activity 上下文界面
     * @param selectedString 以 JSON 字符串形式表示的已有笔记
     * @param dataList 数据列表（标签名）
     * @param listener 回调
     */
    public EditNoteDialogAdapter(
            Activity activity,
            String selectedString,
            List<String> dataList,
            Function1<? super Pair<Boolean, String>, Unit> listener
    ) {
        super(R.layout.item_chip, dataList); // 设置每个标签项的布局
        this.activity = activity;
        this.dataList = dataList;
        // Unchecked cast that narrows the wildcard so invoke can take a Pair<Boolean, String>.
        // Erasure means nothing is checked at runtime.
        this.listener = (Function1<Pair<Boolean, String>, Unit>) (Function1) listener;

        // 初始化已选中的标签集合
        this.selectedNotes = new ArrayList<>();
        setHasStableIds(true); // 设置稳定 ID

        // 解析 selectedString 中的已有标签，并添加到 selectedNotes 集合中
        try {
            // selectedString must be a JSON array string, or a JSONException is thrown. The catch
            // rethrows it unchanged through sneakyThrow.
            JSONArray arrays = new JSONArray(selectedString);
            for (int i = 0; i < arrays.length(); i++) {
                // toString turns any element into text, so [1] becomes "1". Example:
                // ["Rest","Old"] with dataList [Rest, Walk] leaves selectedNotes as [Rest].
                String selectedNotes = arrays.get(i).toString();
                if (this.dataList.contains(selectedNotes)) {
                    this.selectedNotes.add(selectedNotes);
                }
            }
        } catch (JSONException e) {
            // sneakyThrow throws before it returns. The throw keyword only tells the compiler that
            // the block ends here.
            throw sneakyThrow(e);
        }
    }

    /**
     * 返回当前已选中的标签（JSON 字符串格式）
     */
    public final String selectedNotesJson() {
        // A new array is built on each call, so the result always matches the current
        // selectedNotes. An empty selection gives "[]".
        JSONArray array = new JSONArray();
        for (String selectedNote : selectedNotes) {
            array.put(selectedNote);
        }
        String string = array.toString();
        Intrinsics.checkNotNullExpressionValue(string, "array.toString()");
        return string;
    }

    /**
     * Commits the current selection: the listener gets (false, selected notes JSON).
     */
    public final void save() {
        // The first element of the pair is always false on this path. The second is the selection
        // as JSON.
        listener.invoke(new Pair<>(false, selectedNotesJson()));
    }

    /**
     * 设置每个 item 的界面内容与样式。
     *
     * @param helper ViewHolder 辅助工具
     * @param item 当前项的标签名
     */
    @Override
    public void convert(BaseViewHolder helper, String item) {
        // A null item binds nothing.
        if (item != null) {
            // 设置标签名称文本
            helper.setText(R.id.ac_tv_note, item);

            // 获取根布局，设置点击事件监听
            ConstraintLayout clRoot = helper.getView(R.id.cl_item_root);
            // A new listener is built on each bind, so a recycled row always toggles the item it
            // now shows.
            clRoot.setOnClickListener(new NoteToggleClickListener(helper, this, item));

            // 判断当前项是否为“添加”项
            if (Intrinsics.areEqual(item, activity.getString(R.string.edit_add))) {
                // “添加”按钮样式：黑色背景，白色字体
                helper.setGone(R.id.ac_iv_icon, true);
                helper.setGone(R.id.s, true);
                // Each branch sets the background, text colour and both setGone calls. A recycled
                // row therefore never keeps the previous row's style.
                helper.setBackgroundRes(R.id.cl_item_root, R.drawable.bg_ripple_note_black);
                helper.setTextColor(R.id.ac_tv_note, Color.WHITE);
            } else {
                // 判断当前项是否已被选中
                if (selectedNotes.contains(item)) {
                    // 已选中样式：主题色背景，白色字体
                    helper.setGone(R.id.ac_iv_icon, false);
                    helper.setGone(R.id.s, false);
                    // Membership in selectedNotes picks the style, so a change in selection shows
                    // only after the row is bound again.
                    helper.setBackgroundRes(R.id.cl_item_root, R.drawable.bg_ripple_note_primary);
                    helper.setTextColor(R.id.ac_tv_note, Color.WHITE);
                } else {
                    // 未选中样式：默认背景，黑色字体
                    helper.setGone(R.id.ac_iv_icon, false);
                    helper.setGone(R.id.s, false);
                    helper.setBackgroundRes(R.id.cl_item_root, R.drawable.bg_ripple_note);
                    helper.setTextColor(R.id.ac_tv_note, Color.BLACK);
                }
            }
        }
    }

    // 原样抛出受检异常，无需在构造方法上声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception leaves unchanged without a throws
        // clause. The RuntimeException return type lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
