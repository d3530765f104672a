package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName
import com.zalmevex.africa.selfcare.utils.DateUtils

/**
 * Represents a single Service Request item.
 */
data class SRCardItem(
    @SerializedName("srNumber") val srNumber: String? = null,
    @SerializedName("createdOn") val createdOn: Long? = null,
    @SerializedName("status") val status: String? = null
) {
    /**
     * Helper function to format the creation time with the given format
     */
    fun getFormattedTime(format: String): String {
        // A missing createdOn is passed as 0L, which formats as an empty string instead of failing.
        return DateUtils.formatTimestamp(createdOn ?: 0L, format)
    }

    /**
     * Helper function to check if ticket is currently open
     */
    fun isOpen(): Boolean {
        // Case-insensitive; a null status is treated as not open.
        return status?.equals("open", ignoreCase = true) == true
    }
}
