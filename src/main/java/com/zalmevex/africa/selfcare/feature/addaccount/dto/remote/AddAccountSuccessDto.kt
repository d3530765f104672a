/*
 * Gson-mapped result with a status flag, a message and an optional list of AddAccountDetail
 * entries, and it can also be passed through a Parcel. writeToParcel and createFromParcel must
 * keep the same order: status as an int, then message, then a presence int, and, only when the
 * list is present, its size and each detail's key and value.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.dto.remote

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddAccountSuccessDto(
        @SerializedName("status") val status: Boolean = false,
        @SerializedName("message") val message: String? = null,
        @SerializedName("accountDetails") val accountDetails: MutableList<AddAccountDetail>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0; the read side treats any non-zero int as true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(message)
        val details = accountDetails
        if (details == null) {
            // A single 0 marks a null list, which is kept apart from an empty list; an empty list
            // writes 1 and then a size of 0.
            parcel.writeInt(0)
        } else {
            // presence flag, then size, then each entry
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (detail in details) {
                detail.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddAccountSuccessDto> {
        override fun createFromParcel(parcel: Parcel): AddAccountSuccessDto {
            val status = parcel.readInt() != 0
            val message = parcel.readString()
            val details: MutableList<AddAccountDetail>?
            if (parcel.readInt() == 0) {
                details = null
            } else {
                val size = parcel.readInt()
                // The list is sized to the written count, and each entry is read through
                // AddAccountDetail.CREATOR, which uses up two strings per entry.
                val list = ArrayList<AddAccountDetail>(size)
                for (i in 0 until size) {
                    list.add(AddAccountDetail.CREATOR.createFromParcel(parcel))
                }
                details = list
            }
            return AddAccountSuccessDto(status, message, details)
        }

        override fun newArray(size: Int): Array<AddAccountSuccessDto?> {
            return arrayOfNulls(size)
        }
    }
}
