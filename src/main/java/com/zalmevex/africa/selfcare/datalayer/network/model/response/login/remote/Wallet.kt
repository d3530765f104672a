package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Mutable holder. isMPINSet is annotated with key pinSet and lists isMPINSet as an alternate.
 * walletProfile defaults to a new WalletProfile, and every flag defaults to null.
 */
data class Wallet(
    @b_2("showWallet")
    var showWallet: Boolean? = null,
    @b_2("isRegistered")
    var isRegistered: Boolean? = null,
    @b_2(
        value = "pinSet",
        alternate = ["isMPINSet"],
    )
    var isMPINSet: Boolean? = null,
    @b_2("isWalletAccountSet")
    var isWalletAccountSet: Boolean? = null,
    @b_2("userBarred")
    var userBarred: Boolean? = null,
    @b_2("isSecurityQuestionSet")
    var isSecurityQuestionSet: Boolean? = null,
    @b_2("isMPINreset")
    var isMPINReset: Boolean? = null,
    @b_2("isPinFlow")
    var isPinFlow: Boolean? = null,
    @b_2("isPasswordFlow")
    var isPasswordFlow: Boolean? = null,
    @b_2("walletProfile")
    var walletProfile: WalletProfile? = WalletProfile(),
)
