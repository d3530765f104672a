package app.network3

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.notify.StringResolver
import app.resources4.HomeViewModel

/**
 * Holds the device's current network type (set by the application's connectivity callback:
 * 1 cellular, 0 other connected transport, -1 not connected) and binds a screen's view model (a
 * HomeViewModel; others are left unbound) to it: while not connected the view model shows its no-connection error, and once connected
 * again that error is cleared. The view model's toast events are shown as toasts.
 */
class BundleSelectionBinder private constructor() {

    /** Publishes [type] to every bound screen; callable from any thread. */
    fun setNetworkType(type: Int) {
        liveData.postValue(type)
    }

    companion object {
        @JvmField
        val instance = BundleSelectionBinder()

        /** The latest network type; null until the first connectivity report. */
        @JvmField
        val liveData = MutableLiveData<Int?>()

        /**
         * [errorTitle] and [errorMessage] are the screen's error texts at bind time; the
         * no-connection state itself is shown through the view model's error fields.
         */
        @JvmStatic
        fun bind(activity: FragmentActivity, model: Any?, errorTitle: String?, errorMessage: String?) {
            val viewModel = model as? HomeViewModel ?: return
            liveData.observe(activity) { type ->
                if (type == -1) {
                    viewModel.showNoConnectionError()
                } else if (type != null && viewModel.retryState.get() == true) {
                    viewModel.resetState()
                }
            }
            viewModel.toastEvents.observe(activity) { message ->
                Toast.makeText(activity, StringResolver.resolve(activity, message), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
