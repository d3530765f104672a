/*
 * Holds a payment benefit's title, subtitle, icon and credit-limit figures. Gson fills it through
 * the serialized names, or the JSONObject constructor fills it. It travels between Android
 * components as a Parcelable, whose write order and read order must match.
 */
package com.zalmevex.africa.selfcare.data.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class PaymentBenefitDto(
    @SerializedName("benefitTitle")
    var benefitTitle: String = "",

    @SerializedName("benefitSubtitle")
    var benefitSubtitle: String = "",

    @SerializedName("benefitIcon")
    var benefitIcon: String = "",

    @SerializedName("availableCreditLimit")
    var availableCreditLimit: String? = null,

    @SerializedName("totalCreditLimit")
    var totalCreditLimit: String? = null,

    @SerializedName("currency")
    var currency: String? = null
) : Parcelable {
    /**
     * Runs the all-default primary constructor, then overwrites every field; a missing key becomes
     * an empty string, so the three nullable fields end up "" rather than null here.
     */
    constructor(json: JSONObject) : this() {
        benefitTitle = json.optString("benefitTitle", "")
        benefitSubtitle = json.optString("benefitSubtitle", "")
        benefitIcon = json.optString("benefitIcon", "")
        currency = json.optString("currency", "")
        availableCreditLimit = json.optString("availableCreditLimit", "")
        totalCreditLimit = json.optString("totalCreditLimit", "")
    }

    /**
     * The fields are written in a fixed order that createFromParcel reads back by position, so
     * reordering one side alone shifts every value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(benefitTitle)
        out.writeString(benefitSubtitle)
        out.writeString(benefitIcon)
        out.writeString(availableCreditLimit)
        out.writeString(totalCreditLimit)
        out.writeString(currency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentBenefitDto> = object : Parcelable.Creator<PaymentBenefitDto> {
            override fun createFromParcel(parcel: Parcel): PaymentBenefitDto {
                // The first three reads are asserted non-null because writeToParcel writes those
                // from non-null fields.
                return PaymentBenefitDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PaymentBenefitDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
