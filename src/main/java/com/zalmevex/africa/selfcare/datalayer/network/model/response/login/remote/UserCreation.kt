/*
 * Groups app, device and network details with a msisdn and session id; with no @SerializedName,
 * Gson would use the property names as keys.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

data class UserCreation(
    val appversion: String? = null,
    val buildNumber: Int? = 0,
    val carrier: String? = null,
    val deviceid: String? = null,
    val deviceip: String? = null,
    val devicetype: String? = null,
    val feSessionId: String? = null,
    val imei: String? = null,
    val isRootedDevice: Int? = null,
    val msisdn: String? = null,
    val osVersion: String? = null,
    val osystem: String? = null,
    val resolution: String? = null
)
