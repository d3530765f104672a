package app.textunit

/** Reads a packed text unit: the type sits in bits 32-39, the float value in the low 32 bits. */
object TextUnitBits {
    @JvmStatic
    fun rawType(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
