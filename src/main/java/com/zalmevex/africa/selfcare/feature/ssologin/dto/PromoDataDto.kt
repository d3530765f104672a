/*
 * Gson fills these nullable fields from the JSON keys title, description, imageUrl and
 * htmlContent; any key missing from the JSON leaves its field null.
 */
package com.zalmevex.africa.selfcare.feature.ssologin.dto

import com.google.gson.annotations.SerializedName

data class PromoDataDto (
        @SerializedName("title")
        var title: String?= null,
        @SerializedName("description")
        var description : String? = null,
        @SerializedName("imageUrl")
        var imageUrl: String? = null,
        @SerializedName("htmlContent")
        var htmlContent : String? = null

)
