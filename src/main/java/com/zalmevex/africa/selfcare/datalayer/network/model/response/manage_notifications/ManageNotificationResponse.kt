/*
 * Top-level notification-settings response: status defaults to true, while message and categories
 * stay null when absent.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.manage_notifications

import com.google.gson.annotations.SerializedName

data class ManageNotificationResponse(
    @SerializedName("status")
    val status: Boolean? = true,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("categories")
    val categories: List<NotificationCategoriesResponse>? = null

)
