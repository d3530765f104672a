/*
 * Carries a reward claim's session id, product code and title, and flattens them into an Android
 * Parcel as three strings in a fixed order.
 */
package com.zalmevex.africa.selfcare.feature.gamification.dto

import android.os.Parcel
import android.os.Parcelable

data class ClaimRewardRequest(
    val sessionId: String,
    val productCode: String,
    val title: String
) : Parcelable {

    override fun hashCode(): Int {
        var hashCode = sessionId.hashCode()
        hashCode = (31 * hashCode) + productCode.hashCode()
        return (31 * hashCode) + title.hashCode()
    }

    override fun toString(): String {

        return buildString {
            append("ClaimRewardRequest(")
            append("sessionId=$sessionId, ")
            append("productCode=$productCode, ")
            append("title=$title)")
        }
    }

    /**
     * Write order must match the read order in createFromParcel; swapping two writes would swap
     * fields on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sessionId)
        parcel.writeString(productCode)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClaimRewardRequest> {
        /**
         * Each string is forced non-null, so a parcel carrying a null throws NullPointerException
         * rather than yielding a request.
         */
        override fun createFromParcel(parcel: Parcel): ClaimRewardRequest {
            return ClaimRewardRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClaimRewardRequest?> {
            return arrayOfNulls(size)
        }
    }
}
