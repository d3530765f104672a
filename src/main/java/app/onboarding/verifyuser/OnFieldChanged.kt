/*
 * Pairs a changed form field's name with its new text value as an action.
 */
package app.onboarding.verifyuser

data class OnFieldChanged(
    val fieldName: String,
    val fieldValue: String
) : VerifyUserDetailsAction
