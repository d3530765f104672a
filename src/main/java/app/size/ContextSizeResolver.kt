/*
 * Resolves a square size from the context's display metrics and ignores the request. Equality and
 * hash code follow the context, so resolvers built on the same context compare equal.
 */
package app.size

import android.content.Context
import app.component.ComponentHolder
import kotlin.math.max

internal class ContextSizeResolver(
    private val context: Context
) : DimensionResolver {

    override fun resolve(request: ComponentHolder): Any? {
        val dm = context.resources.displayMetrics
        // Both sides use the larger of the display's width and height.
        val dimension = PixelDimension(max(dm.widthPixels, dm.heightPixels))
        // For example, a 1080 by 2400 pixel display yields 2400 pixels for both width and height.
        return Size2(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ContextSizeResolver && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()
}
