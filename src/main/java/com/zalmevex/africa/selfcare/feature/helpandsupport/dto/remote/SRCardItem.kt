package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName as b_2
import com.zalmevex.africa.selfcare.utils.DateUtils

/**
 * Represents a single Service Request item.
 */
data class SRCardItem(
    @b_2("srNumber") val srNumber: String? = null,
    @b_2("createdOn") val createdOn: Long? = null,
    @b_2("status") val status: String? = null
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
