package com.zalmevex.africa.selfcare.feature.reminders.model.responseModel

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep

/**
 * result defaults to null, not an empty list, so callers must null-check.
 */
@Keep
data class Data(
    @b_2("result") val result: List<Result>? = null

)
