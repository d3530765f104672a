/*
 * Builds a plan from a JSON object, reading four string fields and an optional array of benefit
 * objects, each parsed by PostPaidPlanBenefit.
 */
package com.zalmevex.africa.selfcare.feature.changepostpaidplan.model

import org.json.JSONException
import org.json.JSONObject

class PostPaidPlan @Throws(JSONException::class) constructor(obj: JSONObject) {
    var planId: String? = null
    var currency: String? = null
    var planName: String? = null
    var amount: String? = null
    var benefits: MutableList<PostPaidPlanBenefit>? = null

    init {
        // optString gives "" for a missing key, so these fields are never null after init.
        planId = obj.optString(Keys.plan_id)
        currency = obj.optString(Keys.currency)
        planName = obj.optString(Keys.plan_name)
        amount = obj.optString(Keys.amount)
        val benefitsArr = obj.optJSONArray(Keys.benefits)
        // A missing "benefits" array leaves benefits null, while an empty array gives an empty
        // list.
        if (benefitsArr != null) {
            benefits = mutableListOf()
            for (i in 0 until benefitsArr.length()) {
                // Throws JSONException if an element is not an object, which is why the
                // constructor declares @Throws.
                val benefit = benefitsArr.getJSONObject(i)
                val pb = PostPaidPlanBenefit(benefit)
                benefits?.add(pb)
            }
        }
    }

    interface Keys {
        companion object {
            var plan_id = "plan_id"
            var currency = "currency"
            var plan_name = "plan_name"
            var amount = "amount"
            var benefits = "benefits"
        }
    }
}
