/*
 * Holds a Gson-parsed off-net user check: first and last name, whether P2P is allowed, and a
 * message.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

/**
 * allowP2P is false whenever the key is absent.
 */
data class ValidateOffnetUserDto(
    @SerializedName("fname") val fname: String? = null,
    @SerializedName("lname") val lname: String? = null,
    @SerializedName("allowP2P") val allowP2P: Boolean = false,
    @SerializedName("message") val message: String? = null
)
