/*
 * Turns a JSON array of plan objects into my_packs, one PlanDetail per element in array order; a
 * null array leaves my_packs null.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.model

import org.json.JSONArray

data class PacksDTO (
    var obj : JSONArray?
) {

    var my_packs : MutableList<PlanDetail>? = null
    var buy_packs : MutableList<PlanDetail>? = null

    init {

        obj?.let {
            my_packs = ArrayList()
            for (i in 0 until it.length()) {
                val arrayObj = it.getJSONObject(i)
                my_packs?.add(PlanDetail(arrayObj))
            }
        }
    }
}
