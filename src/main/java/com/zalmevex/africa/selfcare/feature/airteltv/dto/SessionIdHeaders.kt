/*
 * Gson-mapped set of optional header values, each field bound by @SerializedName to a header-style
 * key such as x-atv-did or Accept-language; every field defaults to null when absent.
 */
package com.zalmevex.africa.selfcare.feature.airteltv.dto

import com.google.gson.annotations.SerializedName

data class SessionIdHeaders(
    @SerializedName("x-atv-did")
    val did: String? = null,

    @SerializedName("x-atv-source")
    val source: String? = null,

    @SerializedName("x-atv-apikey")
    val apikey: String? = null,

    @SerializedName("x-msisdn")
    val msisdn: String? = null,

    @SerializedName("x-adid")
    val adid: String? = null,

    @SerializedName("Accept-language")
    val language: String? = null,

    @SerializedName("x-atv-dinfo")
    val deviceInfo: String? = null
)
