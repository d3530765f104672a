/*
 * Supplies one of three lazily built values for CategoryTabsFragment, chosen by the integer cls
 * fixed at construction. Case 0 builds a ViewModelFactory over the app database, case 1 fetches
 * the activity-scoped FaqViewModel2 and any other value fetches the activity-scoped
 * SupportTitleViewModel. Cases other than 0 call requireActivity, so they need the fragment to be
 * attached.
 */
package app.helpsupport.ui

import androidx.lifecycle.ViewModelProvider
import app.viewmodel4.ViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import helpandsupport.viewmodel.FaqViewModel2
import helpandsupport.viewmodel.SupportTitleViewModel

/**
 * ActivityViewModelInitializer: lazy initializers of CategoryTabsFragment
 * (its database-backed factory and the ViewModels scoped to its activity)
 */
class ActivityViewModelInitializer(
    val fragment: CategoryTabsFragment,
    private val cls: Int) : Function0<Any> {


    override fun invoke(): Any {
        when (cls){
            0->{
                // Passing the application context keeps the fragment's shorter-lived context out
                // of the database.
                val factory = ViewModelFactory(AppDatabase.getInstance(fragment.requireContext().applicationContext), null)
               return factory
            }
            1->{
                val owner = fragment.requireActivity()
                // Unlike the else branch, FaqViewModel2 is created through the fragment's
                // databaseFactory, not the activity's default factory.
                val factory2 = fragment.databaseFactory
                val creationExtras = owner.defaultViewModelCreationExtras
                val provider2 = ViewModelProvider(owner.viewModelStore, factory2, creationExtras)

                val modelClass2 = FaqViewModel2::class

                    // The key matches the one ViewModelProvider.get(Class) builds, so this lookup
                    // and a plain get from the same activity store return the same instance.
                    return  provider2.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" +
                                requireNotNull(modelClass2.java.canonicalName) {
                                    "Local and anonymous classes can not be ViewModels"
                                }, modelClass2
                    )
            }
            else->{
                val owner = fragment.requireActivity()
                // SupportTitleViewModel goes through the activity's default factory, so no
                // database is handed to it.
                val factory3 = owner.defaultViewModelProviderFactory
                val creationExtras = owner.defaultViewModelCreationExtras

                val provider3 = ViewModelProvider(owner.viewModelStore, factory3, creationExtras)

                val modelClass3 = SupportTitleViewModel::class

                return  provider3.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" +
                            requireNotNull(modelClass3.java.canonicalName) {
                                "Local and anonymous classes can not be ViewModels"
                            }, modelClass3
                )

            }

        }



    }
}
