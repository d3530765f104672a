package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unless given, valid starts false and branchCode "000"; most fields are var and can change after
 * construction.
 */
data class WalletOptions(

    @b_2("accountType")
    val accountType: String? = null,

    @b_2("valid")
    var valid: Boolean = false,

    @b_2("accountId")
    var accountId: String? = null,

    @b_2("userId")
    var userId: String? = null,

    @b_2("transactionType")
    var transactionType: String? = null,

    @b_2("branchCode")
    var branchCode: String? = "000",

    @b_2("name")
    var name: String? = null,
)
