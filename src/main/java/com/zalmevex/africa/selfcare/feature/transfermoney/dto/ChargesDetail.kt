/*
 * Holds one key/value line of transfer charges, parcelled as key then value, and can report
 * whether the value contains an HTML tag.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class ChargesDetail(

    @SerializedName("key") var key: String? = null,
    @SerializedName("value") var value: String? = null
) : Parcelable {

    /**
     * True only when value is non-null and some part matches HTML_REGEX: "Fee <b>5</b>" gives
     * true, "5 < 7" gives false because no closing > follows, and a null value gives false.
     */
    fun htmTagPresent(): Boolean {
        return value?.contains(HTML_REGEX) == true
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    class Creator : Parcelable.Creator<ChargesDetail> {

        override fun createFromParcel(parcel: Parcel) = ChargesDetail(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = Array<ChargesDetail?>(size) { null }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChargesDetail> = Creator()

        // Matches an HTML tag, allowing quoted attribute values
        val HTML_REGEX = """<(\"[^\"]*\"|'[^']*'|[^'\">])*>""".toRegex()
    }
}
