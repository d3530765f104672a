/*
 * Supplies the three lazily created objects DetailFragment needs, chosen by kind: a
 * ViewModelFactory over the app database, the ticket detail view model built through that factory
 * in the fragment's own store, and the title view model from the activity's store.
 */
package app.helpsupport.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel4.ViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import helpandsupport.viewmodel.SupportTitleViewModel
import helpandsupport.viewmodel.TicketDetailViewModel

// Lazily builds the factory (0), the ticket detail view model (1) or the shared title view model for DetailFragment.
class DetailFactoryLambda(val fragment: DetailFragment, val kind: Int) : Function0<Any> {
   override fun invoke(): Any {
      when (kind) {
         0 -> {
            // requireContext throws if the fragment is not attached; the first read comes from
            // onCreateView, when it is.
            val instance: AppDatabase = AppDatabase.getInstance(fragment.requireContext().applicationContext)
            return ViewModelFactory(instance, null)
         }

         1 -> {
            // Reading the factory lazy here means the factory is built on first need, whichever
            // lazy is touched first.
            val factory = fragment.repositoryFactoryLazy.value as ViewModelFactory
            return ViewModelProvider(
                  fragment.viewModelStore,
                  factory,
                  fragment.defaultViewModelCreationExtras
               )
               .get(TicketDetailViewModel::class)
         }
         else -> {
            // The activity's store hands the same SupportTitleViewModel to every fragment of that
            // activity that asks, so a title set here is seen by any other holder of it.
            val activity: FragmentActivity = fragment.requireActivity()
            return ViewModelProvider(
                  activity.viewModelStore,
                  activity.defaultViewModelProviderFactory,
                  activity.defaultViewModelCreationExtras
               )
               .get(SupportTitleViewModel::class)
         }
      }
   }
}
