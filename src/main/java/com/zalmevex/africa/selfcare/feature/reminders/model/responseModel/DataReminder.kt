/*
 * Holds the boolean "status" flag nested in an edit-reminder reply.
 */
package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class DataReminder(

    @SerializedName("status") val status: Boolean

)
