package app.formatting

import com.zalmevex.africa.selfcare.utils.PrefUtils

/** Turns a picked or typed phone number into the local number the login screens expect. */
object MsisdnFormatter {

    /**
     * Keeps the digits only and, when there are more than the country's phone number length
     * ("phoneNumberLength", 10 when unset), only the last ones: "+234 801 234 5678" gives
     * "8012345678". Null gives null.
     */
    @JvmStatic
    fun sanitizePhoneNumber(number: String?): String? {
        if (number == null) return null
        val digits = number.filter { it.isDigit() }
        val length = PrefUtils.getAppString("phoneNumberLength", "10").toIntOrNull() ?: 10
        return if (digits.length > length) digits.takeLast(length) else digits
    }
}
