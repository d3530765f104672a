/*
 * Supplies a ViewModel factory on demand, taken from the lazily resolved store owner when it
 * offers a default factory, and otherwise from the host fragment.
 */
package app.wellanor.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreSupplier(
    private val owner: Fragment,
    private val storeOwnerLazy: Lazy<ViewModelStoreOwner>,
    // Every kind resolves the factory the same way.
    private val kind: Int
) : () -> ViewModelProvider.Factory {
    /**
     * Reading the lazy value here resolves the store owner on the first call; owners without a
     * default factory fall back to the fragment's.
     */
    override fun invoke(): ViewModelProvider.Factory =
        (storeOwnerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: owner.defaultViewModelProviderFactory
}
