/*
 * Holds one category group in a fetch reply, listing its CategoryData entries; a missing
 * categoryId reads 0, other missing keys null.
 */
package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Result(
    @SerializedName("categoryData"   ) val categoryData   : List<CategoryData>? = null,
    @SerializedName("categoryId"     ) val categoryId     : Int?                = 0,
    @SerializedName("categoryName"   ) val categoryName   : String?             = null
)
