/*
 * Carries the JSON reply of an account-number validation call, which Gson maps into nullable,
 * mutable properties named by their SerializedName keys.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.transfermoney

import com.google.gson.annotations.SerializedName

/**
 * All fifteen properties default to null, so an absent key reads as null. Because status is a
 * nullable Boolean, a missing status is distinct from false. statusCode, kycLevel and both
 * reference numbers arrive as strings, so any numeric comparison must parse them first.
 */
data class ValidateNuban(@SerializedName("status") var status : Boolean? = null,
                         @SerializedName("statusCode") var statusCode : String? = null,
                         @SerializedName("message") var message : String? = null,
                         @SerializedName("msisdn") var msisdn : String? = null,
                         @SerializedName("accountNo") var accountNo : String? = null,
                         @SerializedName("name") var name : String? = null,
                         @SerializedName("kycLevel") var kycLevel : String? = null,
                         @SerializedName("nipsReferenceNo") var nipsReferenceNo : String? = null,
                         @SerializedName("referenceNumber") var referenceNumber : String? = null,
                         @SerializedName("flowType") var flowType : String? = null,
                         @SerializedName("branchCode") var branchCode : String? = null,
                         @SerializedName("customerId") var customerId : String? = null,
                         @SerializedName("accountType") var accountType : String? = null,
                         @SerializedName("processedBySwitch") var processedBySwitch : String? = null,
                         @SerializedName("payAddress") var payAddress : String? = null
)
