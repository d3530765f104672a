/*
 * Describes one charge, with its type, name, description and amount all kept as text, which Gson
 * fills from the named JSON fields and which is parcelled as four strings.
 * TransactionChargesResponse writes and reads these objects inline within its own parcel.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.addMoney

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TransactionChargesDto(
    @SerializedName("chargeType")
    var chargeType: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("amount")
    var amount: String? = null
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chargeType)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(amount)
    }

    class Creator : Parcelable.Creator<TransactionChargesDto> {
        /**
         * The reads are positional: all four values are strings, so a change in order would swap
         * field values without any error.
         */
        override fun createFromParcel(parcel: Parcel): TransactionChargesDto {
            return TransactionChargesDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionChargesDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionChargesDto> = Creator()
    }
}
