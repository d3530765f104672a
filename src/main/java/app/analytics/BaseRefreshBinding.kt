package app.analytics

import android.os.Looper
import app.base.ComponentBase

/** An analytics component whose work runs on the analytics worker thread once initialized. */
open class BaseRefreshBinding(owner: Any) : ComponentBase(owner) {
    @Volatile
    @JvmField
    var initialized = false

    fun checkOnWorkerThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Call expected from worker thread" }
    }

    fun checkInitialized() {
        check(initialized) { "Not initialized" }
    }
}
