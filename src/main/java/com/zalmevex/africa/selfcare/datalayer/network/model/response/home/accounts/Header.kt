/*
 * Describes a home-accounts header parsed by Gson, including a list of HomeCta entries and an
 * optional ElreLia, and flattens it into a Parcel. writeToParcel writes four strings, a
 * count-prefixed CTA list, a flagged optional value, then two more strings.
 * Creator.createFromParcel must read them in exactly that order, because Parcel data carries no
 * field names.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.home.accounts

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class Header(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("walletTitle")
    var walletTitle: String = "",
    @SerializedName("nubanTitle")
    var nubanTitle: String = "",
    @SerializedName("uri")
    var uri: String = "",
    @SerializedName("ctas")
    var ctas: List<HomeCta> = listOf(),
    @SerializedName("elreLia")
    var elreLia: ElreLia?,
    @SerializedName("customerName")
    var customerName: String = "",
    @SerializedName("firstName")
    val firstName: String ="",
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(walletTitle)
        dest.writeString(nubanTitle)
        dest.writeString(uri)
        // The count tells the reader how many HomeCta records follow. With two CTAs, the parcel
        // holds 2 followed by two groups of four strings.
        dest.writeInt(ctas.size)
        ctas.forEach { it.writeToParcel(dest, flags) }
        // A presence flag precedes the optional wallet upgrade
        dest.run {
            elreLia?.let {
                writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: writeInt(0)
        }
        dest.writeString(customerName)
        dest.writeString(firstName)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Header> {
        override fun createFromParcel(parcel: Parcel): Header {
            val title = parcel.readString()!!
            val walletTitle = parcel.readString()!!
            val nubanTitle = parcel.readString()!!
            val uri = parcel.readString()!!
            val size = parcel.readInt()
            // The list is sized to the count read back. Each HomeCta is rebuilt through its own
            // CREATOR, which consumes four strings.
            val ctas = ArrayList<HomeCta>(size)
            repeat(size) { ctas.add(HomeCta.CREATOR.createFromParcel(parcel)) }
            // Any nonzero flag means a ElreLia follows, and 0 means nothing was written.
            val elreLia = if (parcel.readInt() == 0) null else ElreLia.CREATOR.createFromParcel(parcel)
            val customerName = parcel.readString()!!
            val firstName = parcel.readString()!!
            // Arguments are positional and match the constructor's declared order, so reordering
            // the properties means updating this call as well.
            return Header(title, walletTitle, nubanTitle, uri, ctas, elreLia, customerName, firstName)
        }

        override fun newArray(size: Int): Array<Header?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Header> = Creator()
    }
}
