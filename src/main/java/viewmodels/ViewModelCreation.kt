/*
 * Finds or creates a ViewModel in the owner's store. The factory is the given one, else the
 * owner's default factory, else whatever ViewModelProvider picks for the owner itself.
 */
package viewmodels

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** viewModel(modelClass, viewModelStoreOwner, factory) with the composer passed in. */
object ViewModelCreation {
    /**
     * c is never read; the lookup needs no composition.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun <VM : ViewModel> get(modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, c: Composer): VM {
        val defaults = owner as? HasDefaultViewModelProviderFactory
        val extras = defaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        val provider = if (factory != null) {
            ViewModelProvider(owner.viewModelStore, factory, extras)
        } else if (defaults != null) {
            ViewModelProvider(owner.viewModelStore, defaults.defaultViewModelProviderFactory, extras)
        } else {
            ViewModelProvider(owner)
        }
        // The store keeps one instance per class, so later calls return it and the factory runs
        // only the first time.
        return provider[modelClass]
    }
}
