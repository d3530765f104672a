package app.ralrilio

/** One-shot events of the facial-verification onboarding flow: navigation targets and errors. */
sealed class OnboardingEvent
