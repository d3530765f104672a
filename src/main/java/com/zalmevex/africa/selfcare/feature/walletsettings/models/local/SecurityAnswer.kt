/*
 * A Parcelable record of a security question, its id and the given answer, with value equality
 * over all three fields. writeToParcel writes question, questionId and answer in that order, and
 * CREATOR reads them back in the same order, so the two must change together.
 */
package com.zalmevex.africa.selfcare.feature.walletsettings.models.local

import android.os.Parcel
import android.os.Parcelable

class SecurityAnswer(val question: String, val questionId: String, val answer: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SecurityAnswer) {
            return false
        }
        return question == other.question &&
                questionId == other.questionId &&
                answer == other.answer
    }

    override fun hashCode(): Int {
        var result = question.hashCode()
        // Combines the fields in the same order equals compares them, using the multiplier 31.
        result = 31 * result + questionId.hashCode()
        result = 31 * result + answer.hashCode()
        return result
    }

    override fun toString(): String {
        return "SecurityAnswer(question=$question, questionId=$questionId, answer=$answer)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(question)
        out.writeString(questionId)
        out.writeString(answer)
    }

    companion object CREATOR : Parcelable.Creator<SecurityAnswer> {
        override fun createFromParcel(parcel: Parcel): SecurityAnswer {
            // Each readString()!! throws if a null string was read.
            return SecurityAnswer(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SecurityAnswer?> {
            return arrayOfNulls(size)
        }
    }

}
