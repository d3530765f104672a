/*
 * Holds one transaction key and value pair. Gson fills it from the "key" and "value" JSON names,
 * and it travels as a Parcelable. It can also check whether the value carries tag-like markup.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class to hold a transaction detail as a key and a value.
 */

data class TransactionDetail(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("value")
    var value: String? = null,


    ) : Parcelable {
    /**
     * Returns false early for a null value. Otherwise it is true if HTML_REGEX finds any bracketed
     * tag, for example "<br>" gives true and "plain" gives false.
     */
    fun htmTagPresent(): Boolean {
        val match = HTML_REGEX.findAll(value ?: return false)
        return match.any()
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
        val CREATOR = object : Parcelable.Creator<TransactionDetail> {
            override fun createFromParcel(parcel: Parcel): TransactionDetail {
                // The reads run key first, then value, the same order writeToParcel writes them.
                return TransactionDetail(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<TransactionDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

}
