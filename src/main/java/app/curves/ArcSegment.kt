package app.curves

/**
 * One piece of an arc curve from (x1, y1) at time1 to (x2, y2) at time2. mode 1 and 2 bend the
 * quarter ellipse one way or the other, 3 alternates (resolved by the caller), and 4 and 5 are
 * straight lines.
 */
class ArcSegment(
    @JvmField val mode: Int,
    @JvmField val time1: Float,
    @JvmField val time2: Float,
    @JvmField val x1: Float,
    @JvmField val y1: Float,
    @JvmField val x2: Float,
    @JvmField val y2: Float
) {
    @JvmField val linear = mode >= 4 || x1 == x2 || y1 == y2

    /** Position at time t, between time1 and time2. */
    fun position(t: Float): FloatArray {
        val f = if (time2 == time1) 0f else (t - time1) / (time2 - time1)
        if (linear) return floatArrayOf(x1 + (x2 - x1) * f, y1 + (y2 - y1) * f)
        val angle = f * Math.PI / 2
        val s = Math.sin(angle).toFloat()
        val c = Math.cos(angle).toFloat()
        return if (mode == 2) {
            floatArrayOf(x1 + (x2 - x1) * (1 - c), y1 + (y2 - y1) * s)
        } else {
            floatArrayOf(x1 + (x2 - x1) * s, y1 + (y2 - y1) * (1 - c))
        }
    }
}
