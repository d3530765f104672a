package events

/** Told when another capture-session callback has been added, so its holder updates. */
interface Notifier {
    fun onAdditionalSessionCaptureCallback()
}
