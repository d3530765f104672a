/*
 * Groups a message, title, numeric status and validation-limit count, all required when
 * constructed.
 */
package com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote

data class Data(
    val message: String,
    val status: Int,
    val title: String,
    val validationLimitReached: Int
)
