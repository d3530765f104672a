/*
 * Shows support tickets as tabs. A pager adapter over a list of tab entries is attached to the
 * pager, the tab layout follows the pager, and the ticket list view model's streams are observed.
 * The factory and view models come lazily from TabsFactoryLambda. The page title is read once from
 * the list view model's label and passed to the activity-scoped title view model.
 */
package app.helpsupport.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.bundle.CaseConsumer
import app.databinding.TrackRequestBinding
import app.notify.StringResolver
import dynamicview.ViewStateObserver
import helpandsupport.adapters.TicketsPagerAdapter
import helpandsupport.viewmodel.SupportTitleViewModel
import helpandsupport.viewmodel.TicketListViewModel
import tabs.TabSelectedListener
import ui.BaseDialogFragment

class TabsFragment : BaseDialogFragment() {
   lateinit var viewBinding: TrackRequestBinding
   val repositoryFactoryLazy: Lazy<Any> = lazy(TabsFactoryLambda(this, 0))
   val tabViewModelLazy: Lazy<Any> = lazy(TabsFactoryLambda(this, 1))
   val sharedViewModelLazy: Lazy<Any> = lazy(TabsFactoryLambda(this, 2))
   /**
    * Starts empty; the pager adapter is built over this list on its first read in onViewCreated.
    */
   val fragments: ArrayList<com.zalmevex.africa.selfcare.feature.helpandsupport.dto.remote.TicketsTabList> = ArrayList()
   val pagerAdapterLazy: Lazy<Any> = lazy(TabsFactoryLambda(this, 3))

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      viewBinding = DataBindingUtil.inflate(inflater, 2131558610, container, false)
      viewBinding.setViewModel(tabViewModelLazy.value as TicketListViewModel)
      return viewBinding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      val binding = viewBinding
      // The adapter must be on the pager before setupWithViewPager, since the tab layout builds
      // its tabs from the adapter's pages.
      binding.pager.adapter = pagerAdapterLazy.value as TicketsPagerAdapter
      val viewPager = binding.pager
      val trackRequestTab = binding.trackRequestTab
      trackRequestTab.setupWithViewPager(viewPager)
      trackRequestTab.addOnTabSelectedListener(TabSelectedListener(this, 3))
      (tabViewModelLazy.value as TicketListViewModel).tickets.observe(viewLifecycleOwner, ViewStateObserver(10))
      (tabViewModelLazy.value as TicketListViewModel).ticketsUpdateLive.observe(viewLifecycleOwner, CaseConsumer(this, 15))
      // The label is read once, so a later change to it does not update the title.
      val title = ((tabViewModelLazy.value as TicketListViewModel).serviceRequestLabel as androidx.databinding.ObservableField<*>).get()
      (sharedViewModelLazy.value as SupportTitleViewModel).setTitle(StringResolver.resolve(this, title))
   }
}
