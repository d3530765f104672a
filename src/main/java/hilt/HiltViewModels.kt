package hilt

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * The factory hiltViewModel() uses: for an owner with a default factory (a Hilt fragment or
 * activity, whose default factory is Hilt's) that factory, else null so the store's own default
 * applies.
 */
object HiltViewModels {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun createFactory(owner: ViewModelStoreOwner, c: Composer): ViewModelProvider.Factory? =
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
}
