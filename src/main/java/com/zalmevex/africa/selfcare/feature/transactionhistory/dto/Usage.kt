/*
 * Lists the kinds of usage a history entry can have, and UsageDto uses OTHER as its default.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import com.google.gson.annotations.SerializedName

enum class Usage {
    @SerializedName("VOICE") VOICE,
    @SerializedName("SMS") SMS,
    @SerializedName("DATA") DATA,
    OTHER,
}
