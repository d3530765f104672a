/*
 * Turns a call-to-action type string into BUTTON or SEARCH, and falls back to BUTTON where input
 * is empty or absent.
 */
package com.zalmevex.africa.selfcare.data.dto.view

import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

enum class CtaType {
    BUTTON,
    SEARCH;

    companion object {
        fun typeOf(identifier: String): CtaType {
            // Case-insensitive: "search" gives SEARCH. An unknown value such as "link" throws
            // IllegalArgumentException.
            return if (TextUtils.isEmpty(identifier)) BUTTON else CtaType.valueOf(identifier.uppercase(Locale.getDefault()))
        }
        @JvmStatic
        fun typeOf(jsonObject: JSONObject?): CtaType {
            if (jsonObject == null) {
                return BUTTON
            }
            try {
                return typeOf(jsonObject.getString(ActionButtonInfo.Key.ctaType))
            } catch (ignore: JSONException) {
            } catch (ignore: IllegalArgumentException) {
            }
            return BUTTON
        }
    }
}
