package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field defaults to null, so callers must handle any value being absent.
 */
data class WalletProfile(
    @field:b_2("firstName")
    var firstName: String? = null,
    @field:b_2("lastName")
    var lastName: String? = null,
    @field:b_2("msisdn")
    var msisdn: String? = null,
    @field:b_2("walletType")
    var walletType: String? = null,
    @field:b_2("emailID")
    var emailID: String? = null,
    @field:b_2("kycStatus")
    var kycStatus: String? = null
)
