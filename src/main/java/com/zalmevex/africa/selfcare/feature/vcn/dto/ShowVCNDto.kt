/*
 * Carries a virtual-card display response: Gson fills its fields from the serialized names, and
 * Parcelable lets it pass between Android components. writeToParcel and CREATOR must handle fields
 * in the same order (cardURL, status, message, then the two nullable flags), or reads shift and
 * decode wrong values.
 */
package com.zalmevex.africa.selfcare.feature.vcn.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShowVCNDto(
    @SerializedName("cardURL")
    var cardURL: String = "",
    @SerializedName("status")
    var status: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("isIncorrectPIN")
    val isIncorrectPIN: Boolean? = null,
    @SerializedName("isUserBlocked")
    val isUserBlocked:Boolean? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(cardURL)
        writeInt(if (status) 1 else 0)
        writeString(message)
        // Nullable booleans: a presence marker followed by the value
        isIncorrectPIN?.let { writeInt(1); writeInt(if (it) 1 else 0) }?: writeInt(0)
        // For example, isUserBlocked = false writes 1 then 0, while null writes a lone 0.
        isUserBlocked?.let { writeInt(1); writeInt(if (it) 1 else 0) }?: writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowVCNDto> = object : Parcelable.Creator<ShowVCNDto> {
            override fun createFromParcel(parcel: Parcel): ShowVCNDto {
                // Each 0 marker yields null without reading a second int, so the sequence 1, 1, 0
                // decodes to isIncorrectPIN = true and isUserBlocked = null.
                return ShowVCNDto(
                    cardURL = parcel.readString()!!,
                    status = parcel.readInt() != 0,
                    message = parcel.readString(),
                    isIncorrectPIN = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    isUserBlocked = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ShowVCNDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
