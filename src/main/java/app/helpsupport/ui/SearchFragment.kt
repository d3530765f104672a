/*
 * Hosts the help search screen. The layout is bound to the lazily created HelpSearchViewModel.
 * Queries submitted in the search view go to that view model, and its ticket, navigation, query
 * and toast streams are observed back into the screen. onCreateView must run first, since
 * onViewCreated reads the lateinit binding.
 */
package app.helpsupport.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SearchBindingBase
import app.listeners.ClickHandler
import app.ui.text.GridSpacingDecoration
import dynamicview.ViewStateObserver
import helpandsupport.viewmodel.HelpSearchViewModel
import ui.BaseDialogFragment

class SearchFragment : BaseDialogFragment() {
   lateinit var viewBinding: SearchBindingBase
   val factoryLazy: Lazy<Any> = lazy(SearchFactoryLambda(this, 0))
   val viewModelLazy: Lazy<Any> = lazy(SearchFactoryLambda(this, 1))

   val viewModel: HelpSearchViewModel
      get() {
         // Each read casts the same lazily created instance; the first read also builds the
         // factory.
         return viewModelLazy.value as HelpSearchViewModel
      }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
      viewBinding = DataBindingUtil.inflate(inflater, 2131558554, container, false)
      viewBinding.setViewModel(viewModel)
      return viewBinding.root
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // The view model's labels (the search field's hint among them) filled from their strings.
      viewModel.initialiseStaticDataListener()
      val context = requireContext()
      viewBinding.itemsList.addItemDecoration(GridSpacingDecoration(context))
      val suggestionsList = viewBinding.suggestionsList
      // The one-argument constructor selects kind 0, so every suggestion gets even spacing.
      suggestionsList.addItemDecoration(SpacingItemDecoration(suggestionsList))
      viewBinding.searchView.setOnQueryTextListener(SearchQueryListener(this))
      // close button inside the search view
      val crossIcon: View? = viewBinding.searchView.findViewById<View>(2131363013)
      crossIcon?.setOnClickListener(ClickHandler(this, 14))
      // Observers are tied to viewLifecycleOwner, so they end with this view and a recreated view
      // registers a fresh set; the SearchObserver kind tells the three streams apart.
      viewModel.tickets.observe(viewLifecycleOwner, ViewStateObserver(10))
      viewModel.navigationEvents.observe(viewLifecycleOwner, SearchObserver(this, 0))
      viewModel.searchQuery.observe(viewLifecycleOwner, SearchObserver(this, 1))
      viewModel.toastEvents.observe(viewLifecycleOwner, SearchObserver(this, 2))
   }
}
