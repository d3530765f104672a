package app.notify

/** Null-safe reads of boxed numbers: a missing value counts as zero. */
object DoubleUnboxer {

    @JvmStatic
    fun unbox(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun orZero(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun nullSafe(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun toInt(value: Int?): Int = value ?: 0
}

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L
