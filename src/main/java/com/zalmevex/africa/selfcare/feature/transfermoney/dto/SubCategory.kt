/*
 * Holds one transfer sub-category's display text, links, amount limits, filters and recipient,
 * polling and fee settings, which Gson fills from JSON keys named by the annotations and which
 * travels between Android components as a Parcelable. A Parcel stores values with no field names,
 * so writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same order and
 * with the same types. Each nullable Int, Boolean or object is preceded by a presence int, 0 for
 * null and 1 otherwise. The nested FilterDetails and PollingConfig values are written inline into
 * the same parcel, not as separate Parcelable entries.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubCategory(

    @SerializedName("title") var title: String? = null,
    @SerializedName("tag") var tag: String? = null,
    @SerializedName("subTitle") var subTitle: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("tncLink") var tncLink: String? = null,
    @SerializedName("privacyLink") var privacyLink: String? = null,
    @SerializedName("froudWarnLink") var froudWarnLink: String? = null,
    @SerializedName("minAllowed") var minAllowed: Double = 0.00,
    @SerializedName("maxAllowed") var maxAllowed: Double = 0.00,
    @SerializedName("minSecondaryAllowed") var minSecondaryAllowed: Double = 0.00,
    @SerializedName("maxSecondaryAllowed") var maxSecondaryAllowed: Double = 0.00,
    @SerializedName("partnerCode") val partnerCode: String? = null,
    @SerializedName("filters") var filters: ArrayList<FilterDetails>? = null,
    @SerializedName("maxRecipientAllowed") val maxRecipientAllowed: Int? = 5,
    @SerializedName("multiRecipientAllowed") val  multiRecipientAllowed: Boolean? = false,
    @SerializedName("pollingConfig") val  pollingConfig: PollingConfig? = null,
    @SerializedName("withdrawalFeeAllowed") val  withdrawalFeeAllowed: Boolean? = false,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(tag)
        parcel.writeString(subTitle)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(tncLink)
        parcel.writeString(privacyLink)
        parcel.writeString(froudWarnLink)
        parcel.writeDouble(minAllowed)
        parcel.writeDouble(maxAllowed)
        parcel.writeDouble(minSecondaryAllowed)
        parcel.writeDouble(maxSecondaryAllowed)
        parcel.writeString(partnerCode)
        // The filter list is written as a presence flag, then its size, then each element's fields
        // back to back. For example, two filters give 1, 2, then title, flag and value for the
        // first filter, then the same for the second.
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filters!!.size)
            // Each element writes itself inline, so the read side must call
            // FilterDetails.createFromParcel directly rather than a generic Parcelable reader.
            for (i in filters?.indices!!) {
                filters!![i].writeToParcel(parcel, flags)
            }
        }

        // A null value writes only the flag 0, and the read side restores it as null rather than
        // the default 5.
        if (maxRecipientAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxRecipientAllowed)
        }

        // The Boolean becomes two ints: true gives 1,1, false gives 1,0 and null gives a single 0.
        if (multiRecipientAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (multiRecipientAllowed) 1 else 0)
        }

        if (pollingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is written inline, so it pairs only with PollingConfig's creator (createFromParcel)
            // on the read side.
            pollingConfig!!.writeToParcel(parcel, flags)
        }

        if (withdrawalFeeAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (withdrawalFeeAllowed) 1 else 0)
        }
    }

    /**
     * Returns 0 because no special objects, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategory> {

        /**
         * Kotlin evaluates named arguments in the order they appear at the call site, so this list
         * must keep the same order as writeToParcel. Reordering it would make each field read
         * another field's bytes.
         */
        override fun createFromParcel(parcel: Parcel): SubCategory {
            return SubCategory(
                title = parcel.readString(),
                tag = parcel.readString(),
                subTitle = parcel.readString(),
                name = parcel.readString(),
                imageUrl = parcel.readString(),
                tncLink = parcel.readString(),
                privacyLink = parcel.readString(),
                froudWarnLink = parcel.readString(),
                minAllowed = parcel.readDouble(),
                maxAllowed = parcel.readDouble(),
                minSecondaryAllowed = parcel.readDouble(),
                maxSecondaryAllowed = parcel.readDouble(),
                partnerCode = parcel.readString(),
                filters = if (parcel.readInt() == 0) null else
                    ArrayList(List(parcel.readInt()) {
                        // List(size) runs this lambda once per index, in order, and each call
                        // reads one filter's fields from the parcel.
                        FilterDetails.createFromParcel(parcel)
                    }),
                maxRecipientAllowed = if (parcel.readInt() == 0) null else parcel.readInt(),
                multiRecipientAllowed = if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                pollingConfig = if (parcel.readInt() == 0) null else
                    kotlinx.parcelize.parcelableCreator<PollingConfig>().createFromParcel(parcel),
                withdrawalFeeAllowed = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            )
        }

        /**
         * Called by the framework to allocate arrays when it unparcels a list of SubCategory
         * values.
         */
        override fun newArray(size: Int): Array<SubCategory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * JSON "key" maps to title and "value" maps to tag. The tag defaults to 0 when the object is
     * built directly.
     */
    data class FilterDetails(
        @SerializedName("key")var title: String? = null,
        @SerializedName("value")var tag: Int? = 0,


        ): Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            // Uses the same presence-flag layout as the outer class, so a null tag takes one int
            // and a set tag takes two.
            if (tag == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(tag!!)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FilterDetails> {
            /**
             * The positional arguments read the title, then the flag, then the value only if the
             * flag is nonzero, which mirrors writeToParcel exactly.
             */
            override fun createFromParcel(parcel: Parcel): FilterDetails {
                return FilterDetails(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<FilterDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
