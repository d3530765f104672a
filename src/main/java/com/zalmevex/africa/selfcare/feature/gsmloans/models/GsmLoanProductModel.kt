/*
 * Holds one loan product parsed by Gson from JSON keys matching each field, and lets it travel
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel are a
 * pair that must write and read the same fields in the same order, because a Parcel carries no
 * field names. The nested recovery type list is handed to GsmLoansRecoveryTypeDetail's own parcel
 * methods. Three read-only properties join a number and its unit for display.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class GsmLoanProductModel(
    @SerializedName("productId") var productId: String = "",
    @SerializedName("dataBenefit") var dataBenefit: Int = 0,
    @SerializedName("dataBenefitUnit") var dataBenefitUnit: String = "",
    @SerializedName("iconUrl") var iconUrl: String = "",
    @SerializedName("amount") var amount: Double = 0.0,
    @SerializedName("serviceFee") var serviceFee: Double = 0.0,
    @SerializedName("validity") var validity: Int = 0,
    @SerializedName("validityUnit") var validityUnit: String = "",
    @SerializedName("recoveryTypes") var recoveryTypes: ArrayList<GsmLoansRecoveryTypeDetail>? = null,
    @SerializedName("currency") var currency: String = ""
) : Parcelable {

    /**
     * Joins with one space and uses Double's default text form, so currency "X" and amount 50.0
     * give "X 50.0"; amountAndCurrency gives "50.0 X".
     */
    val currencyAndAmount: String
        get() {
            return "$currency $amount"
        }
    val amountAndCurrency: String
        get() {
            return "$amount $currency"
        }
    /**
     * dataBenefit 2 with unit "GB" gives "2 GB".
     */
    val dataAndUnit: String
        get() {
            return "$dataBenefit $dataBenefitUnit"
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeInt(dataBenefit)
        parcel.writeString(dataBenefitUnit)
        parcel.writeString(iconUrl)
        parcel.writeDouble(amount)
        parcel.writeDouble(serviceFee)
        parcel.writeInt(validity)
        parcel.writeString(validityUnit)
        // Presence flag, then size and each element
        val recoveryTypes = this.recoveryTypes
        // A lone 0 marks null, so createFromParcel can tell a null list from an empty one, which
        // is written as 1 then size 0.
        if (recoveryTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recoveryTypes.size)
            for (detail in recoveryTypes) {
                detail.writeToParcel(parcel, flags)
            }
        }
        // Written after the list, so it is read only once every recovery element has been
        // consumed.
        parcel.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GsmLoanProductModel> {
        override fun createFromParcel(parcel: Parcel): GsmLoanProductModel {
            return GsmLoanProductModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // This is the count written before the elements, and each element read moves
                    // the Parcel past that element's fields.
                    val size = parcel.readInt()
                    val list = ArrayList<GsmLoansRecoveryTypeDetail>(size)
                    for (i in 0 until size) {
                        list.add(GsmLoansRecoveryTypeDetail.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GsmLoanProductModel?> {
            return arrayOfNulls(size)
        }
    }
}
