package app.support.outline.helper

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson

/** Small helpers for building a background request from a screen. */
object CommonHelpers {

    /**
     * Sets observer to its initial state (a request is starting) and returns a new, empty map for
     * the request's query params.
     */
    @JvmStatic
    fun <T> newMap(observer: MutableLiveData<T>, initial: T): HashMap<String, String> {
        observer.value = initial
        return HashMap()
    }

    /** Puts the density name value into params under key. */
    @JvmStatic
    fun putDensity(value: String, params: MutableMap<String, String>, key: String) {
        params[key] = value
    }

    /** The device's density bucket name, as sent with requests: ldpi, mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi. */
    @JvmStatic
    fun getDeviceDensityName(): String {
        val dpi = Resources.getSystem().displayMetrics.densityDpi
        return when {
            dpi <= DisplayMetrics.DENSITY_LOW -> "ldpi"
            dpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            dpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
            dpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            dpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            else -> "xxxhdpi"
        }
    }

    /** [json] read as a [type] (the app's stored JSON, such as the launch configuration). */
    @JvmStatic
    fun <T> fromJson(json: String, type: Class<T>): T = Gson().fromJson(json, type)

    /** The account at index of the card of a main-card response. */
    @JvmStatic
    fun accountAt(response: com.zalmevex.africa.selfcare.money.dto.maincard.MainCardResponse, index: Int): Any =
        response.card.account[index]

    /** A new builder that starts with text. */
    @JvmStatic
    fun startBuilder(text: String?): StringBuilder = StringBuilder().append(text)

    /** The same as [startBuilder]. */
    @JvmStatic
    fun newStringBuilder(text: String?): StringBuilder = startBuilder(text)

    /** Appends value, the closing quote and then next (the label of the following field). */
    @JvmStatic
    fun appendQuoted(builder: StringBuilder, value: String?, quote: Char, next: String): StringBuilder =
        builder.append(value).append(quote).append(next)
}
