/*
 * Onboarding event whose message the event collector shows as a long toast.
 */
package app.ralrilio

data class ShowError(
    val message: String,
) : OnboardingEvent()
