package com.zalmevex.africa.selfcare.feature.notifications_inbox.dto

import com.google.gson.annotations.SerializedName as b_2
import com.zalmevex.africa.selfcare.utils.DateUtils

/**
 * Every property has a default, so the class can be built with no arguments; viewType,
 * receivedDate, showDots and selected carry no b_2 key.
 */
data class NotificationDto(
    @b_2("id") val id: String? = null,
    @b_2("createdAt") val createdAt: Long? = null,
    @b_2("extraData") val extraData: String? = null,
    @b_2("iconUrl") val iconUrl: String? = null,
    @b_2("imageUrl") val imageUrl: String? = null,
    @b_2("msisdn") val msisdn: String? = null,
    @b_2("read") var read: Boolean? = null,
    @b_2("subtitle") val subtitle: String? = null,
    @b_2("title") val title: String? = null,
    @b_2("updatedAt") val updatedAt: String? = null,
    @b_2("uri") val uri: String? = null,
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
