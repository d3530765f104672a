/*
 * Bundles optional game settings with the required details of a transaction (flow type, id,
 * amount, currency) and makes them Parcelable so they can pass between Android components.
 */
package com.zalmevex.africa.selfcare.feature.gamification.dto

import android.os.Parcel
import android.os.Parcelable

data class GamificationConfig(
    val showGame: Boolean? = false,
    val gameType: String? = null,
    val gameCode: String? = null,
    val flowType: String,
    val transactionId: String,
    val amount: Double,
    val currency: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order and createFromParcel reads them back in the same
     * order; the nullable Boolean takes one int when null and two otherwise, e.g. true writes 1
     * then 1, null writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable boolean: presence flag, then the value
        if (showGame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showGame) 1 else 0)
        }
        parcel.writeString(gameType)
        parcel.writeString(gameCode)
        parcel.writeString(flowType)
        parcel.writeString(transactionId)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<GamificationConfig> {
        override fun createFromParcel(parcel: Parcel): GamificationConfig {
            return GamificationConfig(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GamificationConfig?> {
            return arrayOfNulls(size)
        }
    }
}
