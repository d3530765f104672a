/*
 * Maps the modified JSON key, which defaults to false when absent.
 */
package com.zalmevex.africa.selfcare.feature.notifications_inbox.dto

import com.google.gson.annotations.SerializedName

data class UpdateNotificationResponse(
    @SerializedName("modified") val modified: Boolean? = false
)
