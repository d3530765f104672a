/*
 * Builds a bundle from a JSON object by reading its name and turning each element of the usage
 * array into a UsageDetail; when that array is missing, usage stays null instead of becoming an
 * empty list.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.model

import org.json.JSONException
import org.json.JSONObject

class BundleDTO @Throws(JSONException::class) constructor(obj: JSONObject) {

    interface Keys {
        companion object {
            var name = "name"
            var usage = "usage"
        }
    }

    var name : String? = null
    var usage : MutableList<UsageDetail>? = null

    init {
        name = obj.optString(Keys.name)

        val usageObj = obj.optJSONArray(Keys.usage)
        usageObj?.let {
            usage = ArrayList()
            // getJSONObject throws JSONException when an element is not an object, and the
            // constructor's @Throws passes that on to the caller.
            for (i in 0 until usageObj.length()) {
                val usageDetail = usageObj.getJSONObject(i)
                usage?.add(UsageDetail(usageDetail))
            }
        }
    }
}
