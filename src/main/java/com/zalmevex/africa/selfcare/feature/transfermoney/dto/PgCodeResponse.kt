/*
 * Holds two nullable flags defaulting to false plus a nullable code and description, and declares
 * no serialized names.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

data class PgCodeResponse(
    val showPGSelection: Boolean? = false,
    val continueTransaction: Boolean?= false,
    val pgCode: String?=null,
    val description: String?=null
)
