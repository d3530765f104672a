/*
 * Describes one destination country parsed from JSON, with its currency codes and phone-number
 * rules. It can pass between Android components because its fields are written to and read from a
 * Parcel.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so absent JSON keys stay null. The JSON key
 * msisdnLengh maps to msisdnLength.
 */
data class AbroadCountry(
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("countryName") val countryName: String? = null,
    @SerializedName("multiCurrencyAllowed") val multiCurrencyAllowed: String? = null,
    @SerializedName("currencyCodes") val currencyCodes: List<String>? = null,
    @SerializedName("msisdnLengh") val msisdnLength: String? = null,
    @SerializedName("phoneNumberRegex") val phoneNumberRegex: String? = null,
    @SerializedName("optionalPhoneNumberRegex") val optionalPhoneNumberRegex: String? = null,
    @SerializedName("imageUrl") val imageUrl:String? = null
):Parcelable{

    /**
     * The write order must match the read order in createFromParcel exactly, since a Parcel holds
     * no field names. A null currencyCodes list is read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeString(multiCurrencyAllowed)
        parcel.writeStringList(currencyCodes)
        parcel.writeString(msisdnLength)
        parcel.writeString(phoneNumberRegex)
        parcel.writeString(optionalPhoneNumberRegex)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<AbroadCountry> {
        override fun createFromParcel(parcel: Parcel): AbroadCountry {
            return AbroadCountry(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<AbroadCountry?> {
            return arrayOfNulls(size)
        }
    }
}
