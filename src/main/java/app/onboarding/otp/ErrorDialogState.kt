/*
 * Holds optional texts and icon URLs for an error dialog; every field defaults to null.
 */
package app.onboarding.otp

data class ErrorDialogState(
    val description: String? = null,
    val applicationStatus: String? = null,
    val leftCtaText: String? = null,
    val rightCtaText: String? = null,
    val leftCtaIconUrl: String? = null,
    val rightCtaIconUrl: String? = null
)
