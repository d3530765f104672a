package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Data class represent repayment type
 * @property title type title
 * @property position list index/position and type order
 * @property isSelected Flag represent selected recovery type from UI
 * @property id Type id
 * @property description Type description
 **/
data class GsmLoansRecoveryTypeDetail(
    var position: Int = 0,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    var isSelected: Boolean = false
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // position has no SerializedName, so it is not taken from JSON but still travels through
        // the parcel.
        parcel.writeInt(position)
        val typeId = id
        // Presence flag, followed by the id when present
        if (typeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeId)
        }
        parcel.writeString(title)
        parcel.writeString(description)
        // Boolean is stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if(isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GsmLoansRecoveryTypeDetail> {
            // Arguments are evaluated left to right, so each read matches the write order. A null
            // id takes one int (0), and id 5 takes two (1, 5).
            override fun createFromParcel(parcel: Parcel) =
                GsmLoansRecoveryTypeDetail(
                    parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            override fun newArray(size: Int) = arrayOfNulls<GsmLoansRecoveryTypeDetail>(size)
        }
    }
}
