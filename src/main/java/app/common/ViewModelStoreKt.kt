/*
 * Gets the NavViewModel held in a ViewModelStore through a provider built with
 * NavViewModel.FACTORY and empty creation extras.
 */
package app.common

import androidx.lifecycle.ViewModelStore
import app.extras.EmptyCreationExtras
import app.providers.ViewModelProviderImpl
import app.reflect.ClassChecks
import app.ui.callbacks.NavViewModel

object ViewModelStoreKt {
    @JvmStatic
    fun getInstance(viewModelStore: ViewModelStore): NavViewModel {
        val extras = EmptyCreationExtras.DEFAULT
        val factory = NavViewModel.FACTORY
        val provider = ViewModelProviderImpl(viewModelStore, factory, extras)
        val modelClass = ClassChecks.toKClass(NavViewModel::class.java, "modelClass", "modelClass")
        val className = ClassNames.canonicalName(modelClass)
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the default-key prefix plus the canonical class name, so every call on the
        // same store asks for the same entry.
        return provider.getViewModel("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass) as NavViewModel
    }
}
