/*
 * Supplies objects that InfoDialogFragment needs, with kind choosing which one. Kind 0 builds a
 * DatabaseViewModelFactory over the app database for InfoViewModel. Any other kind fetches the
 * ResultViewModel from the activity's store, so that fragments of the same activity get one shared
 * instance. Both branches require the fragment to be attached and throw otherwise.
 */
package dialogs

import androidx.lifecycle.ViewModelProvider
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import app.viewmodel.factory.DatabaseViewModelFactory
import viewmodels.ResultViewModel

class ProviderFactory(@JvmField val fragment: InfoDialogFragment, @JvmField val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // The database instance is looked up with the application context, not the
                // fragment's own context.
                val applicationContext = fragment.requireContext().applicationContext
                val db = AppDatabase.getInstance(applicationContext)
                return DatabaseViewModelFactory(db)
            }
            else -> {
                // Activity-scoped ResultViewModel, keyed by its class name
                val activity = fragment.requireActivity()
                val store = activity.viewModelStore
                val factory = activity.defaultViewModelProviderFactory
                val extras = activity.defaultViewModelCreationExtras
                val provider = ViewModelProvider(store, factory, extras)
                val kotlinClass = ResultViewModel::class
                // canonicalName is null for local and anonymous classes, so those fail here.
                val key = kotlinClass.java.canonicalName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key has the same format as ViewModelProvider's default key, so this returns
                // the same instance as a plain get(ResultViewModel::class) on the activity.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$key", kotlinClass) as ResultViewModel
            }
        }
    }
}
