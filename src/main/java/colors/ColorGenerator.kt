package colors

import kotlin.math.abs

/**
 * Picks a stable colour for a key, as the TextDrawable library's ColorGenerator does: the key's
 * hash code selects one colour of a fixed palette, so the same title always gets the same colour.
 */
class ColorGenerator private constructor(private val colors: List<Int>) {

    fun getColor(key: Any?): Int = colors[abs(key.hashCode()) % colors.size]

    val randomColor: Int
        get() = colors.random()

    companion object {
        @JvmField
        val DEFAULT = create(
            listOf(
                0xfff16364.toInt(), 0xfff58559.toInt(), 0xfff9a43e.toInt(),
                0xffe4c62e.toInt(), 0xff67bf74.toInt(), 0xff59a2be.toInt(),
                0xff2093cd.toInt(), 0xffad62a7.toInt(), 0xff805781.toInt()
            )
        )

        @JvmStatic
        fun create(colorList: List<Int>): ColorGenerator = ColorGenerator(colorList)
    }
}
