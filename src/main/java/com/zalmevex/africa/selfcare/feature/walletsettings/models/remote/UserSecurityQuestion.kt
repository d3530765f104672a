/*
 * Models a Gson-mapped response for the user's own security questions, reusing SecurityQuestion
 * for the list. Unlike AllSecurityQuestions it is not Parcelable, and it adds a status flag that
 * defaults to false when built in Kotlin without one.
 */
package com.zalmevex.africa.selfcare.feature.walletsettings.models.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserSecurityQuestion(
    @SerializedName("status") val status: Boolean = false,
    @SerializedName("isSecurityQuestionSet") val isSecurityQuestionSet: Boolean?=null,
    @SerializedName("message") val message: String?=null,
    @SerializedName("securityQuestions") val securityQuestions: List<SecurityQuestion>? = null,
    @SerializedName("userBarred") val userBarred: Boolean? = null,
    @SerializedName("answerLength") val answerLength: Int? = null,
    @SerializedName("answerRegex") val answerRegex: String? = null
)
