/*
 * Holds one account record that Gson parses from JSON, with every field an optional string, and
 * lets it pass between Android components as a Parcelable. A parcel stores only values in
 * sequence, so writeToParcel and the CREATOR's createFromParcel must handle the fields in the same
 * order.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.qr_code

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("accountNumber")
    val accountNumber: String? = null,
    @SerializedName("accountType")
    val accountType: String? = null,
    @SerializedName("balance")
    val balance: String? = null,
    @SerializedName("branchCode")
    val branchCode: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("msisdn")
    var msisdn: String? = null,
    @SerializedName("name")
    val name: String? = null
) : Parcelable {

    /**
     * Writes all eight fields in constructor order; adding, removing or reordering one here
     * without the same change in createFromParcel shifts every later value into the wrong
     * property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNumber)
        parcel.writeString(accountType)
        parcel.writeString(balance)
        parcel.writeString(branchCode)
        parcel.writeString(currency)
        parcel.writeString(customerId)
        parcel.writeString(msisdn)
        parcel.writeString(name)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            // Fields are read in the same order writeToParcel writes them
            return Account(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }

}
