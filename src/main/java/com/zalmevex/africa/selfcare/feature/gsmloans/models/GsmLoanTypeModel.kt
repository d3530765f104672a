/*
 * Holds a loan type entry, including optional nested transaction details, parsed by Gson and
 * passed between Android components as a Parcelable. writeToParcel emits fields in a fixed order
 * that createFromParcel reads back in the same order, so adding or moving a field means changing
 * both. Nullable values are sent as a presence flag followed by the value. The nested
 * GsmLoansTransactionDetail items use that class's own parcel methods.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class GsmLoanTypeModel(
    @SerializedName("loanType") var loanType: String? = null,
    @SerializedName("loanSubType") var loanSubType: String? = null,
    @SerializedName("typeId") var typeId: Int = 1,
    @SerializedName("type") var typeName: String = "",
    @SerializedName("amount") var amount: Double = 0.0,
    @SerializedName("unit") var unit: String = "N",
    @SerializedName("iconUrl") var iconUrl: String = "",
    @SerializedName("vendorId") var vendorId: String = "",
    @SerializedName("vendorName") var vendorName: String = "",
    @SerializedName("eligibilityText") var eligibilityText: String = "",
    @SerializedName("loanDetails") var loanDetails: ArrayList<GsmLoansTransactionDetail>? = null,
    @SerializedName("showRequestLoan") var showRequestLoan: Boolean? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // loanType and loanSubType are nullable and are read back without a null assertion, unlike
        // the later strings.
        parcel.writeString(loanType)
        parcel.writeString(loanSubType)
        parcel.writeInt(typeId)
        parcel.writeString(typeName)
        parcel.writeDouble(amount)
        parcel.writeString(unit)
        parcel.writeString(iconUrl)
        parcel.writeString(vendorId)
        parcel.writeString(vendorName)
        parcel.writeString(eligibilityText)
        // Presence flag, then size and each element
        val loanDetails = this.loanDetails
        // Written as 0 for null, or as 1, then the count, then each element, so an empty list (1,
        // 0) stays distinct from null.
        if (loanDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(loanDetails.size)
            for (detail in loanDetails) {
                detail.writeToParcel(parcel, flags)
            }
        }
        // Presence flag, then the value as 1/0
        val showRequestLoan = this.showRequestLoan
        // Keeps three states: null writes 0, true writes 1 then 1, and false writes 1 then 0.
        if (showRequestLoan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showRequestLoan) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsmLoanTypeModel> {
        override fun createFromParcel(parcel: Parcel): GsmLoanTypeModel {
            return GsmLoanTypeModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<GsmLoansTransactionDetail>(size)
                    for (i in 0 until size) {
                        list.add(GsmLoansTransactionDetail.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GsmLoanTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
