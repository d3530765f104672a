/*
 * Paints an Android Drawable and keeps two snapshot states in step with it: invalidationCount,
 * which is read while drawing, and size, which h() reports. Its own kind-0
 * DrawableCallbackDelegate bumps invalidationCount and refreshes size whenever the drawable
 * invalidates, so each invalidation leads to a new draw. d() attaches that callback and starts any
 * animation, and b() and a() undo it.
 */
package app.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.ParcelableSnapshotMutableState
import app.notify.SizeUtil
import D1.k_2
import P0.f_2
import Q0.o_2
import w0.v0_2
import kotlin.math.roundToInt

class DrawablePainter(
    val drawable: Drawable,
) : V0.b_2(), v0_2 {
    val invalidationCount: ParcelableSnapshotMutableState<Int> = w0.d_2.B(0)

    val size: ParcelableSnapshotMutableState<f_2> = w0.d_2.B(
        f_2(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                SizeUtil.sizeOf(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                // Unspecified size (both dimensions NaN)
                9205357640488583168L
            }
        )
    )

    /**
     * Created once on first use, so every d() call attaches the same delegate instance.
     */
    val callback by lazy { DrawableCallbackDelegate(this, 0) }

    init {
        // A drawable with a negative intrinsic dimension keeps its existing bounds until the first
        // draw sets them.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override fun h(): Long = size.value.a

    override fun S0.d_2.i() {
        val canvas = h0().o()
        // Read so that every invalidation triggers a redraw
        invalidationCount.value
        // Bounds follow g() on every draw, rounded to whole pixels, so 99.6 by 40.2 becomes 100 by
        // 40.
        drawable.setBounds(0, 0, f_2.d(g()).roundToInt(), f_2.b(g()).roundToInt())
        // c() and p() are paired in try/finally so p() still runs if draw throws.
        try {
            canvas.c()
            drawable.draw(Q0.d_2.a(canvas))
        } finally {
            canvas.p()
        }
    }

    override fun c(alpha: Float) {
        // An alpha of 0.5 gives 127.5, rounded to 128; out-of-range input such as 1.2 gives 306,
        // clamped to 255.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    }

    override fun e(colorFilter: o_2?) {
        drawable.colorFilter = colorFilter?.a
    }

    override fun f(layoutDirection: k_2) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> android.util.LayoutDirection.LTR
                1 -> android.util.LayoutDirection.RTL
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    override fun d() {
        drawable.callback = callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun b() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun a() {
        b()
    }
}
