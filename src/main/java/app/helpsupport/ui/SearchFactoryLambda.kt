/*
 * Builds SearchFragment's lazies by kind: kind 0 gives a ViewModelFactory over the app database,
 * and any other kind gives the HelpSearchViewModel, taken from the fragment's store through that
 * factory.
 */
package app.helpsupport.ui

import androidx.lifecycle.ViewModelProvider
import app.viewmodel4.ViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import helpandsupport.viewmodel.HelpSearchViewModel

// Lazily builds the view model factory (kind 0) or the search view model (any other kind) for SearchFragment.
class SearchFactoryLambda(val fragment: SearchFragment, val kind: Int) : Function0<Any> {
   override fun invoke(): Any {
      when (kind) {
         0 -> {
            val instance: AppDatabase = AppDatabase.getInstance(fragment.requireContext().applicationContext)
            // Unlike the detail and tabs factories, this one is given the fragment's arguments,
            // which may be null.
            return ViewModelFactory(instance, fragment.arguments)
         }
         else -> {
            val factory = fragment.factoryLazy.value as ViewModelFactory
            return ViewModelProvider(
                  fragment.viewModelStore,
                  factory,
                  fragment.defaultViewModelCreationExtras
               )
               .get(HelpSearchViewModel::class)
         }
      }
   }
}
