/*
 * Describes a user's wallet state as parsed by Gson, using nine nullable flags for visibility,
 * registration, PIN, account, barring, security question, PIN reset and flow type, plus a nested
 * WalletProfile.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

/**
 * isMPINSet is filled from either the pinSet or the isMPINSet key. walletProfile starts as an
 * empty WalletProfile, so it is non-null when its key is missing.
 */
data class Wallet(
    @SerializedName("showWallet")
    var showWallet: Boolean? = null,
    @SerializedName("isRegistered")
    var isRegistered: Boolean? = null,
    @SerializedName(
        value = "pinSet",
        alternate = ["isMPINSet"],
    )
    var isMPINSet: Boolean? = null,
    @SerializedName("isWalletAccountSet")
    var isWalletAccountSet: Boolean? = null,
    @SerializedName("userBarred")
    var userBarred: Boolean? = null,
    @SerializedName("isSecurityQuestionSet")
    var isSecurityQuestionSet: Boolean? = null,
    @SerializedName("isMPINreset")
    var isMPINReset: Boolean? = null,
    @SerializedName("isPinFlow")
    var isPinFlow: Boolean? = null,
    @SerializedName("isPasswordFlow")
    var isPasswordFlow: Boolean? = null,
    @SerializedName("walletProfile")
    var walletProfile: WalletProfile? = WalletProfile(),
)
