package app.phone

import com.zalmevex.africa.selfcare.utils.AlertIdUtils
import com.zalmevex.africa.selfcare.utils.StringUtils

/** Checks and formats phone numbers picked from the contacts. */
object DpUtil {
    /**
     * True when [number], without spaces, dashes and brackets, is digits with an optional leading
     * "+", e.g. "+234 803-123-4567" or "08031234567".
     */
    @JvmStatic
    fun isValidNumber(number: String?): Boolean =
        number != null && StringUtils.isValidNumber(number.replace(Regex("[\\s()-]"), ""))

    /** The national number of [number]: no "+", "00", country code or leading 0 (see AlertIdUtils). */
    @JvmStatic
    fun formatNumber(number: String?): String =
        AlertIdUtils.normalizeNumber(number?.replace(Regex("[\\s()]"), ""))
}
