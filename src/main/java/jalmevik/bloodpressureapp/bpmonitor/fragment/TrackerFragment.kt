/*
 * Shows the tracker page: a summary of blood pressure records at the top, a chart and a history
 * list, reloaded in the background by TrackerRefreshAction. The parent posts
 * "main_refresh_tracker_page" results, and their "refresh_home" value picks either a reload or a
 * summary redraw. Requests to edit or to open history are stored as flags and carried out in
 * onResume. An edit started that way bumps a rating counter once its refresh result arrives.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.activity.EditRecordActivity
import jalmevik.bloodpressureapp.bpmonitor.activity.HistoryActivity
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseMainFragment
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.TrackerHistoryListAdapter
import jalmevik.bloodpressureapp.bpmonitor.views.chart.TrackerChartLayout
import com.zaldadex.database.local.UserRecord
import app.knowledge.BloodPressureStage
import app.knowledge.StatisticType
import app.ads.core.AppUtils
import app.rating.dialog.RatingDialog
import app.utils.view.ViewUtils
import app.tracker.TrackerRefreshAction
import app.tracker.chart.TrackerBarChartRender
import lib.core.config.AppSettings
import analytics.EventLogger

class TrackerFragment : MyBaseMainFragment() {

    /**
     * Only cleared here; when true, the next onResume opens history once.
     */
    @JvmField var historyRequested = false

    /**
     * When true, the next onResume launches the edit screen once and sets awaitingEditResult.
     */
    @JvmField var editRequested = false

    /**
     * True from an edit launched in onResume until the next refresh result with action 0, which
     * then updates the rating counter.
     */
    @JvmField var awaitingEditResult = false

    @JvmField var records = mutableListOf<UserRecord>()

    /**
     * AppSettings.statisticIndex is used as a position in StatisticType.values(), so it must lie
     * between 0 and the number of types minus one.
     */
    @JvmField var statisticType: StatisticType = AppSettings.statisticIndex.let { StatisticType.values()[it] }

    override fun isStatusBarLight(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.fragment_tracker
    }

    override fun getToolbarView(): View? {
        return view?.findViewById<TextView>(R.id.tv_title)
    }

    override fun initData() {
        super.initData()
        parentFragmentManager.setFragmentResultListener(
            "main_refresh_tracker_page",
            viewLifecycleOwner
        ) { _, bundle ->
            val refreshAction = bundle.getInt("refresh_home", -1)

            if (refreshAction == 1) {
                // refreshIndex is 0 while the page is visible and 1 while it is hidden.
                loadRecords(forceRefresh = true, refreshIndex = if (isVisible) 0 else 1)
            } else if (refreshAction == 0) {
                loadRecords(forceRefresh = true, refreshIndex = 2, needReLoad = true)

                if (awaitingEditResult) {
                    awaitingEditResult = false
                    // 0 becomes 1, 10 jumps to 100, and any other value adds one; every step
                    // except the one from 10 also resets RatingDialog.shown. For example, 9
                    // becomes 10, and the next edit turns 10 into 100.
                    if (AppSettings.rateCount == 10) {
                        AppSettings.rateCount = 100
                    } else if (AppSettings.rateCount == 0) {
                        AppSettings.rateCount = 1
                        RatingDialog.shown = false
                    } else {
                        AppSettings.rateCount++
                        RatingDialog.shown = false
                    }
                }
            } else if (refreshAction == -1) {
                statisticType = AppSettings.statisticIndex.let { StatisticType.values()[it] }
                updateTopSummary()
            }
        }
    }

    override fun initView() {
        loadRecords()
    }

    private fun loadRecords(
        forceRefresh: Boolean = false,
        refreshIndex: Int = 0,
        needReLoad: Boolean = false
    ) {
        // Runs TrackerRefreshAction off the main thread with this fragment and the three flags.
        org.jetbrains.anko.AsyncKt.doAsync(this, null, TrackerRefreshAction(this, forceRefresh, refreshIndex, needReLoad), 1)
    }

    fun updateTopSummary() {
        // With no records, the fixed sample numbers 127/84/82 and the normal stage icon are shown,
        // and the exchange icon is hidden.
        if (records.isEmpty()) {
            // No records yet: show sample values
            view?.findViewById<ImageView>(R.id.lv_top_exchange)?.visibility = View.GONE
            view?.findViewById<ImageView>(R.id.iv_top_round)
                ?.setImageDrawable(BloodPressureStage.STAGE_NORMAL.getDrawable(mActivity))
            view?.findViewById<TextView>(R.id.tv_top)
                ?.text = StatisticType.SAMPLE_DATA.getLabel(mActivity)
            view?.findViewById<AppCompatTextView>(R.id.tv_systolic_value)
                ?.text = 127.toString()
            view?.findViewById<AppCompatTextView>(R.id.tv_diastolic_value)
                ?.text = 84.toString()
            view?.findViewById<AppCompatTextView>(R.id.tv_pulse_value)
                ?.text = 82.toString()
        } else {
            // The chosen statistic reduces all records to one, and that record's stage picks the
            // round icon.
            val record = statisticType.calculateRecord(records)
            view?.findViewById<ImageView>(R.id.lv_top_exchange)?.visibility = View.VISIBLE
            view?.findViewById<ImageView>(R.id.iv_top_round)
                ?.setImageDrawable(AppUtils.getStage(record).getDrawable(mActivity))
            view?.findViewById<TextView>(R.id.tv_top)
                ?.text = statisticType.getLabel(mActivity)
            view?.findViewById<AppCompatTextView>(R.id.tv_systolic_value)
                ?.text = record.systolic.toString()
            view?.findViewById<AppCompatTextView>(R.id.tv_diastolic_value)
                ?.text = record.diastolic.toString()
            view?.findViewById<AppCompatTextView>(R.id.tv_pulse_value)
                ?.text = record.pulse.toString()
        }
    }

    fun openHistory() {
        val intent = Intent(mActivity, HistoryActivity::class.java)
        intent.putExtra("go_records", true)
        // Started from the activity with request code 111, so the activity receives the result.
        mActivity.startActivityForResult(intent, 111)
    }

    override fun onResume() {
        super.onResume()

        // An edit request is served before a history request, and both can run in the same resume.
        if (editRequested) {
            editRequested = false
            awaitingEditResult = true
            EditRecordActivity.launcher.launch(mActivity, null)
        }

        if (historyRequested) {
            historyRequested = false
            openHistory()
        }

        val trackerHistoryListAdapter =
            view?.findViewById<RecyclerView>(R.id.rv_bottom)?.adapter as TrackerHistoryListAdapter?
        if (trackerHistoryListAdapter != null) {
            // needRefresh is a flag on the adapter class, cleared before opening history so that
            // it fires once.
            if (TrackerHistoryListAdapter.needRefresh) {
                TrackerHistoryListAdapter.needRefresh = false
                HistoryActivity.Companion.start(HistoryActivity.Companion, trackerHistoryListAdapter.activity, false, 2)
            }

            // Only a pair whose first value is true launches the edit screen for its record; the
            // pair is then cleared, so the next resume skips it.
            trackerHistoryListAdapter.editData?.takeIf { it.first }?.let { pair ->
                val adapter = trackerHistoryListAdapter
                EditRecordActivity.launcher.launch(adapter.activity, pair.second)
                adapter.editData = null
            }
        }
    }

    override fun onSupportInvisible() {
        val tcl = view?.findViewById<TrackerChartLayout>(R.id.tcl)
        // While the page is hidden, the bar chart renderer's warmUpCount is set to 1 before the
        // base class handles the change.
        if (tcl != null) {
            (tcl.trackerChart.renderer as TrackerBarChartRender).warmUpCount =
                1
        }
        super.onSupportInvisible()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        ViewUtils.setStatusBarLight(false, mActivity)
        // Logged on every show, with a fixed detail string.
        EventLogger.logSelectContent(
            mActivity,
            "tracker_show",
            "默认翻译态:Y"
        )
    }
}
