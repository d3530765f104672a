/*
 * Models the edit-reminder reply, nesting DataReminder under "data". With no no-arg constructor,
 * Gson leaves absent keys null, even the non-null types and status despite its false default.
 */
package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class EditReminderResponseModel(
    @SerializedName("data"         ) val data         : DataReminder,
    @SerializedName("responseCode" ) val responseCode : String,
    @SerializedName("status"       ) val status       : Boolean? = false

)
