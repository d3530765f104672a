/*
 * Carries two tier limits, both kept as strings, which Gson reads from JSON and Android can pass
 * inside a Parcel; writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TierDetail(
    @SerializedName("dailyTransactionLimit") val dailyTransactionLimit: String? = null,
    @SerializedName("cumulativeBalanceLimit") val cumulativeBalanceLimit: String? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the reads in createFromParcel, daily limit first.
        dest.writeString(dailyTransactionLimit)
        dest.writeString(cumulativeBalanceLimit)
    }
    companion object CREATOR : Parcelable.Creator<TierDetail> {
        override fun createFromParcel(parcel: Parcel): TierDetail {
            val dailyTransactionLimit = parcel.readString()
            val cumulativeBalanceLimit = parcel.readString()
            return TierDetail(dailyTransactionLimit,cumulativeBalanceLimit)
        }
        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<TierDetail?> {
            return arrayOfNulls(size)
        }
    }
}
