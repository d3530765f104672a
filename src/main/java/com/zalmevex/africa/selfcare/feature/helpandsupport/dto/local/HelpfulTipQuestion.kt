/*
 * Holds a question's text paired with a serial number that may be null.
 */
package com.zalmevex.africa.selfcare.feature.helpandsupport.dto.local

data class HelpfulTipQuestion (
    val serialNumber: Int?,
    val question: String
)
