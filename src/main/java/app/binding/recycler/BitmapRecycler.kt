package app.binding.recycler

import android.graphics.Bitmap

/**
 * Frees the pixels of a bitmap captured from a view once its caller has shared or saved it. The
 * bitmap cannot be drawn or read afterwards.
 */
object BitmapRecycler {

    @JvmStatic
    fun recycle(bitmap: Bitmap) {
        bitmap.recycle()
    }
}
