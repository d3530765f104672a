package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * Unlike the edit response, status here is a String, and every field may be null.
 */
@Keep
data class FetchReminderModel(
    @b_2("data"         ) val data         : Data?         = null,
    @b_2("responseCode" ) val responseCode : String?       = null,
    @b_2("status"       ) val status       : String?       = null
)
