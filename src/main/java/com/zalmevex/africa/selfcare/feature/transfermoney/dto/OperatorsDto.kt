/*
 * Holds a parsed list of Operator entries and two flags, with the flags defaulting to false and
 * the list to null.
 */
package com.zalmevex.africa.selfcare.feature.transfermoney.dto

import com.google.gson.annotations.SerializedName

data class OperatorsDto(
    @SerializedName("otherOperatorList")
    val otherOperatorList: List<Operator>?=null,
    @SerializedName("isAirtel")
    val isAirtel: Boolean=false,
    @SerializedName("isOperational")
    val isOperational: Boolean=false

)
