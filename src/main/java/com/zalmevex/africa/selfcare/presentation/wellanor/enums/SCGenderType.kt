/*
 * Holds each gender's label for display and a separate value for the API.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.enums

enum class SCGenderType(val displayValue: String, val apiValue: String) {
    MALE(displayValue = "Male", apiValue = "MALE"),
    FEMALE(displayValue = "Female", apiValue = "FEMALE")
}
