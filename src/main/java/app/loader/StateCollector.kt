/*
 * Keeps loader entries by id in a view model that FACTORY builds; clearing it resets each loader.
 */
package app.loader

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.ViewModel

/** Keeps a screen's loaders, by id, across configuration changes. */
class StateCollector : ViewModel() {
    @JvmField val loaders = SparseArrayCompat<BaseFragment2>()

    override fun onCleared() {
        super.onCleared()
        for (index in 0 until loaders.size()) {
            loaders.valueAt(index).loader.reset()
        }
        // The map is emptied only after the loop, so the valueAt indices stay valid while the
        // loaders are reset.
        loaders.clear()
    }

    companion object {
        @JvmField val FACTORY = StateCollectorFactory()
    }
}
