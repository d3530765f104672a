package app.notify

import java.math.BigDecimal
import java.math.RoundingMode

/** Amounts as text with two decimals ("1234.5" -> "1234.50"), for display and for requests. */
object AmountFormatter {

    /**
     * A number, or text holding one, with two decimals and no grouping; null gives "0.00" and
     * text that is no number is returned as it is.
     */
    @JvmStatic
    fun format(amount: Any?): String {
        val value: BigDecimal = when (amount) {
            null -> BigDecimal.ZERO
            is BigDecimal -> amount
            is Number -> BigDecimal(amount.toString())
            else -> amount.toString().trim().replace(",", "").toBigDecimalOrNull() ?: return amount.toString()
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    /** A length or count that may be missing; missing counts as zero. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    @JvmStatic
    fun checkLength(value: Int?): Int = value ?: 0
}
