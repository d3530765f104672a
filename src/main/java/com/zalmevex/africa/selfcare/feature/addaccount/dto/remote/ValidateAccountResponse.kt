/*
 * Gson reads the account check reply from JSON into this class: whether the account may be added
 * and how, plus the customer and line details.
 */
package com.zalmevex.africa.selfcare.feature.addaccount.dto.remote

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except nickNameLength, which defaults to 0, so a missing key gives
 * 0 while an explicit JSON null still gives null.
 */
data class ValidateAccountResponse(
    @SerializedName("accountAdditionMode")
    val accountAdditionMode:String?=null,
    @SerializedName("allowAddition")
    val allowAddition:Boolean?=null,
    @SerializedName("customerName")
    val customerName:String?=null,
    @SerializedName("lineType")
    val lineType:String?=null,
    @SerializedName("product")
    val product:String?=null,
    @SerializedName("registered")
    val registered:Boolean?=null,
    @SerializedName("siNumber")
    val siNumber:String?=null,
    @SerializedName("altNumber")
    val altNumber:String?=null,
    @SerializedName("statusMessage")
    val statusMessage:String?=null,
    @SerializedName("nickNameLength")
    val nickNameLength:Int?=0
)
