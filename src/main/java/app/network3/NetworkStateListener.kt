package app.network3

/** Told when the device's connectivity changes, so it can read the current state again. */
interface NetworkStateListener {
    fun updateNetworkStatus()
}
