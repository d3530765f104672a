/*
 * Returns Size2.ORIGINAL whatever the request is. Because size never varies, any two instances
 * compare equal and share a hash code.
 */
package app.size

import app.component.ComponentHolder

/**
 * A [DimensionResolver] that always returns [size].
 */
class FixedSizeResolver : DimensionResolver {
    private val size: Size2 = Size2.ORIGINAL

    override fun resolve(request: ComponentHolder): Any? {
        return size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FixedSizeResolver && size == other.size
    }

    override fun hashCode(): Int = size.hashCode()
}
