package com.zalmevex.africa.selfcare.feature.notifications_inbox.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * notifications defaults to an empty list, while cursor stays null unless given.
 */
data class NotificationResponse(
    @b_2("cursor")
    val cursor: String? = null,
    @b_2("notifications")
    val notifications: List<NotificationDto> = emptyList()
)
