/*
 * Wraps the list of reminder groups; a missing "result" key leaves it null.
 */
package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class Data(
    @SerializedName("result") val result: List<Result>? = null

)
