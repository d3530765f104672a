package app.loader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the StateCollector of a view-model store. */
class StateCollectorFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = StateCollector() as T
}
