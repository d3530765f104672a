/*
 * One cash-withdrawal option as Gson parses it from JSON: a display title and colour, active and
 * inactive image URLs, a uri, a type, a disabled flag and validation patterns.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal

import com.google.gson.annotations.SerializedName

data class WithdrawCashOptions(
    @SerializedName("titleColor")
    var titleColor: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("inactiveImageUrl")
    var inactiveImageUrl: String? = null,

    @SerializedName("uri")
    var uri: String? = null,

    @SerializedName("disabled")
    var disabled: Boolean? = false,

    @SerializedName("nubanRegex")
    var nubanRegex: String? = null,

    @SerializedName("msisdnRegex")
    var msisdnRegex: String? = null,

    @SerializedName("cevaNubanRegex")
    var cevaNubanRegex: String? = null,

    @SerializedName("type")
    var type: String? = null
)
