/*
 * Builds the home page: it loads records in the background, fills a knowledge card list with one
 * tab's topics in random order, and wires four cards to HomeCardClickAction. Indexes 0 and 1 are
 * bound to the parent, and 2 and 3 to this fragment, so the parent must be a MainFragment. A
 * "main_refresh_home_page" result from the parent's fragment manager reloads the records.
 */
package jalmevik.bloodpressureapp.bpmonitor.fragment

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import jalmevik.bloodpressureapp.bpmonitor.R
import jalmevik.bloodpressureapp.bpmonitor.base.MyBaseMainFragment
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.KnowledgeCardAdapter
import com.zaldadex.database.local.UserRecord
import app.knowledge.KnowledgeTab
import app.knowledge.KnowledgeTopic
import app.ads.core.AppUtils
import app.utils.view.ViewUtils
import app.tracker.HomeRecordsLoader
import app.locale.RtlUtils
import analytics.EventLogger

class HomeFragment : MyBaseMainFragment() {
    /**
     * Public so that HomeRecordsLoader, which receives this fragment, can reach it; this class
     * itself never reads it.
     */
    @JvmField val records = mutableListOf<UserRecord>()

    override fun getLayout(): Int {
        return R.layout.fragment_home
    }

    override fun getToolbarView(): View? {
        return view?.findViewById<ConstraintLayout>(R.id.cl_root)
    }

    override fun initData() {
        super.initData()
        // The listener is bound to viewLifecycleOwner, so it stops with the view; the bundle is
        // not read.
        parentFragmentManager.setFragmentResultListener(
            "main_refresh_home_page",
            viewLifecycleOwner
        ) { _, bundle ->
            // 刷新首页
            loadRecords(requireParentFragment() as MainFragment)
        }
    }

    override fun initView() {
        super.initView()
        val fragment = requireParentFragment() as MainFragment
        loadRecords(fragment)
        val rvHomeKnow = view?.findViewById<RecyclerView>(R.id.rv_home_knowledge)
        if (rvHomeKnow != null) {
            val activity = mActivity
            // The topic tab depends on the language: isLocaleSupported decides from RtlUtils
            // which topic set the cards show.
            val allTopics = if (AppUtils.isLocaleSupported(RtlUtils.INSTANCE)) {
                KnowledgeTopic.companion.getTopicsForTab(KnowledgeTab.TAB_1)
            } else {
                KnowledgeTopic.companion.getTopicsForTab(KnowledgeTab.TAB_OTHER)
            }

            // Move the topics over one by one in random order
            val selectedTopics = mutableListOf<KnowledgeTopic>()
            // random() throws on an empty list, so the tab must have topics, and the list must be
            // mutable for remove. Example: [A, B, C] may give B, then C, then A, which leaves
            // allTopics empty and selectedTopics holding all three.
            var rand = allTopics.random()
            while (allTopics.isNotEmpty()) {
                allTopics.remove(rand)
                selectedTopics.add(rand)
                if (allTopics.isEmpty()) {
                    break
                }
                rand = allTopics.random()
            }

            rvHomeKnow.adapter = KnowledgeCardAdapter(activity, selectedTopics, true)
        }

        view?.findViewById<ConstraintLayout>(R.id.cl_more)?.let { AppUtils.clickWithDebounce(it, 0L,
            HomeCardClickAction(
                0,
                fragment
            ), 1) }
        view?.findViewById<ConstraintLayout>(R.id.cl_all)?.let { AppUtils.clickWithDebounce(it, 0L,
            HomeCardClickAction(
                1,
                fragment
            ), 1) }
        view?.findViewById<ConstraintLayout>(R.id.cl_add)?.let { AppUtils.clickWithDebounce(it, 0L,
            HomeCardClickAction(
                2,
                this
            ), 1) }
        view?.findViewById<ConstraintLayout>(R.id.cl_add_now)?.let { AppUtils.clickWithDebounce(it, 0L,
            HomeCardClickAction(
                3,
                this
            ), 1) }
    }

    private fun loadRecords(mainFragment: MainFragment) {
        // Anko doAsync runs HomeRecordsLoader on a background thread, passing it this fragment and
        // the parent.
        org.jetbrains.anko.AsyncKt.doAsync(this, null, HomeRecordsLoader(this, mainFragment), 1)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        ViewUtils.setStatusBarLight(true, mActivity)
        // Logged every time the page becomes visible, not once per creation.
        EventLogger.logSelectContent(mActivity, "home_show", "")
    }
}
