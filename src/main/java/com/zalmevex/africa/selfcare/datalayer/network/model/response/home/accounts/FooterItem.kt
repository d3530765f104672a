/*
 * Holds one footer entry's title, icon URI and link URI as parsed by Gson, and flattens it into a
 * Parcel for passing between Android components. Writing and reading must use the same field
 * order.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class FooterItem(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("iconUri")
    var iconUri: String = "",
    @SerializedName("uri")
    var uri: String = "",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order is title, iconUri, uri, and createFromParcel reads the three strings back by
        // position into the constructor in that same order.
        dest.writeString(title)
        dest.writeString(iconUri)
        dest.writeString(uri)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<FooterItem> {
        override fun createFromParcel(parcel: Parcel) =
            FooterItem(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<FooterItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FooterItem> = Creator()
    }
}
