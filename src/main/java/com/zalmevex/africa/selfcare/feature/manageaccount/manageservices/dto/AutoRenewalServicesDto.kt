/*
 * Holds one auto-renewing service entry as Gson decodes it from JSON, and carries it between
 * Android components through a Parcel. A Parcel has no field names, so the parcel constructor and
 * writeToParcel must read and write fields in exactly the same order. Nested benefits are written
 * by Benefits.writeToParcel and read back by Benefits.CREATOR inside this stream. Nullable lists
 * and Booleans get a presence int before their value, while strings rely on writeString and
 * readString to carry null themselves.
 */
package com.zalmevex.africa.selfcare.feature.manageaccount.manageservices.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoRenewalServicesDto(
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("benefits") val benefits: List<Benefits>? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("paymentMode") val paymentMode: String? = null,
    @field:SerializedName("subscriptionDate") val subscriptionDate: String? = null,
    @field:SerializedName("renewalDate") val renewalDate: String? = null,
    @field:SerializedName("amount") val amount: String? = null,
    @field:SerializedName("unit") val unit: String? = null,
    @field:SerializedName("provisioningMsisdn") val provisioningMsisdn: String? = null,
    @field:SerializedName("chargedMsisdn") val chargedMsisdn: String? = null,
    @field:SerializedName("isActive") val isActive: Boolean? = null,
    @field:SerializedName("productId") val productId: String? = null,
    @field:SerializedName("srcTransactionId") val srcTransactionId: String? = null,
    @field:SerializedName("groupId") val groupId: String? = null,
    @field:SerializedName("allowDelete") val allowDelete: Boolean? = null,
    @field:SerializedName("isDeleted") val isDeleted: Boolean? = false,
    @Transient var isExpanded: Boolean? = false

) : Parcelable {
    // Nullable values are stored as a 0 marker for null, or 1 followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Benefits.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Example: two benefits write 1, then 2, then each benefit's three strings; null writes
        // only 0, so the reader rebuilds null rather than an empty list.
        if (benefits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(benefits.size)
            for (benefit in benefits) {
                benefit.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(description)
        parcel.writeString(paymentMode)
        parcel.writeString(subscriptionDate)
        parcel.writeString(renewalDate)
        parcel.writeString(amount)
        parcel.writeString(unit)
        parcel.writeString(provisioningMsisdn)
        parcel.writeString(chargedMsisdn)
        // A present Boolean takes two ints, false as 1, 0 and true as 1, 1, which keeps null apart
        // from false when read back.
        if (isActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isActive) 1 else 0)
        }
        parcel.writeString(productId)
        parcel.writeString(srcTransactionId)
        parcel.writeString(groupId)
        if (allowDelete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowDelete) 1 else 0)
        }
        // isDeleted defaults to false but is still nullable, so null needs the same 0 marker as
        // the other Booleans.
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
        // Copied to a local because isExpanded is a var, and Kotlin will not smart-cast a mutable
        // property to a non-null Boolean.
        val expanded = isExpanded
        if (expanded == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (expanded) 1 else 0)
        }
    }

    /**
     * Returns 0 since no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses CREATOR to rebuild instances, and AutoRenewalServicesResponse calls it to read
     * each item of its list.
     */
    companion object CREATOR : Parcelable.Creator<AutoRenewalServicesDto> {
        override fun createFromParcel(parcel: Parcel): AutoRenewalServicesDto {
            return AutoRenewalServicesDto(parcel)
        }

        override fun newArray(size: Int): Array<AutoRenewalServicesDto?> {
            return arrayOfNulls(size)
        }
    }
}
