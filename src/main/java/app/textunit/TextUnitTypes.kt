/*
 * Compares two packed text-unit values by exact equality of their bits.
 */
package app.textunit

object TextUnitTypes {
    @JvmStatic
    fun isSame(a: Long, b: Long): Boolean = a == b
}
