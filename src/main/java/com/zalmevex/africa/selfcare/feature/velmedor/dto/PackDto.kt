package com.zalmevex.africa.selfcare.feature.velmedor.dto

import android.os.Parcel
import android.os.Parcelable

/**
 * One pack offered in a bundle category. It travels between screens as a Parcelable, inside
 * PaymentData and under "packDTO".
 */
data class PackDto(
    var packId: String? = null,
    var packName: String? = null,
    var description: String? = null,
    var validity: String? = null,
    var price: String = "0",
    var currency: String = "",
    var categoryId: String? = null,
    var categoryName: String? = null,
    var displayType: Int = 0,
    var additionalDetails: String? = null,
    var segmentDetails: String? = null,
    var imageUrl: String? = null,
    var msisdn: String? = null,
    var isVelmeDor: Boolean = false,
    var showSubSections: Boolean = false,
    var isAutoRenewal: Boolean? = null,
    /** Refill id of a bundle pack from a biller lookup (not parcelled). */
    var refillId: String? = null,
    /** Offer id of a postpaid bundle pack, sent as its productCode (not parcelled). */
    var offerId: String? = null
) : Parcelable {

    // Reads the fields in the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        packId = parcel.readString(),
        packName = parcel.readString(),
        description = parcel.readString(),
        validity = parcel.readString(),
        price = parcel.readString() ?: "0",
        currency = parcel.readString() ?: "",
        categoryId = parcel.readString(),
        categoryName = parcel.readString(),
        displayType = parcel.readInt(),
        additionalDetails = parcel.readString(),
        segmentDetails = parcel.readString(),
        imageUrl = parcel.readString(),
        msisdn = parcel.readString(),
        isVelmeDor = parcel.readInt() == 1,
        showSubSections = parcel.readInt() == 1,
        isAutoRenewal = when (parcel.readInt()) {
            0 -> null
            1 -> false
            else -> true
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(packId)
        dest.writeString(packName)
        dest.writeString(description)
        dest.writeString(validity)
        dest.writeString(price)
        dest.writeString(currency)
        dest.writeString(categoryId)
        dest.writeString(categoryName)
        dest.writeInt(displayType)
        dest.writeString(additionalDetails)
        dest.writeString(segmentDetails)
        dest.writeString(imageUrl)
        dest.writeString(msisdn)
        dest.writeInt(if (isVelmeDor) 1 else 0)
        dest.writeInt(if (showSubSections) 1 else 0)
        // 0 keeps null apart from false.
        dest.writeInt(
            when (isAutoRenewal) {
                null -> 0
                false -> 1
                true -> 2
            }
        )
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PackDto> {
        override fun createFromParcel(parcel: Parcel): PackDto = PackDto(parcel)

        override fun newArray(size: Int): Array<PackDto?> = arrayOfNulls(size)
    }
}
