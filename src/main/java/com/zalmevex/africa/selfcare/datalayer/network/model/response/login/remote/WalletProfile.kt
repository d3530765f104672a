/*
 * Gson fills these fields by JSON key, and any key missing from the payload leaves its field null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class WalletProfile(
    @field:SerializedName("firstName")
    var firstName: String? = null,
    @field:SerializedName("lastName")
    var lastName: String? = null,
    @field:SerializedName("msisdn")
    var msisdn: String? = null,
    @field:SerializedName("walletType")
    var walletType: String? = null,
    @field:SerializedName("emailID")
    var emailID: String? = null,
    @field:SerializedName("kycStatus")
    var kycStatus: String? = null
)
