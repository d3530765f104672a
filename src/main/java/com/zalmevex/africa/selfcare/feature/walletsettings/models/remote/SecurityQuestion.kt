package com.zalmevex.africa.selfcare.feature.walletsettings.models.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import parcelcreators.SecurityQuestionCreator

@Keep
data class SecurityQuestion(
    @b_2("priority") val priority: Int? = null,
    @b_2("question") val question: String? = null,
    @b_2("questionId") val questionId: String? = null,
    @b_2("answer") var answer: String? = null
): Parcelable {

    override fun describeContents(): Int = 0

    // A nullable priority is prefixed with a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Fields are read back by position, so this order must match the reader.
        if (priority == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        dest.writeString(question)
        dest.writeString(questionId)
        // answer is a var, so the parceled value is whatever was last assigned.
        dest.writeString(answer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecurityQuestion> = SecurityQuestionCreator(0)
    }
}
