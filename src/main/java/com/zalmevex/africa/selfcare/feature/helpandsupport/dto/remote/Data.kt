package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Phone number and email are each optional; either or both may be null.
 */
data class Data(

    @b_2("phoneNumber")
    val phoneNumber: String? = null,

    @b_2("email")
    val email: String? = null,
)
