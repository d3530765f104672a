/*
 * Routes Drawable.Callback events by a kind number fixed at construction. Kind 0 serves a
 * DrawablePainter: each invalidation bumps its invalidationCount state and recomputes its size
 * state from the drawable's intrinsic dimensions, and scheduling goes to the shared main-thread
 * Handler. Kind 1 forwards invalidation and scheduling to the target cast to d_2. Any other kind
 * passes scheduling to a target Drawable.Callback and drops invalidation.
 */
package app.drawable

import android.graphics.drawable.Drawable
import app.notify.SizeUtil
import Y2.d_2
import P0.f_2

/**
 * Drawable callback whose behaviour depends on [kind]: 0 drives a [DrawablePainter],
 * 1 forwards to a wrapping drawable, anything else forwards to another callback.
 */
class DrawableCallbackDelegate : Drawable.Callback {
    val kind: Int
    var target: Any? = null

    constructor() {
        // Kind 2 with a null target, so scheduling calls are ignored until target is assigned.
        kind = 2
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun discardDrawable(drawable: Drawable) {}

    override fun invalidateDrawable(drawable: Drawable) {
        when (kind) {
            0 -> {
                val painter = target as DrawablePainter
                painter.invalidationCount.value = painter.invalidationCount.value + 1
                val painterDrawable = painter.drawable
                // For a 48 by 24 drawable the size comes from SizeUtil.sizeOf(48, 24); a drawable
                // reporting -1 for either dimension gets the unspecified size instead.
                val size = if (painterDrawable.intrinsicWidth >= 0 && painterDrawable.intrinsicHeight >= 0) {
                    SizeUtil.sizeOf(painterDrawable.intrinsicWidth, painterDrawable.intrinsicHeight)
                } else {
                    // Unspecified size (both dimensions NaN)
                    9205357640488583168L
                }
                painter.size.value = f_2(size)
            }
            1 -> (target as d_2).invalidateSelf()
            else -> {}
        }
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, time: Long) {
        when (kind) {
            // Drawable.Callback times are in uptime milliseconds, the same clock
            // Handler.postAtTime expects.
            0 -> MainHandlerHolder.value.postAtTime(runnable, time)
            1 -> (target as d_2).scheduleSelf(runnable, time)
            else -> {
                // A null target makes scheduling and unscheduling a no-op.
                val callback = target as Drawable.Callback?
                if (callback != null) {
                    callback.scheduleDrawable(drawable, runnable, time)
                }
            }
        }
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        when (kind) {
            0 -> MainHandlerHolder.value.removeCallbacks(runnable)
            1 -> (target as d_2).unscheduleSelf(runnable)
            else -> {
                val callback = target as Drawable.Callback?
                if (callback != null) {
                    callback.unscheduleDrawable(drawable, runnable)
                }
            }
        }
    }
}
