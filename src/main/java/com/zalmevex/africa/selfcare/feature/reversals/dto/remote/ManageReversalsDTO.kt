/*
 * Wraps the reversal records read from the response's requestData key; the list is null when that
 * key is missing.
 */
package com.zalmevex.africa.selfcare.feature.reversals.dto.remote

import com.google.gson.annotations.SerializedName

data class ManageReversalsDTO(
    @SerializedName("requestData")
    val reversalList: List<ManageReversalDto>? = null
)
