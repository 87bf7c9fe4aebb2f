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
import health.pressure.app.data.extensions.hasItems
import health.pressure.app.data.extensions.setDebouncedClick
import health.pressure.app.data.extensions.useFirstTab
import health.pressure.app.data.ui.ViewUtils
import app.tracker.HomeRecordsLoader
import org.jetbrains.anko.doAsync
import shared.kit.base.locale.state.RtlUtils
import analytics.EventLogger

/**
 * Home tab shown inside MainFragment; several steps cast the parent fragment to MainFragment, so
 * hosting it elsewhere throws ClassCastException.
 */
class HomeFragment : MyBaseMainFragment() {
    val records = mutableListOf<UserRecord>()

    override fun getLayout(): Int {
        return R.layout.fragment_home
    }

    override fun getToolbarView(): View? {
        return view?.findViewById<ConstraintLayout>(R.id.cl_root)
    }

    override fun initData() {
        super.initData()
        // Listener is tied to the view lifecycle, so results sent after the view is destroyed are
        // not delivered here; each result reloads the home records.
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
            // The topic tab depends on layout direction: useFirstTab decides from RtlUtils.isRtl
            // which topic set the cards show.
            val allTopics = if (useFirstTab(RtlUtils.isRtl)) {
                KnowledgeTopic.getTopicsForTab(KnowledgeTab.TAB_1)
            } else {
                KnowledgeTopic.getTopicsForTab(KnowledgeTab.TAB_OTHER)
            }

            // Move the topics over one by one in random order
            val selectedTopics = mutableListOf<KnowledgeTopic>()
            // random() throws on an empty list, so this assumes the chosen tab has at least one
            // topic.
            var rand = allTopics.random()
            // Each pass removes the picked topic, so every topic lands in selectedTopics exactly
            // once, in shuffled order; allTopics is left empty afterwards.
            while (allTopics.hasItems()) {
                allTopics.remove(rand)
                selectedTopics.add(rand)
                if (allTopics.isEmpty()) {
                    break
                }
                rand = allTopics.random()
            }

            rvHomeKnow.adapter = KnowledgeCardAdapter(activity, selectedTopics, true)
        }

        // Index picks the action in HomeCardClickAction: 0 and 1 need the MainFragment as target,
        // 2 and 3 need this HomeFragment.
        view?.findViewById<ConstraintLayout>(R.id.cl_more)?.setDebouncedClick(
            action = HomeCardClickAction(
                0,
                fragment
            )
        )
        view?.findViewById<ConstraintLayout>(R.id.cl_all)?.setDebouncedClick(
            action = HomeCardClickAction(
                1,
                fragment
            )
        )
        view?.findViewById<ConstraintLayout>(R.id.cl_add)?.setDebouncedClick(
            action = HomeCardClickAction(
                2,
                this
            )
        )
        view?.findViewById<ConstraintLayout>(R.id.cl_add_now)?.setDebouncedClick(
            action = HomeCardClickAction(
                3,
                this
            )
        )
    }

    private fun loadRecords(mainFragment: MainFragment) {
        // Loading runs off the main thread; the loader receives both fragments to fill the views.
        doAsync(task = HomeRecordsLoader(this, mainFragment))
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        ViewUtils.updateStatusBar(true, mActivity)
        EventLogger.logSelectContent(mActivity, "home_show", "")
    }
}
