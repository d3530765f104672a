/*
 * Holds one key/value detail pair, parcels it as two strings and can test whether the value
 * contains markup.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class WalletDetails(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun htmTagPresent(): Boolean {
        return if (value != null) {
            // "a <b>x</b>" matches, while "3 < 4" has no closing > and does not.
            HTML_REGEX.containsMatchIn(value!!)
        } else {
            false
        }
    }

    companion object {
        /**
         * Quoted runs inside a tag may contain >, so <a title="x>y"> counts as one tag.
         */
        val HTML_REGEX = "<(\\\"[^\\\"]*\\\"|'[^']*'|[^'\\\">])*>".toRegex()

        /**
         * The static field is looked up by the Parcelable machinery, and WalletCreation calls it
         * directly.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WalletDetails> = Creator()
    }

    class Creator : Parcelable.Creator<WalletDetails> {
        override fun createFromParcel(parcel: Parcel): WalletDetails {
            // Key is read before value, matching the write order.
            return WalletDetails(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<WalletDetails?> {
            return arrayOfNulls(size)
        }
    }
}
