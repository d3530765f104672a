/*
 * Reads key, value and unit strings from a JSON object into mutable fields.
 */
package com.zalmevex.africa.selfcare.feature.changepostpaidplan.model

import org.json.JSONObject

class PostPaidPlanBenefit(obj: JSONObject) {
    var key: String? = null
    var value: String? = null
    var unit: String? = null

    init {
        // optString gives "" for any missing key, so no field stays null.
        key = obj.optString(Keys.key)
        value = obj.optString(Keys.value)
        unit = obj.optString(Keys.unit)
    }

    interface Keys {
        companion object {
            var key = "key"
            var value = "value"
            var unit = "unit"
        }
    }
}
