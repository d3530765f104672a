package app.handler

import android.os.Handler
import app.drawable.MainHandlerHolder

/**
 * The app's shared main-thread Handler. Views that post and later remove the same runnable
 * (auto-scrolling pager, refresh bar) must use this one instance, since removeCallbacks only
 * reaches messages posted through the same Handler.
 */
object HandlerProvider {
    @JvmField
    val handler: Handler = MainHandlerHolder.value
}
