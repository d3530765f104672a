package app.session2

/** Posted by the inactivity timer: when it runs, the session has timed out. */
class InactivityTimeoutTask(private val activity: BaseLogoutActivity) : Runnable {
    override fun run() {
        activity.showSessionExpiredPrompt()
    }
}
