/*
 * Describes one usage sub-tab read from JSON by Gson, presents it to tab code through
 * CustomTabsItems, and can be passed in a Parcel. The interface properties are views over the four
 * JSON fields, and the parcel write and read sides must stay in step.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto

import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.feature.common.dto.CustomTabsItems
import com.google.gson.annotations.SerializedName

data class UsageSubCategory(
    @SerializedName("title") val title: String? = "",
    @SerializedName("tag") val tag: String? = "",
    @SerializedName("subTabId") val subTabId: String? = "",
    @SerializedName("flowType") val flowType: String? = ""
) : Parcelable, CustomTabsItems {

    /**
     * The overridden tab properties only read constructor fields; each setter ignores what it is
     * given.
     */
    override var tabTitle: String?
        get() = title
        set(value) {}

    override var tabUri: String?
        get() = tag
        set(value) {}

    /**
     * Sub-tabs and both images are not supported, so these getters return null.
     */
    override var subTabs: ArrayList<CustomTabsItems>?
        get() = null
        set(value) {}

    override var tabID: String?
        get() = subTabId
        set(value) {}

    override var selectedImage: String?
        get() = null
        set(value) {}

    override var unselectedImage: String?
        get() = null
        set(value) {}

    /**
     * Writes the four strings in constructor order; createFromParcel reads them back in that same
     * order, so adding a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(tag)
        parcel.writeString(subTabId)
        parcel.writeString(flowType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UsageSubCategory> {
        override fun createFromParcel(parcel: Parcel) = UsageSubCategory(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<UsageSubCategory?> = arrayOfNulls(size)
    }
}
