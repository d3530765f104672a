/*
 * A label and value pair for a favourite's reference. Gson fills it from JSON through the
 * SerializedName keys, and it passes between Android components as a Parcelable.
 */
package com.zalmevex.africa.selfcare.feature.favouritestransactions.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FavouriteReferenceDto(
    @SerializedName("label")
    var label: String? = null,
    @SerializedName("value")
    var value: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<FavouriteReferenceDto> {
        override fun createFromParcel(parcel: Parcel): FavouriteReferenceDto {
            // Reads the two strings in the order writeToParcel writes them, and either may come
            // back null.
            return FavouriteReferenceDto(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FavouriteReferenceDto?> {
            return arrayOfNulls(size)
        }
    }
}
