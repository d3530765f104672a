/*
 * Holds the main account card payload that Gson fills from JSON, where each property is bound to
 * the JSON key named in its @SerializedName. Every property is nullable and defaults to null, so a
 * key missing from the response leaves that property null.
 */
package com.zalmevex.africa.selfcare.feature.home.dto.mainaccountcard

import com.google.gson.annotations.SerializedName

/**
 * Callers must handle null in each Boolean flag as separate from false. The "ctas" key fills
 * ctaList, the only var property, so it can be reassigned after parsing, while all other
 * properties stay fixed.
 */
data class AMMainAccountCard(
    @SerializedName("footer")
    val footer: Footer? = null,
    @SerializedName("header")
    val header: Header? = null,
    @SerializedName("isAlternateWordSet")
    val isAlternateWordSet: Boolean? = null,
    @SerializedName("isMPINSet")
    val isMPINSet: Boolean? = null,
    @SerializedName("isPinReset")
    val isPinReset: Boolean? = null,
    @SerializedName("isRegistered")
    val isRegistered: Boolean? = null,
    @SerializedName("isSecretWordSet")
    val isSecretWordSet: Boolean? = null,
    @SerializedName("isSecurityQuestionSet")
    val isSecurityQuestionSet: Boolean? = null,
    @SerializedName("isWalletAccountSet")
    val isWalletAccountSet: Boolean? = null,
    @SerializedName("lastPinValidatedTime")
    val lastPinValidatedTime: Long? = null,
    @SerializedName("lob")
    val lob: String? = null,
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("showPinPrompt")
    val showPinPrompt: Boolean? = null,
    @SerializedName("showToggle")
    val showToggle: Boolean? = null,
    @SerializedName("showWallet")
    val showWallet: Boolean? = null,
    @SerializedName("userBarred")
    val userBarred: Boolean? = null,
    @SerializedName("walletAccounts")
    val walletAccounts: List<WalletAccount>? = null,
    @SerializedName("walletProfile")
    val walletProfile: WalletProfile? = null,
    @SerializedName("ctas")
    var ctaList: List<Cta>? = null
)
