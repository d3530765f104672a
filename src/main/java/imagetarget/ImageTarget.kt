package imagetarget

import android.graphics.drawable.Drawable

/** Receives an image load's drawables: at the start (placeholder) and at the end (result). */
interface ImageTarget {
    fun onAnimationStart(drawable: Drawable?)

    fun onAnimationEnd(drawable: Drawable?)
}
