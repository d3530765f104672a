/*
 * Reads a plan id from the plan_id key and turns each object in the plan_detail array into a
 * PlanDetail, in order. A null obj leaves both fields null, and a missing plan_detail array leaves
 * plan_details null while planId is still read.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.model

import org.json.JSONArray
import org.json.JSONObject

data class PostPaidMyPlanDTO(
    var obj: JSONObject?
) {

    var planId : String? =null
    var plan_details : MutableList<PlanDetail>? = null

    interface Keys {
        companion object {
            var planId = "plan_id"
            var plan_detail = "plan_detail"
        }
    }

    init {

        obj?.let {
            planId = it.optString(Keys.planId)

            val arrayObj = it.optJSONArray(Keys.plan_detail)
            arrayObj?.let { jsonArray: JSONArray ->
                plan_details = ArrayList()
                for (i in 0 until jsonArray.length()) {
                    val objData = jsonArray.getJSONObject(i)
                    plan_details?.add(PlanDetail(objData))
                }
            }
        }
    }
}
