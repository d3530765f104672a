/*
 * Gson model of the force-update dialog's text and buttons. The options are indexed by button type
 * on the first lookup.
 */
package com.zalmevex.africa.selfcare.data.dto.forceupdate

import com.google.gson.annotations.SerializedName

import androidx.collection.SimpleArrayMap

class ForceUpdateDisplayInfo {
    @SerializedName("title")
    val title: String? = null
    @SerializedName("description")
    val description: String? = null
    @SerializedName("options")
    private val options: List<ForceUpdateButtonInfo>? = null
    private var buttons: SimpleArrayMap<Int, ForceUpdateButtonInfo>? = null

    /**
     * The map is built on the first call only. A repeated type keeps the last option, and when
     * options are absent every type gives null.
     */
    fun getButtonInfo(type: Int): ForceUpdateButtonInfo? {
        if (buttons == null) {
            buttons = SimpleArrayMap(3)
            if (options != null) {
                for (info in options) {
                    buttons!!.put(info.type, info)
                }
            }
        }
        return buttons!!.get(type)
    }
}
