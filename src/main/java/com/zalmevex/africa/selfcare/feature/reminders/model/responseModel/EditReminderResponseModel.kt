package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * data and responseCode are required and non-null; only status has a default, false.
 */
@Keep
data class EditReminderResponseModel(
    @b_2("data"         ) val data         : DataReminder,
    @b_2("responseCode" ) val responseCode : String,
    @b_2("status"       ) val status       : Boolean? = false

)
