package network

import android.net.ConnectivityManager
import android.os.Handler
import app.network3.NetworkCallback
import app.network3.NetworkStateListener

/**
 * Watches connectivity for its listeners. The owner sets every field and registers
 * [networkCallback] with the ConnectivityManager while there are listeners, keeping [registered]
 * in step.
 */
class NetworkMonitor {
    lateinit var handler: Handler
    lateinit var listeners: MutableSet<NetworkStateListener>
    lateinit var connectivityManager: ConnectivityManager
    var networkCallback: NetworkCallback? = null
    var registered: Boolean = false

    /** Tells every listener on [handler]'s thread; callbacks arrive on a binder thread. */
    fun notifyListeners() {
        handler.post {
            for (listener in listeners.toList()) {
                listener.updateNetworkStatus()
            }
        }
    }
}
