/*
 * Holds one call-to-action entry with title, position and unit strings taken from JSON, and
 * parcels it as three strings. The fields are written in declaration order, and createFromParcel
 * passes its three reads positionally to the constructor in that same order. Reordering either
 * side would silently swap values between fields.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GsmLoansCtas(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("position")
    var position: String = "",
    @SerializedName("unit")
    var unit: String = ""
) : Parcelable {

    /**
     * This order must stay title, position, unit so it lines up with the positional constructor
     * call at read time.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(position)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GsmLoansCtas> {
            override fun createFromParcel(parcel: Parcel): GsmLoansCtas {
                return GsmLoansCtas(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            // Returns an array of the requested size with every slot null, for Parcel to fill when
            // it reads typed arrays.
            override fun newArray(size: Int): Array<GsmLoansCtas?> {
                return arrayOfNulls(size)
            }
        }
    }
}
