/*
 * Carries a merchant details response parsed by Gson. It holds a status flag and message alongside
 * payee identity, contact, account, QR and operator details. Each property is bound to its exact
 * JSON key by SerializedName, including short or cased keys such as fname, userID and ISDCode.
 */
package com.zalmevex.africa.selfcare.feature.merchantpayment.dto.remote

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * Keys missing from the JSON keep false for status and isSelcomQr and null elsewhere. The name can
 * arrive as name, fullName, firstName/lastName or fname/lname, and each is kept separately as
 * sent.
 */
data class MerchantDetailsResponse(

    @SerializedName("status")
    val status: Boolean = false,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("firstName")
    val firstName: String? = null,

    @SerializedName("lastName")
    val lastName: String? = null,

    @SerializedName("fname")
    val fname: String? = null,

    @SerializedName("lname")
    val lname: String? = null,

    @SerializedName("userGrade")
    val userGrade: String? = null,

    @SerializedName("agentCode")
    val agentCode: String? = null,

    @SerializedName("fullName")
    val fullName: String? = null,

    @SerializedName("tillNo")
    val tillNo: String? = null,

    @SerializedName("language")
    val language: String? = null,

    @SerializedName("msisdn")
    val msisdn: String? = null,

    @SerializedName("userID")
    val userID: String? = null,

    @SerializedName("amount")
    val amount: Double? = null,

    @SerializedName("refNumber")
    val refNumber: String? = null,

    @SerializedName("allowP2P")
    val allowP2P: Boolean? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("qrType")
    val qrType: String? = null,

    @SerializedName("operatorType")
    val operatorType: String? = null,

    @SerializedName("operatorId")
    val operatorId: String? = null,

    @SerializedName("operatorName")
    val operatorName: String? = null,

    @SerializedName("isSelcomQr")
    val isSelcomQr: Boolean = false,

    @SerializedName("flowType")
    val flowType: String? = null,

    @SerializedName("maskedMSISDN")
    val maskedMSISDN: String? = null,

    @SerializedName("ISDCode")
    val ISDCode: String? = null,

    @SerializedName("accountNo")
    val accountNo: String? = null
)
