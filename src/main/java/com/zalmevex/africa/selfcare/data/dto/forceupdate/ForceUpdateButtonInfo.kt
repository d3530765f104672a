package com.zalmevex.africa.selfcare.data.dto.forceupdate

import com.google.gson.annotations.SerializedName as b_2

class ForceUpdateButtonInfo {
    @b_2("name")
    val display: String? = null
    /**
     * type is the key that ForceUpdateDisplayInfo.getButtonInfo looks buttons up by.
     */
    @b_2("buttonType")
    val type: Int = 0
    @b_2("packageName")
    val actionUri: String? = null
}
