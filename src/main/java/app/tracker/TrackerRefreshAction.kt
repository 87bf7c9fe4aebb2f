package app.tracker

import jalmevik.bloodpressureapp.bpmonitor.fragment.MainFragment
import jalmevik.bloodpressureapp.bpmonitor.fragment.TrackerFragment
import p.a.a.a as AnkoAsyncContext

class TrackerRefreshAction(@JvmField val tracker: TrackerFragment,@JvmField val refresh:Boolean,@JvmField val index:Int,@JvmField val force:Boolean) :(AnkoAsyncContext<TrackerFragment>)->Unit {
    /**
     * 刷新Records
     */
    override fun invoke(asyncContext: AnkoAsyncContext<TrackerFragment>) {
        // The shared list is cleared in place rather than replaced, so holders of the reference
        // see the reloaded records.
        val rec = tracker.records.apply { clear() }
        (tracker.requireParentFragment() as MainFragment).loadRecords(false).let {
            rec.addAll(it)
        }
        // The screen is updated on the UI thread only after the list has been refilled on the
        // background thread.
        p.a.a.b.b(asyncContext, TrackerScreenUpdater(this))
    }
}
