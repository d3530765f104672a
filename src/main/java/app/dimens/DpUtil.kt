package app.dimens

import android.content.Context
import kotlin.math.roundToInt

/** Converts density-independent pixels to screen pixels. */
object DpUtil {
    /** [dp] times the screen density of [context], rounded to the nearest pixel. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()
}
