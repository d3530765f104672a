package com.zalmevex.africa.selfcare.data.dto.forceupdate

import com.google.gson.annotations.SerializedName as b_2

/**
 * Until set, updateType and ttl hold 0 and displayInfo holds null.
 */
class ForceUpdateInfo {
    @b_2("updateType")
    val updateType: Int = 0
    @b_2("cacheTimeOutInMilliSec")
    val ttl: Long = 0
    @b_2("displayInfo")
    val displayInfo: ForceUpdateDisplayInfo? = null
}
