package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * categoryId defaults to 0, while categoryData and categoryName default to null.
 */
@Keep
data class Result(
    @b_2("categoryData"   ) val categoryData   : List<CategoryData>? = null,
    @b_2("categoryId"     ) val categoryId     : Int?                = 0,
    @b_2("categoryName"   ) val categoryName   : String?             = null
)
