package app.tasks

import android.app.Activity
import android.os.HandlerThread
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase

/**
 * The background half of a logout, posted on its own [thread]: wipes the signed-in user's local
 * tables (Room refuses to do this on the main thread), then ends the thread. [kind] is the
 * caller's task code (28 for logout).
 */
class LogoutRunnable(
    val kind: Int,
    private val activity: Activity,
    private val thread: HandlerThread,
) : Runnable {
    override fun run() {
        try {
            AppDatabase.getInstance(activity.applicationContext).clearAllTables()
        } finally {
            thread.quitSafely()
        }
    }
}
