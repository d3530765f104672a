/*
 * Reads one usage entry from a JSON object into nullable string fields, looking each one up under
 * the key held by the matching Keys constant.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.model

import org.json.JSONObject

class UsageDetail(obj: JSONObject?) {
    var category: String? = null
    var benefit: String? = null
    var unit: String? = null
    var Used: String? = null
    var available: String? = null
    var svg_name: String? = null
    var availableUnit: String? = null
    var usedUnit: String? = null

    init {
        // With a null object every field stays null. Otherwise optString returns an empty string
        // for a missing key, so the fields are then never null.
        if (obj != null) {
            category = obj.optString(Keys.category)
            benefit = obj.optString(Keys.benefit)
            unit = obj.optString(Keys.unit)
            Used = obj.optString(Keys.Used)
            available = obj.optString(Keys.available)
            svg_name = obj.optString(Keys.svg_name)
            availableUnit = obj.optString(Keys.availableUnit)
            usedUnit = obj.optString(Keys.usedUnit)
        }
    }

    interface Keys {
        companion object {
            var category = "category"
            var benefit = "benefit"
            var unit = "unit"
            /**
             * The property is named Used, but its JSON key is lowercase "used".
             */
            var Used = "used"
            var available = "available"
            var svg_name = "svg_name"
            var availableUnit = "availableUnit"
            var usedUnit = "usedUnit"
        }
    }
}
