/*
 * Builds TabsFragment's lazies by kind. Kind 0 gives a ViewModelFactory over the app database,
 * kind 1 the TicketListViewModel from the fragment's store through that factory, kind 2 the
 * SupportTitleViewModel from the activity's store, and any other kind the pager adapter. Kind 1
 * reads the factory lazy, so the factory is built on first need.
 */
package app.helpsupport.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.viewmodel4.ViewModelFactory
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import helpandsupport.adapters.TicketsPagerAdapter
import helpandsupport.viewmodel.SupportTitleViewModel
import helpandsupport.viewmodel.TicketListViewModel

// Lazily builds the factory (0), the ticket list view model (1), the shared title view model (2) or the pager adapter for TabsFragment.
class TabsFactoryLambda(val fragment: TabsFragment, val kind: Int) : Function0<Any> {
   override fun invoke(): Any {
      when (kind) {
         0 -> {
            // requireContext throws if the fragment is not attached; the first read comes from
            // onCreateView.
            val instance: AppDatabase = AppDatabase.getInstance(fragment.requireContext().applicationContext)
            return ViewModelFactory(instance, null)
         }

         1 -> {
            val factory = fragment.repositoryFactoryLazy.value as ViewModelFactory
            return ViewModelProvider(
                  fragment.viewModelStore,
                  factory,
                  fragment.defaultViewModelCreationExtras
               )
               .get(TicketListViewModel::class)
         }

         2 -> {
            val activity: FragmentActivity = fragment.requireActivity()
            return ViewModelProvider(
                  activity.viewModelStore,
                  activity.defaultViewModelProviderFactory,
                  activity.defaultViewModelCreationExtras
               )
               .get(SupportTitleViewModel::class)
         }
         else -> {
            // Pages are hosted by the child fragment manager and come from the fragment's
            // fragments list.
            return TicketsPagerAdapter(fragment.childFragmentManager, fragment.fragments)
         }
      }
   }
}
