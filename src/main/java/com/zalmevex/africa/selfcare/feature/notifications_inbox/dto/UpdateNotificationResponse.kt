package com.zalmevex.africa.selfcare.feature.notifications_inbox.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * modified is nullable despite its false default, so readers must handle null.
 */
data class UpdateNotificationResponse(
    @b_2("modified") val modified: Boolean? = false
)
