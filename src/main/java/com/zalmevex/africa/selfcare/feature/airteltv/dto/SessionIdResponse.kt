/*
 * Gson model of a reply carrying a status, session id and web URL, or an error code, title and
 * text; keys missing from the JSON leave fields null.
 */
package com.zalmevex.africa.selfcare.feature.airteltv.dto

import com.google.gson.annotations.SerializedName

data class SessionIdResponse(
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("sessionid")
    val sessionId: String? = null,

    @SerializedName("mweb")
    val webUrl: String? = null,

    @SerializedName("errorcode")
    val errorCode: String? = null,

    @SerializedName("errortitle")
    val errorTitle: String? = null,

    @SerializedName("error")
    val error: String? = null
)
