/*
 * Groups four Long timing settings read by Gson, made Parcelable so they can be passed between
 * components.
 */
package com.zalmevex.africa.selfcare.feature.payment.dto.remote

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is a mutable Long that defaults to 0 when the constructor does not set it.
 */
@Parcelize
data class  PGTimerConfig(
    @SerializedName("totalTime") var totalTime: Long = 0L,
    @SerializedName("initialPoolingDelay") var initialPoolingDelay: Long = 0L,
    @SerializedName("poolingIntervalTime") var poolingIntervalTime: Long = 0L,
    @SerializedName("cancelNavigationThreshold") var cancelNavigationThreshold: Long = 0L,
):Parcelable {}
