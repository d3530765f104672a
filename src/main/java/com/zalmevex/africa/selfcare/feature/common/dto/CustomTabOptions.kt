/*
 * Describes one configurable tab and exposes its title and images through CustomTabsItems. It
 * flattens every field into a Parcel in a fixed order: eleven strings, then the subtag list, four
 * optional doubles and an optional Boolean. Each nullable non-string field is written as a
 * presence int, then its value.
 */
package com.zalmevex.africa.selfcare.feature.common.dto

import android.os.Parcel
import android.os.Parcelable
import binding.ParcelCreator
import com.zalmevex.africa.selfcare.feature.transactionhistory.dto.UsageSubCategory

/**
 * title, imageUrl and selectedImageUrl are private, so outside code reaches them only through the
 * interface properties below.
 */
data class CustomTabOptions(
    private val title: String?,
    private val imageUrl: String?,
    private val selectedImageUrl: String?,
    val tag: String?,
    val tabId: String?,
    val lookupAPI: String?,
    val regex: String?,
    val hint: String?,
    val operatorId: String?,
    val operatorType: String?,
    val flowType: String?,
    val subtag: ArrayList<UsageSubCategory>?,
    val maxAllowed: Double?,
    val minAllowed: Double?,
    val secondaryMinAllowed: Double?,
    val secondaryMaxAllowed: Double?,
    val showDownload: Boolean?
) : CustomTabsItems, Parcelable {

    /**
     * The interface names map onto the private fields: unselectedImage is imageUrl, selectedImage
     * is selectedImageUrl and tabTitle is title.
     */
    override val unselectedImage: String? get() {
        return imageUrl
    }

    override val selectedImage: String? get() {
        return selectedImageUrl
    }

    override val tabTitle: String? get() {
        return title
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomTabOptions> = ParcelCreator(28)
    }

    /**
     * The strings go first, in constructor order, and a reader must consume them in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(imageUrl)
        dest.writeString(selectedImageUrl)
        dest.writeString(tag)
        dest.writeString(tabId)
        dest.writeString(lookupAPI)
        dest.writeString(regex)
        dest.writeString(hint)
        dest.writeString(operatorId)
        dest.writeString(operatorType)
        dest.writeString(flowType)
        // A null list writes only 0; a list of two writes 1, then 2, then each item's own fields.
        if (subtag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subtag.size)
            subtag.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // A null limit writes only 0, while 5.0 writes 1 followed by the double 5.0; the other
        // three limits follow the same pattern.
        if (maxAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(maxAllowed)
        }
        if (minAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(minAllowed)
        }
        if (secondaryMinAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(secondaryMinAllowed)
        }
        if (secondaryMaxAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(secondaryMaxAllowed)
        }
        // null writes 0; true writes 1 then 1; false writes 1 then 0.
        if (showDownload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showDownload) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }
}
