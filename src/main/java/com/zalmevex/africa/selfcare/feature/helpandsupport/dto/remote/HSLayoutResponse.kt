/*
 * Gson model for a layout reply; layout defaults to an empty list.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName

data class HSLayoutResponse(
    @SerializedName("layout")
    val layout: List<QuestionView> = ArrayList()
)
