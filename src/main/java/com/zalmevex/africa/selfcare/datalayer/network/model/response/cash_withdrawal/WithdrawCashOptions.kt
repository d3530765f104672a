package com.zalmevex.africa.selfcare.datalayer.network.model.response.cash_withdrawal

import com.google.gson.annotations.SerializedName as b_2

/**
 * Although disabled defaults to false, it is nullable and can still be null; the regex fields are
 * plain strings, not compiled patterns.
 */
data class WithdrawCashOptions(
    @b_2("titleColor")
    var titleColor: String? = null,

    @b_2("title")
    var title: String? = null,

    @b_2("imageUrl")
    var imageUrl: String? = null,

    @b_2("inactiveImageUrl")
    var inactiveImageUrl: String? = null,

    @b_2("uri")
    var uri: String? = null,

    @b_2("disabled")
    var disabled: Boolean? = false,

    @b_2("nubanRegex")
    var nubanRegex: String? = null,

    @b_2("msisdnRegex")
    var msisdnRegex: String? = null,

    @b_2("cevaNubanRegex")
    var cevaNubanRegex: String? = null,

    @b_2("type")
    var type: String? = null
)
