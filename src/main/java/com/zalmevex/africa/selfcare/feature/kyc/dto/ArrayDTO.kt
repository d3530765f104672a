/*
 * Holds display and configuration fields that Gson fills from the JSON keys named in
 * SerializedName, and moves them through an Android Parcel. writeToParcel writes every field in
 * one fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence. Because
 * of this, any field added, removed or reordered must be changed in both places. The nested
 * viewDetail and each additionalParams entry are written and read by their own parcel code.
 */
package com.zalmevex.africa.selfcare.feature.kyc.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ArrayDTO(
    @field:SerializedName("value") var value: String? = null,
    @field:SerializedName("key")
    val key: String? = null,
    @field:SerializedName("title") var title: String? = null,
    @field:SerializedName("maxAmount") val maxAmount: Int? = -1,
    @field:SerializedName("svgIcon") val svgIcon: String? = "",
    @field:SerializedName("svgIconDisabled") val svgIconDisabled: String? = "",
    @field:SerializedName("show") var show: Boolean = true,
    @field:SerializedName("viewDetail") var viewDetail: KycViewDetails? = null,
    @field:SerializedName("displayText") val displayText: String? = null,
    @field:SerializedName("titleLeft") val titleLeft: String? = null,
    @field:SerializedName("titleRight") val titleRight: String? = null,
    @field:SerializedName("amount") val amount: Int? = 0,
    @field:SerializedName("additionalParams") val additionalParams: List<KeyValuePair>? = null,
    @field:SerializedName("showForAM") val showForAM: Boolean = true,
    @field:SerializedName("showForResident") val showForResident: Boolean = true,
    @field:SerializedName("showForNonResident") val showForNonResident: Boolean = true,
    @field:SerializedName("isOthers") val isOthers: Boolean = false,
    @field:SerializedName("isFavourites") val isFavourites: Boolean = false,
    @field:SerializedName("isKYCUpdated") val isKYCUpdated: Boolean = false
) : Parcelable {

    // Nullable values are preceded by an int flag: 0 for null, 1 when the value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString records null by itself, so the String fields need no flag; only the
        // Int? fields, viewDetail and the list get one.
        parcel.writeString(value)
        parcel.writeString(key)
        parcel.writeString(title)
        val maxAmount = this.maxAmount
        if (maxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, maxAmount 500 writes 1 then 500, while null writes only 0.
            parcel.writeInt(maxAmount)
        }
        parcel.writeString(svgIcon)
        parcel.writeString(svgIconDisabled)
        // Booleans are stored as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (show) 1 else 0)
        // viewDetail is a var, so it is copied to a local for the null check to smart-cast.
        val viewDetail = this.viewDetail
        if (viewDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline with no type marker, so the reader must call
            // KycViewDetails.CREATOR at exactly this position.
            viewDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayText)
        parcel.writeString(titleLeft)
        parcel.writeString(titleRight)
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amount)
        }
        val additionalParams = this.additionalParams
        if (additionalParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes before the entries so the reader knows how many to read. Two pairs
            // write 1, 2, then both pairs' fields. An empty list writes 1, 0 and reads back as an
            // empty list, not null.
            parcel.writeInt(additionalParams.size)
            for (param in additionalParams) {
                param.writeToParcel(parcel, flags)
            }
        }
        // These six flags must stay in the same order that createFromParcel reads them.
        parcel.writeInt(if (showForAM) 1 else 0)
        parcel.writeInt(if (showForResident) 1 else 0)
        parcel.writeInt(if (showForNonResident) 1 else 0)
        parcel.writeInt(if (isOthers) 1 else 0)
        parcel.writeInt(if (isFavourites) 1 else 0)
        parcel.writeInt(if (isKYCUpdated) 1 else 0)
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArrayDTO> = object : Parcelable.Creator<ArrayDTO> {
            override fun createFromParcel(parcel: Parcel): ArrayDTO {
                // Each read must mirror the matching write; one missing or extra read shifts every
                // later field.
                val value = parcel.readString()
                val key = parcel.readString()
                val title = parcel.readString()
                // A null that was written comes back as null, not as the constructor default of
                // -1.
                val maxAmount = if (parcel.readInt() == 0) null else parcel.readInt()
                val svgIcon = parcel.readString()
                val svgIconDisabled = parcel.readString()
                val show = parcel.readInt() != 0
                val viewDetail = if (parcel.readInt() == 0) null else KycViewDetails.CREATOR.createFromParcel(parcel)
                val displayText = parcel.readString()
                val titleLeft = parcel.readString()
                val titleRight = parcel.readString()
                val amount = if (parcel.readInt() == 0) null else parcel.readInt()
                val additionalParams: ArrayList<KeyValuePair>?
                if (parcel.readInt() == 0) {
                    additionalParams = null
                } else {
                    val size = parcel.readInt()
                    // The list is pre-sized to the count that was written.
                    additionalParams = ArrayList(size)
                    for (i in 0 until size) {
                        // parcelableCreator returns KeyValuePair's Parcelable.Creator, which reads
                        // one entry per loop pass.
                        additionalParams.add(parcelableCreator<KeyValuePair>().createFromParcel(parcel))
                    }
                }
                val showForAM = parcel.readInt() != 0
                val showForResident = parcel.readInt() != 0
                val showForNonResident = parcel.readInt() != 0
                val isOthers = parcel.readInt() != 0
                val isFavourites = parcel.readInt() != 0
                val isKYCUpdated = parcel.readInt() != 0
                // The arguments are positional and must follow the constructor's declaration
                // order.
                return ArrayDTO(
                    value, key, title, maxAmount, svgIcon, svgIconDisabled, show, viewDetail, displayText,
                    titleLeft, titleRight, amount, additionalParams, showForAM, showForResident,
                    showForNonResident, isOthers, isFavourites, isKYCUpdated
                )
            }

            override fun newArray(size: Int): Array<ArrayDTO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
