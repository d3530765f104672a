package qrcode

import com.google.zxing.ResultPoint

/** Marks a QR result as read from a mirrored symbol. */
class MirrorMetadata {
    val isMirrored: Boolean get() = true

    /** A mirrored read finds bottom-left and top-right swapped; this puts them back. */
    fun applyMirroredCorrection(points: Array<ResultPoint?>?) {
        if (points == null || points.size < 3) return
        val bottomLeft = points[0]
        points[0] = points[2]
        points[2] = bottomLeft
    }
}
