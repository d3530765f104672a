package app.common

import android.graphics.Bitmap

object BitmapSizes {
    /** Bytes the bitmap's pixels take; a recycled bitmap counts as 0. */
    @JvmStatic
    fun allocationSize(bitmap: Bitmap): Int {
        if (bitmap.isRecycled) return 0
        return try {
            bitmap.allocationByteCount
        } catch (e: Exception) {
            bitmap.height * bitmap.rowBytes
        }
    }
}
