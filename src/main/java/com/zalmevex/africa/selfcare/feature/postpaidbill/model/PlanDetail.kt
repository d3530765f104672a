/*
 * Holds one plan's fields, each read as a string from a JSON object under the key of the same name
 * in Keys; a null object leaves every field null.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.model

import org.json.JSONObject

/**
 * Because this is a data class, equals and hashCode use only the obj property, not the parsed
 * fields.
 */
data class PlanDetail (
    var obj : JSONObject?
) {

    /**
     * These are mutable companion vars, so reassigning a key changes what every later PlanDetail
     * reads.
     */
    interface Keys {
        companion object {
            var planId = "planId"
            var svg_name = "svg_name"
            var category = "category"
            var benefit = "benefit"
            var unit = "unit"
            var country = "country"
            var price = "price"
            var currency = "currency"
        }
    }

    var planId : String? = null
    var svg_name : String? = null
    var category : String? = null
    var benefit : String? = null
    var unit : String? = null
    var country : String? = null
    var price :String? = null
    var currency :String? = null

    init {

        obj?.let {

            planId = it.optString(Keys.planId)

            svg_name = it.optString(Keys.svg_name)

            category = it.optString(Keys.category)

            benefit = it.optString(Keys.benefit)

            unit = it.optString(Keys.unit)

            country = it.optString(Keys.country)

            price = it.optString(Keys.price)

            currency = it.optString(Keys.currency)
        }
    }
}
