/*
 * Gson target for one prepaid product entry; all fields are nullable with null defaults, so absent
 * keys stay null.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.local

import com.google.gson.annotations.SerializedName

data class Prepaid(
    @SerializedName("bsbCircleId") val bsbCircleId: String? = null,
    @SerializedName("circleId") val circleId: String? = null,
    @SerializedName("deleteSI") val deleteSI: String? = null,
    @SerializedName("isRegHomesCreator") val isRegHomesCreator: Boolean? = null,
    @SerializedName("isRegHomesPart") val isRegHomesPart: Boolean? = null,
    @SerializedName("isSSOFlag") val isSSOFlag: String? = null,
    @SerializedName("lob") val lob: String? = null,
    @SerializedName("siNumber") val siNumber: String? = null
)
