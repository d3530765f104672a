/*
 * Gson-parsed reply to an emailed statement request; both fields are null when absent.
 */
package com.zalmevex.africa.selfcare.feature.transactionhistory.dto.am

import com.google.gson.annotations.SerializedName

data class AmEmailStatementResponse(@SerializedName("status") val status :Boolean?=null ,@SerializedName("message") val message :String?=null)
