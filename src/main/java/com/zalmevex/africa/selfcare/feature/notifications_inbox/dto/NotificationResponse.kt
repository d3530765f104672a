/*
 * Maps the cursor and notifications JSON keys; an absent key leaves cursor null and the list
 * empty.
 */
package com.zalmevex.africa.selfcare.feature.notifications_inbox.dto

import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("cursor")
    val cursor: String? = null,
    @SerializedName("notifications")
    val notifications: List<NotificationDto> = emptyList()
)
