package com.zalmevex.africa.selfcare.utils

import android.net.Uri
import android.os.Parcel
import android.util.Base64
import com.google.gson.Gson
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.Locale

/**
 * Small string helpers: emptiness checks, parsing with fallbacks, joining, random ids, input
 * checks, and the stored country configuration.
 */
object StringUtils {

    private const val ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    private val random = SecureRandom()
    private val NAME_PATTERN = Regex("^[\\p{L} .'-]+$")
    private val DIGITS_PATTERN = Regex("^\\+?[0-9]+$")

    // ---- stored configuration ----

    /** The country configuration saved at start-up under "ConfigCountryData", or null. */
    @JvmStatic
    fun getCountryConfig(): AppConfigCountryDataModel? {
        val json = PrefUtils.getDefaultString("ConfigCountryData", "")
        if (json.isNullOrEmpty()) return null
        return try {
            Gson().fromJson(json, AppConfigCountryDataModel::class.java)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun countryConfig(): AppConfigCountryDataModel? = getCountryConfig()

    @JvmStatic
    fun getAppConfig(): AppConfigCountryDataModel? = getCountryConfig()

    /** Dismisses the app-update dialog, if one is up. */
    @JvmStatic
    fun clearUpdateState() {
        ForceUpdateManager.dismissUpdateDialog()
    }

    // ---- emptiness ----

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value == null || value.length == 0

    @JvmStatic
    fun isNullOrEmpty(value: CharSequence?): Boolean = isEmpty(value)

    @JvmStatic
    fun isEmptyOrNull(value: CharSequence?): Boolean = isEmpty(value)

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = !isEmpty(value)

    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = !isEmpty(value)

    @JvmStatic
    fun hasValue(value: CharSequence?): Boolean = !isEmpty(value)

    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = value == null || value.isBlank()

    @JvmStatic
    fun isBlankString(value: CharSequence?): Boolean = isBlank(value)

    @JvmStatic
    fun isBlankOrNull(value: CharSequence?): Boolean = isBlank(value)

    /** A usable value: not null, not blank, and not the text "null". */
    @JvmStatic
    fun isValid(value: String?): Boolean = !value.isNullOrBlank() && !value.equals("null", ignoreCase = true)

    // ---- parsing ----

    /** "true" (any case) and "1" are true, "false" and "0" false; anything else gives [defaultValue]. */
    @JvmStatic
    @JvmOverloads
    fun parseBoolean(value: String?, defaultValue: Boolean = false): Boolean {
        val text = value?.trim() ?: return defaultValue
        return when {
            text.equals("true", ignoreCase = true) || text == "1" -> true
            text.equals("false", ignoreCase = true) || text == "0" -> false
            else -> defaultValue
        }
    }

    /** The number in [value], or 0 when there is none. */
    @JvmStatic
    fun parseInt(value: String?): Int = value?.trim()?.toIntOrNull() ?: 0

    @JvmStatic
    fun parseLong(value: String?): Long = value?.trim()?.toLongOrNull() ?: 0L

    /** Epoch milliseconds held as text; null when absent or not a number. */
    @JvmStatic
    fun toMillis(value: String?): Long? = value?.trim()?.toLongOrNull()

    /** URL-decodes [value]; null gives "" and text that cannot be decoded is returned as it is. */
    @JvmStatic
    fun decodeValue(value: String?): String {
        if (value == null) return ""
        return try {
            URLDecoder.decode(value, "UTF-8")
        } catch (e: IllegalArgumentException) {
            value
        }
    }

    /** A link received URL-encoded, made readable again. */
    @JvmStatic
    fun formatUrl(link: String?): String = decodeValue(link).trim()

    // ---- joining ----

    /** Joins the parts as string concatenation does (null is written as "null"). */
    @JvmStatic
    fun concat(vararg parts: Any?): String {
        val sb = StringBuilder()
        for (part in parts) sb.append(part)
        return sb.toString()
    }

    @JvmStatic
    fun join(vararg parts: Any?): String = concat(*parts)

    @JvmStatic
    fun getJoin(vararg parts: Any?): String = concat(*parts)

    /** The format arguments for a one-argument string resource. */
    @JvmStatic
    fun toFormatArgs(vararg values: Any?): Array<Any?> = arrayOf(*values)

    // ---- random ids ----

    /** A random alphanumeric string of [length] characters, e.g. for client transaction ids. */
    @JvmStatic
    fun generateRandomString(length: Int): String {
        val sb = StringBuilder(length)
        repeat(length) { sb.append(ALPHANUMERIC[random.nextInt(ALPHANUMERIC.length)]) }
        return sb.toString()
    }

    @JvmStatic
    fun randomString(length: Int): String = generateRandomString(length)

    @JvmStatic
    fun generateId(length: Int): String = generateRandomString(length)

    // ---- input checks ----

    /** A person's name: letters, spaces, dots, apostrophes and hyphens. */
    @JvmStatic
    fun isValidName(value: String?): Boolean = value != null && NAME_PATTERN.matches(value.trim())

    /** A phone number: digits only, optionally after a leading '+'. */
    @JvmStatic
    fun isValidNumber(value: String?): Boolean = value != null && DIGITS_PATTERN.matches(value.trim())

    /** An identity number (BVN, NIN): digits only. */
    @JvmStatic
    fun isValidInput(value: String?): Boolean = value != null && value.trim().let { it.isNotEmpty() && it.all(Char::isDigit) }

    /** True when every word already starts with a capital and goes on in lower case. */
    @JvmStatic
    fun isAlreadyFormatted(text: String?): Boolean {
        if (text.isNullOrEmpty()) return true
        return text.split(" ").filter { it.isNotEmpty() }.all { word ->
            !word[0].isLowerCase() && word.substring(1).none(Char::isUpperCase)
        }
    }

    // ---- other ----

    /** Writes a present nullable int: the [marker] that tells the reader a value follows, then it. */
    @JvmStatic
    fun writeIntValue(out: Parcel, marker: Int, value: Int?) {
        out.writeInt(marker)
        out.writeInt(value ?: 0)
    }

    /** The content behind [uri], Base64-encoded for upload. */
    @JvmStatic
    fun toPath(uri: Uri): String {
        val bytes = App.appContext.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /** The analytics instance name: lower case, "\$default_instance" when none is given. */
    @JvmStatic
    fun normalizeInstanceName(name: String?): String =
        if (name.isNullOrEmpty()) "\$default_instance" else name.lowercase(Locale.ROOT)
}
