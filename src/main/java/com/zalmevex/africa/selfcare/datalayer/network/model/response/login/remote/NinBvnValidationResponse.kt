/*
 * Holds a login response body that Gson fills from JSON: tokens, customer, wallet and status
 * fields. Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys
 * absent from the JSON stay null or false.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

    @Keep
    data class NinBvnValidationResponse(

        val accessToken: String? = null,

        val applicationStatus: String? = null,

        val currencyList : List<String>? = null,

        val customerId : String? = null,

        val dowJonesComplains: Boolean? = false,

        val dynamicToken: String? = null,

        val isAkycFlow: Boolean? = false,

        val isAppPinSet : Boolean? = false,

        val isBvnNinValidated: Boolean? = false,

        val isNewUser: Boolean? = false,

        val message: String? = null,

        val msisdn : String? = null,

        val siNumber: String? = null,

        val status: Boolean? = false,

        val token: String? = null,

        val uid: String? = null,

        val validationSource: String? = null,

        val wallet: Wallet? = null,

        @SerializedName("title")
        val title: String? = null,

        @field:SerializedName("validationLimitReached")
        val validationLimitReached: Boolean? = false

    )
