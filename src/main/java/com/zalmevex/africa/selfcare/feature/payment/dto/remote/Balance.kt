/*
 * Holds a currency, amount and account id, read by Gson and Parcelable so it can pass between
 * Android components.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Balance(
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("balance") val balance: Double? = 0.0,
    @SerializedName("accountId") val accountId: Long? = 0L
) : Parcelable
