/*
 * Carries the account status flags read from JSON: registered, PIN set, barred and security
 * question set.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

/**
 * isMPINSet accepts either key, pinSet or isMPINSet. An absent flag stays null rather than false.
 */
data class AccountStatusResponse(
    @SerializedName("isRegistered") var isRegistered: Boolean? = null,
    @SerializedName(value = "pinSet", alternate = ["isMPINSet"]) var isMPINSet: Boolean? = null,
    @SerializedName("userBarred") var userBarred: Boolean? = null,
    @SerializedName("isSecurityQuestionSet") var isSecurityQuestionSet: Boolean? = null
)
