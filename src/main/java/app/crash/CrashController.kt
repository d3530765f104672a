package app.crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator

/** Crash-report handling: the coordinator that sends stored reports, and events still to log. */
class CrashController(@JvmField val reportingCoordinator: SessionReportingCoordinator) {
    /** Analytics events of app exceptions waiting to be logged; they go with the next report. */
    @JvmField val pendingEvents = ArrayList<Runnable>()

    companion object {
        /** Logs the pending events; the task completes once they are all logged. */
        @JvmStatic
        fun logPendingEvents(controller: CrashController): Task<Void?> {
            val events = synchronized(controller.pendingEvents) {
                val copy = ArrayList(controller.pendingEvents)
                controller.pendingEvents.clear()
                copy
            }
            for (event in events) {
                event.run()
            }
            return Tasks.forResult(null)
        }
    }
}
