package com.zalmevex.africa.selfcare.data.dto.forceupdate

import com.google.gson.annotations.SerializedName as b_2

import androidx.collection.SimpleArrayMap

class ForceUpdateDisplayInfo {
    @b_2("title")
    val title: String? = null
    @b_2("description")
    val description: String? = null
    @b_2("options")
    private val options: List<ForceUpdateButtonInfo>? = null
    private var buttons: SimpleArrayMap<Int, ForceUpdateButtonInfo>? = null

    /**
     * The map is built once, on the first call. When options is null it stays empty for every
     * later lookup.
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
