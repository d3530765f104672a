package com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every property has a default, so a response missing any key still builds an object. Absent keys
 * leave nulls, but status and isSelcomQr fall back to false, so callers cannot tell an absent flag
 * from a false one.
 */
data class MerchantDetailsResponse(

    @b_2("status")
    val status: Boolean = false,

    @b_2("message")
    val message: String? = null,

    @b_2("name")
    val name: String? = null,

    @b_2("firstName")
    val firstName: String? = null,

    @b_2("lastName")
    val lastName: String? = null,

    @b_2("fname")
    val fname: String? = null,

    @b_2("lname")
    val lname: String? = null,

    @b_2("userGrade")
    val userGrade: String? = null,

    @b_2("agentCode")
    val agentCode: String? = null,

    @b_2("fullName")
    val fullName: String? = null,

    @b_2("tillNo")
    val tillNo: String? = null,

    @b_2("language")
    val language: String? = null,

    @b_2("msisdn")
    val msisdn: String? = null,

    @b_2("userID")
    val userID: String? = null,

    @b_2("amount")
    val amount: Double? = null,

    @b_2("refNumber")
    val refNumber: String? = null,

    @b_2("allowP2P")
    val allowP2P: Boolean? = null,

    @b_2("imageUrl")
    val imageUrl: String? = null,

    @b_2("qrType")
    val qrType: String? = null,

    @b_2("operatorType")
    val operatorType: String? = null,

    @b_2("operatorId")
    val operatorId: String? = null,

    @b_2("operatorName")
    val operatorName: String? = null,

    @b_2("isSelcomQr")
    val isSelcomQr: Boolean = false,

    @b_2("flowType")
    val flowType: String? = null,

    @b_2("maskedMSISDN")
    val maskedMSISDN: String? = null,

    @b_2("ISDCode")
    val ISDCode: String? = null,

    @b_2("accountNo")
    val accountNo: String? = null
)
