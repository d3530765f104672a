/*
 * Holds the details of a biller payment for a shared reminder and passes them between Android
 * components as a Parcelable. The secondary constructor reads values in exactly the order
 * writeToParcel writes them, and the CREATOR companion sends every Parcel read through that
 * constructor. Adding, removing or reordering a property means changing both sides together;
 * otherwise every later value is read from the wrong position.
 */
package com.zalmevex.africa.selfcare.feature.reminders.repository

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.AdditionalData
import com.zalmevex.africa.selfcare.feature.favourites.dto.remote.HierarchyField

/**
 * Most properties are var, so callers can fill them in after construction, while imageUrl,
 * categoryName and billerAccountType are fixed once built.
 */
data class SharedReminderDetailModel(
    val imageUrl: String? = null,
    val categoryName: String? = null,
    var subCategoryName: String? = null,
    var billerCode: String? = null,
    var payBillRefCode : String? = null,
    var referenceCode: String? = null,
    var productCode: String? = null,
    var totalAmount: Double? = 0.0,
    var amount: String? = null,
    var msisdn: String? = null,
    var additionalData: AdditionalData? = null,
    var favId : Long? = 0L,
    var fields : List<HierarchyField>? = null,
    var accountName:String? = "",
    var accountType:String? = "",
    val billerAccountType:String? = "",
    var outstandingBalance: Double = 0.0,
    var minimumVendingAmount: Double = 0.0,
    var address:String? = "",
    var feederName:String? = "",
    var tariff:String? = "",
    var meterNumber:String? = "",
): Parcelable {
    /**
     * For totalAmount, additionalData, favId and fields, a leading int decides the result: a 0
     * consumes only that int and gives null, and any other value means the real value follows.
     */
    constructor(parcel: Parcel) : this(
        imageUrl  = parcel.readString(),
        categoryName  = parcel.readString(),
        subCategoryName  = parcel.readString(),
        billerCode  = parcel.readString(),
        payBillRefCode  = parcel.readString(),
        referenceCode  = parcel.readString(),
        productCode  = parcel.readString(),
        totalAmount  = if (parcel.readInt() != 0) parcel.readDouble() else null,
        amount  = parcel.readString(),
        msisdn  = parcel.readString(),
        additionalData  = if (parcel.readInt() != 0) AdditionalData.CREATOR.createFromParcel(parcel) else null,
        favId  = if (parcel.readInt() != 0) parcel.readLong() else null,
        fields  = if (parcel.readInt() != 0) {
            // The element count comes before the elements. For example, flag 1 then size 2 reads
            // two HierarchyField records one after another.
            val size = parcel.readInt()
            // The capacity is set to the known size, so the list does not grow while elements are
            // added.
            val list = ArrayList<HierarchyField>(size)
            for (index in 0 until size) {
                list.add(HierarchyField.CREATOR.createFromParcel(parcel))
            }
            list
        } else null,
        accountName = parcel.readString(),
        accountType =parcel.readString(),
        billerAccountType = parcel.readString(),
        outstandingBalance =parcel.readDouble(),
        minimumVendingAmount = parcel.readDouble(),
        address  = parcel.readString(),
        feederName  = parcel.readString(),
        tariff = parcel.readString(),
        meterNumber = parcel.readString()
    ) {}

    // Nullable values are preceded by a presence flag: 0 for null, 1 when a value follows.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(categoryName)
        dest.writeString(subCategoryName)
        dest.writeString(billerCode)
        dest.writeString(payBillRefCode)
        dest.writeString(referenceCode)
        dest.writeString(productCode)
        // The value is copied to a local so that it can be smart-cast to a non-null Double,
        // because totalAmount is a mutable property.
        val total = totalAmount
        if (total == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(total)
        }
        dest.writeString(amount)
        dest.writeString(msisdn)
        if (additionalData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalData!!.writeToParcel(dest, flags)
        }
        if (favId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(favId!!)
        }
        // A local copy allows the smart cast on the mutable fields property and keeps the size and
        // the loop on the same list.
        val fieldList = fields
        if (fieldList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The reader needs the count to know how many HierarchyField records to rebuild.
            dest.writeInt(fieldList.size)
            for (i in fieldList) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(accountName)
        dest.writeString(accountType)
        dest.writeString(billerAccountType)
        // These doubles are non-nullable, so they are written without a presence flag, and the
        // reader reads them unconditionally.
        dest.writeDouble(outstandingBalance)
        dest.writeDouble(minimumVendingAmount)
        dest.writeString(address)
        dest.writeString(feederName)
        dest.writeString(tariff)
        dest.writeString(meterNumber)

    }
    /**
     * A result of 0 reports no special contents, such as file descriptors, in the parcelled data.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * consumers look up.
     */
    companion object CREATOR : Parcelable.Creator<SharedReminderDetailModel> {
        override fun createFromParcel(parcel: Parcel): SharedReminderDetailModel {
            return SharedReminderDetailModel(parcel)
        }
        /**
         * The array starts full of nulls, and the caller fills it.
         */
        override fun newArray(size: Int): Array<SharedReminderDetailModel?> {
            return arrayOfNulls(size)
        }
    }
}
