package app.tasks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * A ViewModelLazy whose producers are given factory first, then store, then creation extras; the
 * view model is created on first read from the store the producer gives.
 */
class ActivityViewModelLazy<VM : ViewModel>(
    viewModelClass: KClass<VM>,
    factoryProducer: () -> Any,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> Any
) : Lazy<VM> by ViewModelLazy(
    viewModelClass,
    storeProducer,
    { factoryProducer() as ViewModelProvider.Factory },
    { extrasProducer() as CreationExtras }
)
