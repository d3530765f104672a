package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * response object for get expense category API call
 */
@Keep
data class GetExpenseCategoryResponseModel(
    @b_2("categories")
    val categories: List<CategoryDetail>? = null
)
