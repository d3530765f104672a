package app.actions

/** The steps of one logout request: [StartState], then [SuccessState] or [ErrorState]. */
sealed class LogoutState

/** The logout request has been sent. */
object StartState : LogoutState()
