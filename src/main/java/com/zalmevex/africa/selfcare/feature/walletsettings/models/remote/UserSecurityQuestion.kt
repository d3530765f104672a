package com.zalmevex.africa.selfcare.feature.walletsettings.models.remote

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class UserSecurityQuestion(
    @b_2("status") val status: Boolean = false,
    @b_2("isSecurityQuestionSet") val isSecurityQuestionSet: Boolean?=null,
    @b_2("message") val message: String?=null,
    @b_2("securityQuestions") val securityQuestions: List<SecurityQuestion>? = null,
    @b_2("userBarred") val userBarred: Boolean? = null,
    @b_2("answerLength") val answerLength: Int? = null,
    @b_2("answerRegex") val answerRegex: String? = null
)
