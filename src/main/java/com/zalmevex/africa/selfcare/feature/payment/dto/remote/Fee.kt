/*
 * Describes the charges for one transaction type, read by Gson and passed between components as a
 * Parcelable.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only serviceCharge is nullable, and no field has a default, so each must be given to the
 * constructor.
 */
@Parcelize
data class Fee(
    @SerializedName("serviceCharge") val serviceCharge: Double?,
    @SerializedName("commissionAmount") val commissionAmount: Double,
    @SerializedName("governmentTaxAmount") val governmentTaxAmount: Double,
    @SerializedName("txnType") val txnType: String
) : Parcelable
