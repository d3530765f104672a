/*
 * A width and height pair, where ORIGINAL leaves both dimensions undefined.
 */
package app.size

import app.common.Dimension

data class Size2(
    val width: Dimension,
    val height: Dimension
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val ORIGINAL = Size2(UndefinedDimension, UndefinedDimension)
    }
}
