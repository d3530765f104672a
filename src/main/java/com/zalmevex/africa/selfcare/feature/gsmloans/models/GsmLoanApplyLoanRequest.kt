/*
 * Holds one loan application as a mutable data class that Gson maps to and from JSON by the
 * @SerializedName keys, and that Android can pass between components as a Parcelable.
 * writeToParcel writes the seventeen fields in constructor order, and CREATOR.createFromParcel
 * reads them back by position in that same order, so the two lists must stay aligned field for
 * field.
 */
package com.zalmevex.africa.selfcare.feature.gsmloans.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use, and keys missing from the JSON keep their empty-string or zero defaults.
 */
data class GsmLoanApplyLoanRequest(
    @SerializedName("msisdn")
    var msisdn: String="",

    @SerializedName("vendorName")
    var vendorName: String="",

    @SerializedName("loanType")
    var loanType: String="",

    @SerializedName("currency")
    var currency: String="",

    @SerializedName("tenureUnit")
    var tenureUnit: String="",

    @SerializedName("productId")
    var productId: String="",

    @SerializedName("validityUnit")
    var validityUnit: String="",

    @SerializedName("dataBenefit")
    var dataBenefit: Int=0,

    @SerializedName("serviceFee")
    var serviceFee: Double=0.0,

    @SerializedName("repaymentAmount")
    var repaymentAmount: Double=0.0,

    @SerializedName("recovery")
    var recovery: String="",

    @SerializedName("validity")
    var validity: Int=0,

    @SerializedName("loanAmount")
    var loanAmount: Double=0.0,

    @SerializedName("tenure")
    var tenure: Int=0,

    @SerializedName("vendorId")
    var vendorId: String="",

    @SerializedName("dataBenefitUnit")
    var dataBenefitUnit: String="",

    @SerializedName("loanToken")
    var loanToken: String=""
) : Parcelable {
    /**
     * A parcel stores no field names, so each value's type and position matter: the eighth write
     * is an Int (dataBenefit), and it is read back by the eighth constructor argument, readInt. A
     * new field must go at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msisdn)
        parcel.writeString(vendorName)
        parcel.writeString(loanType)
        parcel.writeString(currency)
        parcel.writeString(tenureUnit)
        parcel.writeString(productId)
        parcel.writeString(validityUnit)
        parcel.writeInt(dataBenefit)
        parcel.writeDouble(serviceFee)
        parcel.writeDouble(repaymentAmount)
        parcel.writeString(recovery)
        parcel.writeInt(validity)
        parcel.writeDouble(loanAmount)
        parcel.writeInt(tenure)
        parcel.writeString(vendorId)
        parcel.writeString(dataBenefitUnit)
        parcel.writeString(loanToken)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GsmLoanApplyLoanRequest> {
        override fun createFromParcel(parcel: Parcel): GsmLoanApplyLoanRequest {
            // Every String property is non-null, so parcels from writeToParcel give non-null reads
            // here, but a null string at any of these positions makes the !! throw a
            // NullPointerException.
            return GsmLoanApplyLoanRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<GsmLoanApplyLoanRequest?> {
            return arrayOfNulls(size)
        }
    }
}
