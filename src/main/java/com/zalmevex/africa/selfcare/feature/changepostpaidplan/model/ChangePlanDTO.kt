/*
 * Mutable pair of a boolean status and a message string.
 */
package com.zalmevex.africa.selfcare.feature.changepostpaidplan.model

data class ChangePlanDTO(

    var status: Boolean,
    var message: String
)
