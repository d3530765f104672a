package app.notify

/** Null-safe reads of boxed booleans: a missing value counts as false. */
object BooleanUtils {

    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value == true

    @JvmStatic
    fun orFalse(value: Boolean?): Boolean = value == true

    @JvmStatic
    fun toBoolean(value: Boolean?): Boolean = value == true

    @JvmStatic
    fun isVisible(value: Boolean?): Boolean = value == true

    /** The boxed form of [value]. */
    @JvmStatic
    fun toValue(value: Boolean): Boolean? = value
}

fun Boolean?.orFalse(): Boolean = this == true

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.notTrue(): Boolean = this != true

fun Boolean?.toBooleanOrDefault(): Boolean = this == true
