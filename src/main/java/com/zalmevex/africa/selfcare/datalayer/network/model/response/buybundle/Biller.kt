package com.zalmevex.africa.selfcare.datalayer.network.model.response.buybundle

import android.os.Parcel
import android.os.Parcelable

/**
 * One biller (network operator or paybill biller) from the billers list. It is also built locally
 * from deeplink payment data and passed between screens under "billerData".
 */
data class Biller(
    var code: String? = null,
    var title: String? = null,
    var iconUrl: String? = null,
    var categoryCode: String? = null,
    var operatorName: String? = null,
    var td: String? = null,
    var tenantId: String? = null,
    var routeId: String? = null,
    var partnerCode: String? = null,
    var deeplinkFlowType: String? = null,
    var partnerIcon: String? = null
) : Parcelable {

    // Reads the fields in the order writeToParcel writes them.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(iconUrl)
        dest.writeString(categoryCode)
        dest.writeString(operatorName)
        dest.writeString(td)
        dest.writeString(tenantId)
        dest.writeString(routeId)
        dest.writeString(partnerCode)
        dest.writeString(deeplinkFlowType)
        dest.writeString(partnerIcon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Biller> {
        override fun createFromParcel(parcel: Parcel): Biller = Biller(parcel)

        override fun newArray(size: Int): Array<Biller?> = arrayOfNulls(size)
    }
}
