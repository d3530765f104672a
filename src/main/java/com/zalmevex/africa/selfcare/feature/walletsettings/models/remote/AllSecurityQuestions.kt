/*
 * Holds a security-question settings response that Gson fills from JSON through the SerializedName
 * keys, and writes it into a Parcel so it can be passed between Android components. writeToParcel
 * emits the fields in declaration order and hands each question to SecurityQuestion.writeToParcel,
 * so question fields sit inline in this same parcel. The CREATOR field is what the Parcelable
 * contract uses to read it back.
 */
package com.zalmevex.africa.selfcare.feature.walletsettings.models.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.ParcelCreatorDispatcher
import com.google.gson.annotations.SerializedName

@Keep
data class AllSecurityQuestions(
    @SerializedName("securityQuestions") val securityQuestions: List<SecurityQuestion>? = null,
    @SerializedName("answerLength") val answerLength: Int? = null,
    @SerializedName("answerRegex") val answerRegex: String? = null,
    @SerializedName("isSecurityQuestionSet") val isSecurityQuestionSet: Boolean? = null,
    @SerializedName("userBarred") val userBarred: Boolean? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("showSecurityQuestionDialog") val showSecurityQuestionDialog: Boolean? = null,
    @SerializedName("noSecurityQuestionAlertTitle") val noSecurityQuestionAlertTitle: String? = null,
    @SerializedName("noSecurityQuestionAlertMessage") val noSecurityQuestionAlertMessage: String? = null
): Parcelable {

    override fun describeContents(): Int = 0

    // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (securityQuestions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The element count follows the presence flag so a reader knows how many inline
            // questions to consume; two questions write 1, 2, then both questions' fields.
            dest.writeInt(securityQuestions.size)
            for (question in securityQuestions) {
                question.writeToParcel(dest, flags)
            }
        }
        if (answerLength == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(answerLength)
        }
        // Strings need no extra flag because Parcel.writeString records null on its own.
        dest.writeString(answerRegex)
        if (isSecurityQuestionSet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans take two ints: true gives 1, 1, false gives 1, 0, and null gives a single
            // 0.
            dest.writeInt(if (isSecurityQuestionSet) 1 else 0)
        }
        if (userBarred == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (userBarred) 1 else 0)
        }
        dest.writeString(message)
        if (showSecurityQuestionDialog == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showSecurityQuestionDialog) 1 else 0)
        }
        dest.writeString(noSecurityQuestionAlertTitle)
        dest.writeString(noSecurityQuestionAlertMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AllSecurityQuestions> = ParcelCreatorDispatcher(29)
    }
}
