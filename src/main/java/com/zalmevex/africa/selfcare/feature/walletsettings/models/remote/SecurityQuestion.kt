/*
 * Describes one security question with its id, text, priority and a mutable answer, read from JSON
 * by Gson and written to a Parcel field by field. AllSecurityQuestions calls writeToParcel for
 * each list element, so the field order here also fixes the layout inside that parent parcel.
 */
package com.zalmevex.africa.selfcare.feature.walletsettings.models.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import parcelcreators.SecurityQuestionCreator

@Keep
data class SecurityQuestion(
    @SerializedName("priority") val priority: Int? = null,
    @SerializedName("question") val question: String? = null,
    @SerializedName("questionId") val questionId: String? = null,
    @SerializedName("answer") var answer: String? = null
): Parcelable {

    override fun describeContents(): Int = 0

    // A nullable priority is prefixed with a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        // The three strings go out in this order, and any reader must take them back in the same
        // order.
        dest.writeString(question)
        dest.writeString(questionId)
        dest.writeString(answer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityQuestion> = SecurityQuestionCreator(0)
    }
}
