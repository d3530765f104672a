/*
 * Gson model of one force-update button, looked up by its buttonType value.
 */
package com.zalmevex.africa.selfcare.data.dto.forceupdate

import com.google.gson.annotations.SerializedName

class ForceUpdateButtonInfo {
    @SerializedName("name")
    val display: String? = null
    @SerializedName("buttonType")
    val type: Int = 0
    @SerializedName("packageName")
    val actionUri: String? = null
}
