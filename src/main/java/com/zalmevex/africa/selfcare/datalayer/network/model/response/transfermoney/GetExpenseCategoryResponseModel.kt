package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

/**
 * response object for get expense category API call
 */
@Keep
data class GetExpenseCategoryResponseModel(
    @SerializedName("categories")
    val categories: List<CategoryDetail>? = null
)
