package com.zalmevex.africa.selfcare.feature.notifications_inbox.dto

import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.utils.DateUtils

/**
 * Every property has a default, so the class can be built with no arguments; viewType,
 * receivedDate, showDots and selected carry no SerializedName key.
 */
data class NotificationDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("extraData") val extraData: String? = null,
    @SerializedName("iconUrl") val iconUrl: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("read") var read: Boolean? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("uri") val uri: String? = null,
    var viewType: String? = null,
    var receivedDate: String? = null,
    var showDots: Boolean = false,
    var selected: Boolean = false
) {
    // Formats createdAt with the given pattern; empty when there is no timestamp or formatting fails.
    fun getTransactionDate(format:String): String {
        // createdAt is passed through unchanged, so its unit must match what formatTimestamp
        // expects.
        return createdAt?.let { DateUtils.formatTimestamp(it,format) }.orEmpty()
    }
}
