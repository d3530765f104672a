package com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle

import android.os.Parcel
import android.os.Parcelable

/**
 * One purchasable bundle (pack) of a biller. It is serialised with Gson to look its properties up
 * by a biller field's key, so its property names are the JSON keys.
 */
data class Bundle(
    var productCode: String? = null,
    var title: String? = null,
    var displayText: String? = null,
    var amount: String? = null,
    var currencySymbolAndAmountText: String? = null,
    var currency: String? = null,
    var refillId: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productCode)
        dest.writeString(title)
        dest.writeString(displayText)
        dest.writeString(amount)
        dest.writeString(currencySymbolAndAmountText)
        dest.writeString(currency)
        dest.writeString(refillId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Bundle> {
        override fun createFromParcel(parcel: Parcel): Bundle = Bundle(parcel)

        override fun newArray(size: Int): Array<Bundle?> = arrayOfNulls(size)
    }
}
