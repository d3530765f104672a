package app.actions

/**
 * What a logout request ends in, as the screens observe it: [IdleEvent] once the session is
 * closed, [OnErrorState] with the message when it failed.
 */
sealed class ErrorResult

/** The session was invalidated; the screens clear the stored token. */
object IdleEvent : ErrorResult()
