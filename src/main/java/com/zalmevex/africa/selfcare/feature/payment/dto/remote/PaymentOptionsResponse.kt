/*
 * Holds the payment options response that Gson maps from JSON: wallet, account and gateway option
 * lists, a biller-API flag, a two-factor flag, a token and an optional super bonus.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor; with it, Gson leaves
 * status true, both flags false and the lists null (not empty) when their keys are missing.
 */
data class PaymentOptionsResponse(
    @SerializedName("status") var status: Boolean = true,
    @SerializedName("message") var message: String? = null,

    @SerializedName("wallets") var walletsOptionsList: List<WalletOptions>? = null,
    @SerializedName("accounts") var accountsOptionsList: List<AccountOptions>? = null,
    @SerializedName("pgs") var pgsOptionsList: List<PgsOptions>? = null,

    @SerializedName("useBillerApi") var useBillerApi: Boolean = false,
    @SerializedName("twoFA") var twoFA: Boolean = false,
    @SerializedName("token") var token: String? = null,

    @SerializedName("superBonus") var superBonus: SuperBonusMessage? = null
)
