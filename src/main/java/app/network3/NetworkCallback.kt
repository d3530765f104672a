package app.network3

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import network.NetworkMonitor

/** Forwards every connectivity change to [monitor], which tells its listeners on its handler. */
class NetworkCallback(private val monitor: NetworkMonitor) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        monitor.notifyListeners()
    }

    override fun onLost(network: Network) {
        monitor.notifyListeners()
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        monitor.notifyListeners()
    }
}
