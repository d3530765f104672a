/*
 * Holds one sub-transaction key and value pair, read from JSON by Gson through the SerializedName
 * names and passed around as a Parcelable. It can also report whether the value contains markup.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class to hold a sub transaction detail as a key and a value.
 */

data class SubTransactionDetail(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null,
) : Parcelable {
    /**
     * True when value holds at least one match of HTML_REGEX. A match runs from < to >, and quoted
     * parts may contain >. A null value gives false. For example, "a <b>x</b>" is true and "5 > 3"
     * is false.
     */
    fun htmTagPresent() : Boolean{
        return HTML_REGEX.findAll(value ?: return false).any()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        val HTML_REGEX = "<(\\\"[^\\\"]*\\\"|'[^']*'|[^'\\\">])*>".toRegex()

        @JvmField
        val CREATOR = object : Parcelable.Creator<SubTransactionDetail> {
            override fun createFromParcel(parcel: Parcel): SubTransactionDetail {
                // The first read becomes key and the second becomes value, matching writeToParcel.
                return SubTransactionDetail(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<SubTransactionDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
