/*
 * Models a security question that Gson fills from JSON and that can be passed in Android parcels.
 * writeToParcel and Creator.createFromParcel must mirror each other, so any change to the fields
 * or their order must be made in both.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SecurityQuestion(
    @field:SerializedName("priority")
    val priority: Int? = null,
    @field:SerializedName("question")
    val question: String? = null,
    @field:SerializedName("questionId")
    val questionId: Int? = null,
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable int follows
        parcel.apply {
            // Priority 3 writes 1 then 3, while a null priority writes only 0.
            priority?.let { writeInt(1); writeInt(it)}?:run { writeInt(0) }
            writeString(question)
            questionId?.let { writeInt(1); writeInt(it)}?:run { writeInt(0) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SecurityQuestion> {
        override fun createFromParcel(parcel: Parcel): SecurityQuestion {
            // Reads in write order: flag, priority, question, flag, questionId. Any mismatch
            // shifts every later read.
            return SecurityQuestion(
                if (parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt()==0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SecurityQuestion?> {

            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<SecurityQuestion> = Creator()
    }

}
