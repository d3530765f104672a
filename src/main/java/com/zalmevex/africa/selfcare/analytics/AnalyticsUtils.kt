/*
 * Sends named events with optional string parameters to Firebase Analytics, AppsFlyer, WebEngage
 * or all three, as chosen by an AnalyticsType key. logEvent is the single dispatch point: it
 * cleans the event name, gives Firebase a trimmed Bundle copy and gives the other two SDKs a map
 * built from the bundle. Both logEvents overloads first add an ISO country code read from
 * preferences and then call logEvent. getEventNameFromTitle builds event names from titles.
 */
package com.zalmevex.africa.selfcare.analytics

import android.os.Bundle
import com.zalmevex.africa.selfcare.App
import com.zalmevex.africa.selfcare.utils.AppLogger
import com.zalmevex.africa.selfcare.utils.IsoCountryUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.zalmevex.africa.selfcare.utils.StringUtils
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.webengage.sdk.android.WebEngage
import app.extensions.isNotEmpty

object AnalyticsUtils {

    /**
     * Every value is read with getString, so a key holding a non-String value maps to null instead
     * of being dropped.
     */
    private fun getEventMap(extras: Bundle?): Map<String, Any?>? {
        if (extras == null) {
            return null
        }
        val eventMap: MutableMap<String, Any?> = HashMap()
        for (key in extras.keySet()) {
            eventMap[key] = extras.getString(key)
        }
        return eventMap
    }

    @JvmStatic
    fun logEvent(
        eventName: String, bundle: Bundle? = null, type: String = AnalyticsType.ALL
    ) {
        // When either the type or the event name is rejected, the call returns before any SDK call
        // and before the debug logs.
        if (isNotEmpty(type).not() || isNotEmpty(eventName).not()) return
        when (type) {
            AnalyticsType.FIREBASE -> {
                FirebaseAnalytics.getInstance(App.appContext)
                    .logEvent(removeUnWantedChars(eventName), removeUnWantedCharsBundle(bundle))
            }
            AnalyticsType.APPS_FLYER -> {
                AppsFlyerLib.getInstance()
                    .logEvent(App.appContext, removeUnWantedChars(eventName), getEventMap(bundle))
            }
            AnalyticsType.WEB_ENGAGE -> {
                WebEngage.get().analytics().track(removeUnWantedChars(eventName), getEventMap(bundle))
            }
            // All three SDKs get the same cleaned name; each call cleans it again and gets the
            // same result.
            AnalyticsType.ALL -> {
                FirebaseAnalytics.getInstance(App.appContext)
                    .logEvent(removeUnWantedChars(eventName), removeUnWantedCharsBundle(bundle))
                AppsFlyerLib.getInstance().logEvent(App.appContext, removeUnWantedChars(eventName), getEventMap(bundle))
                WebEngage.get().analytics().track(removeUnWantedChars(eventName), getEventMap(bundle))
            }
            else -> {

            }
        }

        // This logs the raw name, not the cleaned name the SDKs received.
        AppLogger.debug("AnalyticsUtils", "Event Name  : $eventName")
        AppLogger.debug("AnalyticsUtils", "Event Bundle: $bundle")
        AppLogger.debug("AnalyticsUtils", "Event Type  : $type")

    }

    @JvmStatic
    fun logEvents(eventType: String, bundle: Bundle?, type: String) {
        // A non-empty bundle is used as is, so the caller's own bundle gets the country code put
        // into it.
        val params = if (bundle == null || bundle.isEmpty) {
            Bundle()
        } else bundle

        val countryCode = IsoCountryUtils.getISOCode(PrefUtils.getDefaultString("IsoCountryCode", ""))
        params.putString("iso_country_code", countryCode.isoCode2)
        logEvent(eventType, params, type)
    }

    /** Turns spaces into underscores, drops any other non-alphanumeric characters and caps the length at 40. */
    private fun removeUnWantedChars(eventName: String): String {
        var eventWithoutSpace = eventName
        if (eventName.contains(" ")) {
            eventWithoutSpace = eventName.replace(" ", "_")
        }
        // For example, "My Screen-1!" becomes "My_Screen-1!" and then "My_Screen1".
        var eventCleaned = Regex("[^a-zA-Z0-9_]").replace(eventWithoutSpace, "")
        if (eventCleaned.length > 40) {
            eventCleaned = eventCleaned.substring(0, 40)
        }
        return eventCleaned
    }

    /** Copies the non-empty string values of the bundle, each cut to at most 100 characters. */
    private fun removeUnWantedCharsBundle(bundle: Bundle?): Bundle {
        val newBundle = Bundle()

        if (bundle != null) {
            // If anything throws during the copy, the entries copied so far are kept and that
            // partial bundle is returned.
            try {
                for (key in bundle.keySet()) {

                    // getString returns null when the stored value is not a String.
                    var value = bundle.getString(key)

                    if (!StringUtils.isEmpty(value)) {
                        if (value!!.length > 100) {
                            value = value.substring(0, 100)
                        }

                        newBundle.putString(key, value)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return newBundle
    }

    fun getEventNameFromTitle(
        title: String?,
        prefix: String? = null,
        suffix: String? = null
    ): String {
       // For example, title "My Plans" with prefix "view_" and suffix "_tap" gives
       // "view_my_plans_tap", and a null title gives "". Only spaces are replaced here, and
       // logEvent strips any other characters later.
       return title?.lowercase()?.replace(" ", "_")?.let { name ->
            val withPrefix = prefix?.let { it + name } ?: name
            suffix?.let { withPrefix + it } ?: withPrefix
        } ?: ""
    }

    /**
     * This overload sends a bundle that holds only the country code.
     */
    @JvmStatic
    fun logEvents(eventType: String, type: String) {
        val params = Bundle().apply {
            putString(
                "iso_country_code", IsoCountryUtils.getISOCode(
                    PrefUtils.getDefaultString(
                        "IsoCountryCode", ""
                    )
                ).isoCode2
            )
        }
        logEvent(eventType, params, type)
    }
}
