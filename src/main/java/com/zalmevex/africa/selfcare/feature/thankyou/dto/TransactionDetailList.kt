/*
 * Holds one key/value row of transaction detail, read from JSON through Gson and passed through an
 * Android Parcel as two strings in key-then-value order. It also checks whether the value contains
 * something shaped like an HTML tag.
 */
package com.zalmevex.africa.selfcare.feature.thankyou.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class TransactionDetailList(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Returns false for a null value. "Paid <b>10</b>" gives true, and "5 > 3" gives false because
     * it has no opening angle bracket.
     */
    fun htmTagPresent():Boolean{
        return value?.contains(HTML_REGEX) ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailList> =
            object : Parcelable.Creator<TransactionDetailList> {
                override fun createFromParcel(parcel: Parcel): TransactionDetailList {
                    return TransactionDetailList(parcel)
                }

                override fun newArray(size: Int): Array<TransactionDetailList?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Matches an opening angle bracket, then any run of quoted text or characters other than
         * quotes and '>', then a closing '>'. A '>' inside quotes therefore does not end the match
         * early.
         */
        val HTML_REGEX = Regex("<(\\\"[^\\\"]*\\\"|'[^']*'|[^'\\\">])*>")
    }
}
