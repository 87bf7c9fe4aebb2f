package app.tracker

import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment
import jalmevik.bloodpressureapp.bpmonitor.fragment.TrackerFragment
import org.jetbrains.anko.AnkoAsyncContext

class TrackerRefreshAction(@JvmField val tracker: TrackerFragment,@JvmField val refresh:Boolean,@JvmField val index:Int,@JvmField val force:Boolean) :(AnkoAsyncContext<TrackerFragment>)->Unit {
    /**
     * 刷新Records
     */
    override fun invoke(asyncContext: AnkoAsyncContext<TrackerFragment>) {
        // The records are read into a list of their own here, off the UI thread; the fragment
        // takes it on the UI thread, so a list that is shown, tapped or charted never changes.
        val rec = (tracker.requireParentFragment() as MainFragment).loadRecords(false)
        // The screen is updated on the UI thread right after the fragment has taken the new list.
        val updater = TrackerScreenUpdater(this)
        org.jetbrains.anko.AsyncKt.uiThread(asyncContext) { tracker.records = rec; updater.invoke(it) }
    }
}
