/*
 * A Gson-mapped status and message response that implements Parcelable by hand. writeToParcel
 * writes status then message, and ParcelCreator reads them back in that same order, so the two
 * must change together.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmitReferralCodeResponse constructor(
    @SerializedName("status")
    val status: Boolean = false,
    @SerializedName("message")
    var message: String? = null

) : Parcelable {
    private class ParcelCreator : Parcelable.Creator<SubmitReferralCodeResponse> {
        override fun newArray(size: Int): Array<SubmitReferralCodeResponse?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): SubmitReferralCodeResponse {
            return SubmitReferralCodeResponse(
                status = parcel.readInt() != 0,
                message = parcel.readString()

            )
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int. createFromParcel treats any nonzero value as true, so 1
        // round-trips to true.
        parcel.writeInt(if (status == true) 1 else 0)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SubmitReferralCodeResponse> = ParcelCreator()
    }
}
