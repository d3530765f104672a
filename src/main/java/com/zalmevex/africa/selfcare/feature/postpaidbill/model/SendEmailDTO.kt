/*
 * Holds a status string and an optional message, which defaults to null.
 */
package com.zalmevex.africa.selfcare.feature.postpaidbill.model

data class SendEmailDTO(var status: String, var message: String? = null)
