/*
 * Holds one bill-payment product record that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable. All eight string fields default to empty, and blank counts
 * as absent throughout. allParams copies only the non-blank fields into a key-value map. The
 * display getters take the first non-blank field from fixed fallback chains to build a left label
 * and a right amount. Parceling writes and reads the eight fields in one fixed order.
 */
package com.zalmevex.africa.selfcare.payBills.dtos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Class to hold product information.
 */
class ProductInfoDto(
    @field:SerializedName("productDesc") var productDesc: String = "",
    @field:SerializedName("productNo") var productNo: String = "",
    @field:SerializedName("custId") var custId: String = "",
    @field:SerializedName("amount") var amount: String = "",
    @field:SerializedName("value1") var value1: String = "",
    @field:SerializedName("offerId") var offerId: String = "",
    @field:SerializedName("offerName") var offerName: String = "",
    @field:SerializedName("productName") var productName: String = ""
) : Parcelable {

    /**
     * Builds a new map on each read. The steps run in order, so a non-blank offerId replaces
     * productDesc under the "offerId" key, and a non-blank offerName replaces productNo under
     * "offerName".
     */
    val allParams: Map<String, String> get() {
        val map = HashMap<String, String>()

        if (productDesc.isNotBlank()) {
            map["offerId"] = productDesc
        }

        if (productNo.isNotBlank()) {
            map["offerName"] = productNo
        }

        if (custId.isNotBlank()) {
            map["custId"] = custId
        }

        if (amount.isNotBlank()) {
            map["amount"] = amount
        }

        if (value1.isNotBlank()) {
            map["value1"] = value1
        }

        if (offerId.isNotBlank()) {
            map["offerId"] = offerId
        }

        if (offerName.isNotBlank()) {
            map["offerName"] = offerName
        }

        if (productName.isNotBlank()) {
            map["productName"] = productName
        }

        return map
    }

    /**
     * Falls back from value1 to productName to productNo, and is empty if all three are blank.
     */
    private val secondaryValueForDisplay: String
        get() = when {
            value1.isNotBlank() -> value1
            productName.isNotBlank() -> productName
            productNo.isNotBlank() -> productNo
            else -> ""
        }

    /**
     * For example, custId="123", value1="ABC" and amount="50" give "123 (ABC)". When both main and
     * secondary are blank, the amount moves here and rightSideValueForDisplay returns empty, so
     * the amount is never shown on both sides.
     */
    val leftSideValueForDisplay: String
        get() = when {
            mainValueForDisplay.isNotBlank() && secondaryValueForDisplay.isNotBlank() -> {
                "$mainValueForDisplay (${secondaryValueForDisplay})"
            }

            mainValueForDisplay.isNotBlank() && secondaryValueForDisplay.isBlank() -> {
                mainValueForDisplay
            }

            mainValueForDisplay.isBlank() && secondaryValueForDisplay.isNotBlank() -> {
                secondaryValueForDisplay
            }

            amountForDisplay.isNotBlank() -> amountForDisplay
            else -> ""
        }

    val rightSideValueForDisplay: String
        get() = if (mainValueForDisplay.isNotBlank() || secondaryValueForDisplay.isNotBlank()) {
            amountForDisplay
        } else {
            ""
        }

    /**
     * Takes the first non-blank of custId, offerId and productDesc.
     */
    private val mainValueForDisplay: String
        get() = when {
            custId.isNotBlank() -> custId
            offerId.isNotBlank() -> offerId
            productDesc.isNotBlank() -> productDesc
            else -> ""
        }

    /**
     * Falls back to offerName when amount is blank.
     */
    val amountForDisplay: String
        get() = when {
            amount.isNotBlank() -> amount
            offerName.isNotBlank() -> offerName
            else -> ""
        }

    /**
     * Parcel reads values back by position, so this order must match the constructor argument
     * order used in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productDesc)
        parcel.writeString(productNo)
        parcel.writeString(custId)
        parcel.writeString(amount)
        parcel.writeString(value1)
        parcel.writeString(offerId)
        parcel.writeString(offerName)
        parcel.writeString(productName)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductInfoDto> {
            // Reads the strings in the order writeToParcel wrote them, and the !! throws if any
            // read returns null.
            override fun createFromParcel(parcel: Parcel): ProductInfoDto =
                ProductInfoDto(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): kotlin.Array<ProductInfoDto?> = arrayOfNulls(size)
        }
    }
}
