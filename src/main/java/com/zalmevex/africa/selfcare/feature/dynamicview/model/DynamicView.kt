/*
 * Describes one node of a UI description tree that Gson reads from JSON, where nodes of `views` or
 * `array` type hold child nodes of the same class. The class also implements Parcelable by hand:
 * writeToParcel writes every field in one fixed order, and Creator.createFromParcel reads them
 * back in that same order as positional constructor arguments. The two sequences must stay in
 * step, because a Parcel has no field names and one skipped or reordered value shifts every later
 * read. Nullable objects and lists get an int presence flag first, and child nodes are written and
 * read recursively.
 */
package com.zalmevex.africa.selfcare.feature.dynamicview.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a node built with no arguments has empty strings, false flags
 * and no children. Some defaults are not neutral: length is Int.MAX_VALUE, maxAmount and minAmount
 * are -1, minAge is 18, and showForAM, showForResident, showForNonResident, show and isEditable
 * start true. Only mandatory is a var. emptyMessage is a JVM transient field, which Gson skips by
 * default, yet it is still written to and read from the parcel.
 */
data class DynamicView(
    @SerializedName("viewType") val viewType: String = "",
    /**
     * `array` and `views` type nodes can have nested DynamicViews
     */
    @SerializedName(value = "views", alternate = ["array"])
    val views: List<DynamicView> = ArrayList(),
    @SerializedName("title") val title: String = "",
    @SerializedName("isPostpaid") val isPostpaid: Boolean = false,
    @SerializedName("svgIcon") val svgIcon: String = "",
    @SerializedName("svgIconDisabled") val svgIconDisabled: String = "",
    @SerializedName("autoSuggest") val autoSuggest: Boolean = false,
    @SerializedName("recentListCategory") val recentListCategory: String = "",
    @SerializedName("errorMessage") val errorMessage: String = "",
    @SerializedName("hint") val hint: String = "",
    @SerializedName("key") val key: String = "",
    @SerializedName("length") val length: Int = Int.MAX_VALUE,
    @SerializedName("disabled") val disabled: Boolean = false,
    @SerializedName("mandatory") var mandatory: Boolean = false, // whether input is required or not
    @SerializedName("password") val password: Boolean = false,
    @SerializedName("regex") val regex: String = "",
    @SerializedName("recentTransactionKey") val recentTransactionKey: String = "",
    @SerializedName("prefetchURL") val prefetchURL: String = "",
    @SerializedName("prefetchKeys") val prefetchKeys: String = "",
    @SerializedName("prefetchdisplaytext") val prefetchDisplayText: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("autoClick") val autoClick: Boolean = false,
    @SerializedName("titleLeft") val titleLeft: String? = null,
    @SerializedName("titleRight") val titleRight: String = "",
    @SerializedName("maxAmount") val maxAmount: Int = -1,
    @SerializedName("minAmount") val minAmount: Int = -1,
    @SerializedName("searchable") val searchable: Boolean = false,
    @SerializedName("viewDetail") val viewDetail: DynamicViewDetails? = null,
    @SerializedName("additionalParams") val additionalParams: List<KeyValuePair?>? = null,
    @SerializedName("showForAM") val showForAM: Boolean = true,
    @SerializedName("showForResident") val showForResident: Boolean = true,
    @SerializedName("showForNonResident") val showForNonResident: Boolean = true,
    @SerializedName("value") val value: String = "",
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("displayText") val displayText: String? = null,
    @SerializedName("id") val viewId: String? = null,
    @SerializedName("bgColor") val bgColor: String? = null,
    @SerializedName("textColor") val textColor: String? = null,
    @SerializedName("viewLayoutType") val viewLayoutType: String? = null,
    @SerializedName("switchOnValue") val switchOnValue: String? = null,
    @SerializedName("switchOffValue") val switchOffValue: String? = null,
    @SerializedName("inputType") val inputType: String? = null,
    @SerializedName("show") val show: Boolean = true, //to hide/show the dynamicView from UI
    @SerializedName("minAge") val minAge: Int = 18,  // Minimum age
    @SerializedName("linkedViewActions") val linkedViewActions: List<DynamicLinkedViewAction>? = null,
    @SerializedName("province") val province: String? = null,
    @Transient val emptyMessage: String? = null,
    /** Whether the view accepts input. **/
    @SerializedName("isEditable") val isEditable: Boolean = true,
    @SerializedName("regexErrorMessage") val regexErrorMessage: String? = null,
    @SerializedName("apiType") val apiType: String? = null,
    @SerializedName("isFirstPage") val isFirstPage: Boolean? = false,
    @SerializedName("outputRegex") val outputRegex: String? = null,
    @SerializedName("parentHierarchy") val parentHierarchy: String? = null,
    @SerializedName("optionsUri") val optionsUri: String? = null,
    /** Whether this field's own messages are shown, and then as a warning rather than a toast. */
    @SerializedName("processIndividualErrors") val processIndividualErrors: Boolean = false,
    @SerializedName("isWarning") val isWarning: Boolean = false
) : Parcelable {
    // Returns 0 because no field writes a file descriptor into the parcel.
    override fun describeContents(): Int = 0

    // Every non-null String property is written with writeString, and the reader unwraps those
    // values with `!!`. A null in one of them would therefore parcel without error but throw on
    // the way back in.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(viewType)
        // The child count goes first, and each child is then written inline instead of through
        // writeParcelable. The reader loops that many times and calls CREATOR directly, so a node
        // with two children writes 2 followed by the fields of each child.
        dest.writeInt(views.size)
        views.onEach { itemModel ->
            itemModel.writeToParcel(dest, flags)
        }
        dest.writeString(title)
        // Booleans are stored as an int, 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt((if (isPostpaid) 1 else 0))
        dest.writeString(svgIcon)
        dest.writeString(svgIconDisabled)
        dest.writeInt((if (autoSuggest) 1 else 0))
        dest.writeString(recentListCategory)
        dest.writeString(errorMessage)
        dest.writeString(hint)
        dest.writeString(key)
        dest.writeInt(length)
        dest.writeInt((if (disabled) 1 else 0))
        dest.writeInt((if (mandatory) 1 else 0))
        dest.writeInt((if (password) 1 else 0))
        dest.writeString(regex)
        dest.writeString(recentTransactionKey)
        dest.writeString(prefetchURL)
        dest.writeString(prefetchKeys)
        dest.writeString(prefetchDisplayText)
        dest.writeString(type)
        dest.writeInt((if (autoClick) 1 else 0))
        // titleLeft may be null. writeString accepts null, and the reader reads this slot without
        // `!!`.
        dest.writeString(titleLeft)
        dest.writeString(titleRight)
        dest.writeInt(maxAmount)
        dest.writeInt(minAmount)
        dest.writeInt((if (searchable) 1 else 0))
        // A 0 on its own means null. A 1 means the DynamicViewDetails payload follows straight
        // after.
        if (viewDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            viewDetail.writeToParcel(dest, flags)
        }
        // Uses two levels of flags, one for the list itself and one for each element. For example,
        // the list [a, null] writes 1, then the size 2, then 1 and the fields of a, then 0.
        if (additionalParams == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(additionalParams.size)
            val it: Iterator<KeyValuePair?> =
                additionalParams.iterator()
            while (it.hasNext()) {
                val item = it.next()
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeInt((if (showForAM) 1 else 0))
        dest.writeInt((if (showForResident) 1 else 0))
        dest.writeInt((if (showForNonResident) 1 else 0))
        dest.writeString(value)
        dest.writeInt(amount)
        dest.writeString(displayText)
        dest.writeString(viewId)
        dest.writeString(bgColor)
        dest.writeString(textColor)
        dest.writeString(viewLayoutType)
        dest.writeString(switchOnValue)
        dest.writeString(switchOffValue)
        dest.writeString(inputType)
        dest.writeInt((if (show) 1 else 0))
        dest.writeInt(minAge)
        // Elements here carry no flag of their own because the element type is non-null, so each
        // item is written straight after the size.
        if (linkedViewActions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(linkedViewActions.size)
            val it: Iterator<DynamicLinkedViewAction> =
                linkedViewActions.iterator()
            while (it.hasNext()) {
                val item = it.next()
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(province)
        dest.writeString(emptyMessage)
        dest.writeInt((if (isEditable) 1 else 0))
        dest.writeString(regexErrorMessage)
        dest.writeString(apiType)
        // Encodes a Boolean that can be null in three states: 0 for null, 1 then 1 for true, and 1
        // then 0 for false.
        if (isFirstPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (isFirstPage) 1 else 0))
        }
        dest.writeString(outputRegex)
        dest.writeString(parentHierarchy)
        dest.writeString(optionsUri)
        // These two booleans are the last values written. A new field must be added at the same
        // position here, in createFromParcel, and in the constructor parameter list.
        dest.writeInt((if (processIndividualErrors) 1 else 0))
        dest.writeInt((if (isWarning) 1 else 0))
    }

    // Rebuilds a node by passing each read straight in as the next positional constructor
    // argument. The parameter order of DynamicView is therefore also the read order.
    class Creator : Parcelable.Creator<DynamicView> {
        override fun createFromParcel(source: Parcel): DynamicView {
            // Each `!!` matches a property declared as a non-null String. The reads without `!!`
            // match properties declared as String?.
            return DynamicView(
                source.readString()!!,
                ArrayList<DynamicView>().apply {
                    // Reads the child count and then builds each child through the same CREATOR,
                    // which mirrors the recursion in writeToParcel.
                    repeat(source.readInt()) {
                        add(DynamicView.CREATOR.createFromParcel(source))
                    }
                },
                source.readString()!!,
                (source.readInt() != 0),
                source.readString()!!,
                source.readString()!!,
                (source.readInt() != 0),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                (source.readInt() != 0),
                (source.readInt() != 0),
                (source.readInt() != 0),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                (source.readInt() != 0),
                source.readString(),
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                (source.readInt() != 0),
                (source.readInt() == 0).let {
                    // A flag of 0 gives null. Any other value hands the parcel to the Creator that
                    // parcelableCreator obtains for DynamicViewDetails, which must read exactly
                    // what writeToParcel of that class wrote.
                    if (it) {
                        null
                    } else {
                        parcelableCreator<DynamicViewDetails>().createFromParcel(source)
                    }
                },
                (source.readInt() == 0).let {
                    // Reads the list presence flag. If it is non-zero, the next int is the size.
                    if (it) {
                        null
                    } else {
                        ArrayList<KeyValuePair?>().apply {
                            repeat(source.readInt()) {
                                // Each element has its own flag, where 0 adds a null entry and
                                // keeps the list the same length as the original.
                                add((source.readInt() == 0).let {
                                    if (it) {
                                        null
                                    } else {
                                        parcelableCreator<KeyValuePair>().createFromParcel(source)
                                    }
                                })
                            }
                        }
                    }
                },
                (source.readInt() != 0),
                (source.readInt() != 0),
                (source.readInt() != 0),
                source.readString()!!,
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                (source.readInt() != 0),
                source.readInt(),
                (source.readInt() == 0).let {
                    // A flag of 0 means the list was null. Otherwise the size follows.
                    if (it) {
                        null
                    } else {
                        ArrayList<DynamicLinkedViewAction>().apply {
                            repeat(source.readInt()) {
                                // No flag is read for each element here, which matches the writer.
                                add(parcelableCreator<DynamicLinkedViewAction>().createFromParcel(source))
                            }
                        }
                    }
                },
                source.readString(),
                source.readString(),
                (source.readInt() != 0),
                source.readString(),
                source.readString(),
                (source.readInt() == 0).let {
                    // Decodes the three-state isFirstPage. A first 0 gives null, and otherwise the
                    // second int decides between true and false.
                    if (it) {
                        null
                    } else {
                        (source.readInt() != 0)
                    }
                },
                source.readString(),
                source.readString(),
                source.readString(),
                (source.readInt() != 0),
                (source.readInt() != 0)
            )
        }

        /**
         * Gives back an array of the requested size that holds only nulls, which the Parcelable
         * contract lets the framework fill in.
         */
        override fun newArray(size: Int): Array<DynamicView?> {
            return arrayOfNulls(size)
        }
    }

    // Android looks up Parcelable creators through a static field named CREATOR. @JvmField exposes
    // this property as that field rather than only through a getter.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicView> = Creator()
    }
}
