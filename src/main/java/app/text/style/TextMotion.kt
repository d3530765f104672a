/*
 * A value pairing a linearity code with a subpixel-positioning flag. Equality and hashing use both
 * fields, so a separately built TextMotion(1, true) equals Animated.
 */
package app.text.style

class TextMotion(
    val linearity: Int,
    val subpixelPositioning: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (linearity != other.linearity) return false
        return subpixelPositioning == other.subpixelPositioning
    }

    override fun hashCode(): Int {
        return linearity.hashCode() * 31 + subpixelPositioning.hashCode()
    }

    /**
     * when compares with equals, so TextMotion(2, false) built anywhere prints as
     * TextMotion.Static; any other pair of values prints Invalid.
     */
    override fun toString(): String = when (this) {
        Static -> "TextMotion.Static"
        Animated -> "TextMotion.Animated"
        else -> "Invalid"
    }

    companion object {
        val Static = TextMotion(2, false)

        val Animated = TextMotion(1, true)
    }

}
