/*
 * Tops the fetch-reminder reply: data leads to Result groups, then to their CategoryData entries;
 * absent keys stay null.
 */
package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FetchReminderModel(
    @SerializedName("data"         ) val data         : Data?         = null,
    @SerializedName("responseCode" ) val responseCode : String?       = null,
    @SerializedName("status"       ) val status       : String?       = null
)
