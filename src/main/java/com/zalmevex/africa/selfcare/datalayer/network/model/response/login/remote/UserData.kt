/*
 * Holds an ID number and type beside a msisdn, all nullable.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

data class UserData(
    val idNumber: String? = null,
    val idType: String? = null,
    val msisdn: String? = null
)
