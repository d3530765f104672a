/*
 * Parcelable polling settings parsed by Gson: an initial delay, a repeat interval and an optional
 * total time.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both delay fields default to 0 when absent, while totalTime is nullable and stays null without
 * its key.
 */
@Parcelize
data class PollingConfig(
    @SerializedName("initialPollingDelay")
    val initialPollingDelay: Long = 0,
    @SerializedName("pollingIntervalTime")
    val pollingIntervalTime: Long = 0,
    @SerializedName("totalTime")
    val totalTime: Long? = null
) : Parcelable
