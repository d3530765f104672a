/*
 * Holds the display data for one call-to-action button. An instance can be built from a title and
 * Uri, from a JSON object, or from a Parcel. JSON parsing wraps each key lookup in its own try
 * block, so an absent or malformed field leaves that property at its default and does not stop the
 * others. Entries under the deeplinks key become nested ActionButtonInfo objects, parsed the same
 * way. writeToParcel and the Parcel constructor must stay in step field by field, and CREATOR
 * rebuilds both top-level and nested instances.
 */
package com.zalmevex.africa.selfcare.data.dto.view

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.zalmevex.africa.selfcare.data.dto.common.CoachMarkDto
import com.zalmevex.africa.selfcare.utils.AirtelProduct
import org.json.JSONException
import org.json.JSONObject

open class ActionButtonInfo : Parcelable {
    var type: CtaType? = null
    /**
     * Starts true and changes only when JSON supplies a show value after a title, or when a Parcel
     * is read.
     */
    var isShow = true
    var title: String? = null
    var iconName: String? =null
    var iconUrl: String? =null
    var icon2Uri: String? =null
    var description: String? =null
    var tagUrl: String? =null
    /**
     * Stays 0 unless a Parcel sets it; JSON parsing never touches it.
     */
    var resId:Int=0
    var appState: AirtelProduct? = null
    var uri: Uri? = null
    var isHasChildren =false
    var isShowListing : Boolean = false
    var isSecurityQuestionSet: Boolean = false
    var isAMFeature: Boolean = false
    /**
     * Stays null when the JSON has no deeplinks key, or when reading any element of that array
     * throws.
     */
    var deepLinks: List<ActionButtonInfo>? = null
    var tag: Any? = null
    var coachMarkDto: CoachMarkDto? = null

    constructor()

    constructor(title: String?, uri: Uri?) {
        isShow = true
        this.title = title
        this.uri = uri
    }

    constructor(json: JSONObject?) {
        isShow = true
        parse(json)
    }

    // Later keys win: "actionTitle" overrides "title", "cardCTA" overrides "uri".
    private fun parse(json: JSONObject?) {
        if (json == null) return
        try {
            // A missing key or an unknown ctaType value (IllegalArgumentException from CtaType)
            // leaves type unset.
            type = CtaType.typeOf(json.getString(Key.ctaType))
        } catch (ignore: JSONException) {
        } catch (ignore: IllegalArgumentException) {
        }
        try {
            // show is read only if title succeeds; with no title key the exception skips it and
            // isShow stays true.
            title = json.getString(Key.title)
            isShow = "true" == json.getString(Key.show)
        } catch (ignore: JSONException) {
        }
        try {
            title = json.getString(Key.actionTitle) } catch (ignore: JSONException) {
        }
        try {
            iconUrl = json.getString(Key.iconUri)
        } catch (ignore: JSONException) {
        }
        try {
            icon2Uri = json.getString(Key.icon2Uri)
        } catch (ignore: JSONException) {
        }
        try {
            uri = Uri.parse(json.getString(Key.uri))
        } catch (ignore: JSONException) {
        }

        try {
            uri = Uri.parse(json.getString(Key.cardCTA))
        } catch (ignore: JSONException) {
        }
        // optString gives an empty string for a missing key, so after parsing description is never
        // null.
        description = json.optString(Key.description)
        try {
            tagUrl = json.getString(Key.tagUrl)
        } catch (ignore: JSONException) {
        }
        try {
            // Only a value that reads as "true" sets the flag; any other value gives false, and a
            // missing key logs a stack trace and keeps the default.
            isHasChildren = "true" == json.getString(Key.hasChildren)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            isShowListing = "true" == json.getString(Key.showListing)
        } catch(e: JSONException) {
            e.printStackTrace();
        }

        try {
            isSecurityQuestionSet = "true" == json.getString(Key.isSecurityQuestionSet)
        } catch(e: JSONException) {
            e.printStackTrace();
        }

        try {
            isAMFeature = "true" == json.getString(Key.isAMFeature)
        } catch(e: JSONException) {
            e.printStackTrace();
        }
        try {
            // Each element goes through this same parse via the JSON constructor, so children can
            // have their own deeplinks to any depth.
            if (json.has(Key.deepLinks)) {
                val deeplinksArr = json.getJSONArray(Key.deepLinks)
                val list = ArrayList<ActionButtonInfo>()
                val length = deeplinksArr.length()
                for (i in 0 until length) {
                    val deeplink = deeplinksArr.getJSONObject(i)
                    list.add(ActionButtonInfo(deeplink))
                }
                // Assigned only after the loop finishes, so one bad element discards the whole
                // list rather than leaving it half-built.
                deepLinks = list
            }
        } catch(e: JSONException) {
            e.printStackTrace();
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Parcel constructor reads values in exactly this order. type, appState, tag and
        // coachMarkDto are not written, so they come back null after a round trip.
        dest.writeString(title)
        dest.writeByte((if (isShow) 1 else 0).toByte())
        dest.writeParcelable(uri, flags)
        dest.writeString(iconName)
        dest.writeString(iconUrl)
        dest.writeString(icon2Uri)
        dest.writeByte((if (isHasChildren) 1 else 0).toByte())
        dest.writeByte((if (isShowListing) 1 else 0).toByte())
        dest.writeByte((if (isSecurityQuestionSet) 1 else 0).toByte())
        dest.writeByte((if (isAMFeature) 1 else 0).toByte())
        dest.writeString(description)
        dest.writeString(tagUrl)
        dest.writeInt(resId)
        // A null list is written as a marker, and createTypedArrayList then returns null, keeping
        // the null versus empty distinction.
        dest.writeTypedList(deepLinks)
    }

    constructor(`in`: Parcel) {
        isShow = true
        title = `in`.readString()
        isShow = `in`.readByte().toInt() != 0
        uri = `in`.readParcelable(Uri::class.java.classLoader)
        iconName = `in`.readString()
        iconUrl = `in`.readString()
        icon2Uri = `in`.readString()
        isHasChildren = `in`.readByte().toInt() != 0
        isShowListing = `in`.readByte().toInt() != 0
        isSecurityQuestionSet = `in`.readByte().toInt() != 0
        isAMFeature = `in`.readByte().toInt() != 0
        description = `in`.readString()
        tagUrl = `in`.readString()
        resId= `in`.readInt()
        // CREATOR rebuilds each child through this same constructor.
        deepLinks = `in`.createTypedArrayList(CREATOR)
    }

    /**
     * JSON key names used by parse; CtaType.typeOf also reads ctaType through here.
     */
    interface Key {
        companion object {
            const val ctaType = "ctaType"
            const val title = "title"
            const val show = "show"
            const val actionTitle = "actionTitle"
            const val iconUri = "iconUri"
            const val icon2Uri = "icon2Uri"
            const val uri = "uri"
            const val cardCTA = "cardCTA"
            const val description = "description"
            const val tagUrl = "tagUri"
            const val hasChildren ="hasChildren"
            const val showListing ="showListing"
            const val isSecurityQuestionSet ="isSecurityQuestionSet"
            const val isAMFeature = "isAMFeature"
            const val deepLinks = "deeplinks"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionButtonInfo> = object : Parcelable.Creator<ActionButtonInfo> {
            override fun createFromParcel(`in`: Parcel): ActionButtonInfo {
                return ActionButtonInfo(`in`)
            }

            override fun newArray(size: Int): Array<ActionButtonInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
