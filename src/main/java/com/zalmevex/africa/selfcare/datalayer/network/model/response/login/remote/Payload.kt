/*
 * Wraps optional user-creation and user-data parts, plus a transaction id read from key
 * x-consumer-txn-id.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

import com.google.gson.annotations.SerializedName

data class Payload(
    val userCreation: UserCreation?=null,
    val userData: UserData?=null,
    @field:SerializedName("x-consumer-txn-id")
    val consumerid : String?= null
)
