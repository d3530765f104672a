/*
 * Pairs a drawable with a flag for whether it was sampled; equality and hashing combine both, so
 * two results match only when both fields agree.
 */
package app.image.loader

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class DrawableResult(
    drawable: BitmapDrawable,
    val isSampled: Boolean,
) {
    val drawable: Drawable = drawable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DrawableResult && drawable == other.drawable && isSampled == other.isSampled
    }

    override fun hashCode(): Int = drawable.hashCode() * 31 + isSampled.hashCode()
}
