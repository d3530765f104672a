/*
 * Holds one loan vendor entry that Gson fills from the keys in its @SerializedName tags, and lets
 * it move between Android components as a Parcelable. writeToParcel writes the three strings and
 * then the optional flag, and CREATOR reads them back in that same order. The two sides must
 * therefore change together.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GsmLoanVendorModel(
    @SerializedName("iconUrl")
    var iconUrl: String = "",
    @SerializedName("vendorName")
    var vendorName: String = "",
    @SerializedName("vendorId")
    var vendorId: String = "",
    @SerializedName("showRequestLoan")
    var showRequestLoan: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl)
        parcel.writeString(vendorName)
        parcel.writeString(vendorId)
        // The nullable Boolean is stored as a marker int, plus a value int only when it is
        // present: null writes [0], true writes [1, 1] and false writes [1, 0].
        showRequestLoan.let { flag ->
            if (flag == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (flag) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GsmLoanVendorModel> {
            override fun createFromParcel(parcel: Parcel): GsmLoanVendorModel {
                // The arguments are positional, so the reads fill iconUrl, vendorName, vendorId
                // and then the flag, which matches the write order. Each !! throws if that string
                // slot was written as null.
                return GsmLoanVendorModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    // A zero marker means the flag was written as null
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
                )
            }

            override fun newArray(size: Int): Array<GsmLoanVendorModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
