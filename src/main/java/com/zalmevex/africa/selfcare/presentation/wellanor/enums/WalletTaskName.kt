/*
 * Pairs two form validate-and-save task names with their string values.
 */
package com.zalmevex.africa.selfcare.presentation.wellanor.enums

enum class WalletTaskName(val value: String) {
    FORM_FIELD_VALIDATE_SAVE("FormFieldValidateAndSave"),
    FORM_FIELD_VALIDATE_SAVE2("FormFieldValidateAndSave2")
}
