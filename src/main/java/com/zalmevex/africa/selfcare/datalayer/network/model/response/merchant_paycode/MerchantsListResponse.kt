/*
 * Wraps the JSON merchants array as merchantsList, which stays null when the key is absent, and is
 * Parcelable.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantsListResponse(
    @SerializedName("merchants")
    var merchantsList: List<Merchant>? = null,
) : Parcelable
