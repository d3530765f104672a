package com.zalmevex.africa.selfcare.feature.pridedex.dto.remote

import com.google.gson.annotations.SerializedName as b_2

import androidx.annotation.Keep

/**
 * closed is Boolean?, so a missing value stays distinct from false.
 */
@Keep
data class CloseSavingsAccountResponse(
    @b_2("closed")
    var closed: Boolean? = null,
    @b_2("message")
    var message: String? = null,
    @b_2("title")
    var title: String? = null
)
