/*
 * Implements a no-argument producer that reads an owner from a Lazy and, chosen by index, returns
 * either its ViewModelStore or its default CreationExtras, the two values a view model delegate
 * asks for. Indices 0 to 22 alternate, a store on even and extras on odd. Every other index, such
 * as 24 or -1, falls to else and returns the extras whatever its parity.
 */
package app.wellanor.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// Even indices return the owner's view model store, odd ones its creation extras.
class ViewModelExtrasLambda(
    private val lazy: Lazy<Any?>,
    private val index: Int
) : () -> Any? {
    /**
     * Reading lazy.value initializes the Lazy on first use, so the owner is resolved only when a
     * delegate first calls this producer. A value that is not a ViewModelStoreOwner, null
     * included, makes the cast throw.
     */
    override fun invoke(): Any? = when (index) {
        0 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        // An owner that does not implement HasDefaultViewModelProviderFactory yields
        // CreationExtras.Empty rather than null.
        1 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        2 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        3 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        4 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        5 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        6 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        7 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        8 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        9 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        10 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        11 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        12 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        13 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        14 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        15 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        16 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        17 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        18 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        19 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        20 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        21 -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        22 -> (lazy.value as ViewModelStoreOwner).viewModelStore
        else -> ((lazy.value as ViewModelStoreOwner) as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
