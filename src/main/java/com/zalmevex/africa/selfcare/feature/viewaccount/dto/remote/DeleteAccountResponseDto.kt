/*
 * Delete-account response; isDeleted is a nullable Boolean, so null differs from false.
 */
package com.zalmevex.africa.selfcare.feature.viewaccount.dto.remote

import com.google.gson.annotations.SerializedName

data class DeleteAccountResponseDto(
    @SerializedName("isDeleted")
    val isDeleted: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
)
