/*
 * Holds a response with two show flags and two optional lists, one of loan types and one of
 * vendors, and lets it be sent through Android Parcels. writeToParcel and CREATOR.createFromParcel
 * must mirror each other exactly. Both use the same order: the two flag ints, then the loan types
 * and then the vendors, each list stored as a marker, a size and its items. Gson fills the fields
 * by their serialized keys, so the JSON key "loanTypes" ends up in gsmLoanTypes.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorAndLoanListResponse(
    @SerializedName("showVendorList")
    val showVendorList: Boolean = false,
    @SerializedName("showLoanTypes")
    val showLoanTypes: Boolean = false,
    @SerializedName("loanTypes")
    val gsmLoanTypes: List<GsmLoanTypeModel>? = null,
    @SerializedName("vendorList")
    val vendorList: List<GsmLoanVendorModel>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as the int 1 or 0, and createFromParcel treats any nonzero value as
        // true.
        parcel.writeInt(if (showVendorList) 1 else 0)
        parcel.writeInt(if (showLoanTypes) 1 else 0)
        // A null list is written as 0, otherwise as 1 followed by its size and items
        val gsmLoanTypes = this.gsmLoanTypes
        if (gsmLoanTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gsmLoanTypes.size)
            for (item in gsmLoanTypes) {
                // Each item writes itself, so GsmLoanTypeModel.CREATOR must read back exactly what
                // the item writes, or every later field in the parcel is misread.
                item.writeToParcel(parcel, flags)
            }
        }
        val vendorList = this.vendorList
        if (vendorList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vendorList.size)
            for (item in vendorList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VendorAndLoanListResponse> {
            override fun createFromParcel(parcel: Parcel): VendorAndLoanListResponse {
                // Reads must follow the write order exactly: the two flags, then the loan types,
                // then the vendors.
                val showVendorList = parcel.readInt() != 0
                val showLoanTypes = parcel.readInt() != 0
                var gsmLoanTypes: ArrayList<GsmLoanTypeModel>? = null
                // A 0 marker leaves the list null, so null comes back as null while an empty list
                // stays empty: marker 1 with size 0 gives an empty ArrayList.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<GsmLoanTypeModel>(size)
                    for (i in 0 until size) {
                        list.add(GsmLoanTypeModel.CREATOR.createFromParcel(parcel))
                    }
                    gsmLoanTypes = list
                }
                var vendorList: ArrayList<GsmLoanVendorModel>? = null
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    val list = ArrayList<GsmLoanVendorModel>(size)
                    for (i in 0 until size) {
                        list.add(GsmLoanVendorModel.CREATOR.createFromParcel(parcel))
                    }
                    vendorList = list
                }
                return VendorAndLoanListResponse(showVendorList, showLoanTypes, gsmLoanTypes, vendorList)
            }

            override fun newArray(size: Int) = arrayOfNulls<VendorAndLoanListResponse?>(size)
        }
    }

}
