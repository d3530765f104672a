package app.login.ui

/** A bus event asking the session layer to perform [action]. */
class AuthMessage(val action: String) {
    companion object {
        /** Create the session token again. */
        const val ACTION_REEORD_SESSION_TOKEN = "action_recreate_session_token"
    }
}
