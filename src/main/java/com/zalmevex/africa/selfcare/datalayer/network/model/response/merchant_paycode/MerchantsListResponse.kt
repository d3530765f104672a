package com.zalmevex.africa.selfcare.datalayer.network.model.response.merchant_paycode

import com.google.gson.annotations.SerializedName as b_2
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * merchantsList defaults to null, so callers must handle null apart from an empty list.
 */
@Parcelize
data class MerchantsListResponse(
    @b_2("merchants")
    var merchantsList: List<Merchant>? = null,
) : Parcelable
