/*
 * Gson-mapped usage tab with a total, its unit and tag entries, exposed through TabList as a
 * never-null list.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import com.google.gson.annotations.SerializedName

data class UsageList(
    @SerializedName("subTabId") val subTabId: String = "",
    @SerializedName("totalData") val totalData: Double = 0.0,
    @SerializedName("unit") val unit: String = "",
    @SerializedName("tagData") val tagData: List<UsageDto>? = null
) :TabList<UsageDto>{

    /**
     * Assignments are ignored; reads always reflect tagData.
     */
    override var tabList: List<UsageDto>
        get() = tagData ?: listOf()
        set(value) {

    }
}
