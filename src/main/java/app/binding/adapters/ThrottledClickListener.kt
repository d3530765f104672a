package app.binding.adapters

import android.os.SystemClock
import android.view.View

/** Passes a click on to [listener] only when [intervalMs] have passed since the last one it passed. */
class ThrottledClickListener(
    private val listener: View.OnClickListener,
    private val intervalMs: Long
) : View.OnClickListener {
    private var lastClickAt = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickAt != 0L && now - lastClickAt < intervalMs) return
        lastClickAt = now
        listener.onClick(view)
    }
}
