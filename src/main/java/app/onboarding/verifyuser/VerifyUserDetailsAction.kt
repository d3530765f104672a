package app.onboarding.verifyuser

/** What the verify-user-details form reports to its view model (see OnFieldChanged). */
sealed interface VerifyUserDetailsAction
