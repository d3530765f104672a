/*
 * Holds the text of one error message as an immutable value.
 */
package app.onboarding.verifyuser

data class ShowError(
    val message: String
)
