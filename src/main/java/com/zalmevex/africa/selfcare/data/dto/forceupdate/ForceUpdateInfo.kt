/*
 * Gson model of a force-update response: update type, cache timeout in milliseconds, and dialog
 * content.
 */
package com.zalmevex.africa.selfcare.data.dto.forceupdate

import com.google.gson.annotations.SerializedName

class ForceUpdateInfo {
    @SerializedName("updateType")
    val updateType: Int = 0
    @SerializedName("cacheTimeOutInMilliSec")
    val ttl: Long = 0
    @SerializedName("displayInfo")
    val displayInfo: ForceUpdateDisplayInfo? = null
}
