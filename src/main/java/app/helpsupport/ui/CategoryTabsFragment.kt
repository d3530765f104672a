/*
 * Builds a tabbed pager of support categories. Each item in the activity-scoped
 * SupportTitleViewModel becomes one tab, labelled with the item's title and backed by an
 * ExpandableListFragment that receives the item's parent category as an argument. When the view
 * model has no item list, the empty layout is shown instead. After the pages exist, every tab gets
 * a custom layout whose card background marks the selected tab, and a selection listener keeps
 * that highlight in step. Finally the FAQ view model's title key is resolved and passed to the
 * category view model.
 */
package app.helpsupport.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.ColorResolver
import app.databinding.BaseSupportTabsBinding
import app.notify.StringResolver
import com.zalmevex.africa.selfcare.R
import com.google.android.material.tabs.TabLayout
import helpandsupport.adapters.TitledFragmentPagerAdapter
import helpandsupport.viewmodel.FaqViewModel
import helpandsupport.viewmodel.SharedViewModel
import helpandsupport.viewmodel.SupportTitleViewModel
import ui.BaseDialogFragment

class CategoryTabsFragment : BaseDialogFragment() {
    lateinit var viewBinding: BaseSupportTabsBinding
    val sharedViewModel by viewModels<SharedViewModel>()
    /**
     * Activity-scoped, so this is the same FaqViewModel instance that other fragments of the
     * activity get; it also backs the layout binding.
     */
    val supportViewModel by activityViewModels<FaqViewModel>()
    val categoryViewModel by activityViewModels<SupportTitleViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.base_support_tabs,
            container, false
        )
        viewBinding.viewModel = supportViewModel
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tabLayout.apply {
            // The first colour is for unselected tabs and the second for the selected tab. The
            // custom tab views copy this colour list further down.
            setTabTextColors(
                ColorResolver.getColor(R.color.tab_text_normal, this),
                ColorResolver.getColor(R.color.white, this)
            )
        }

        // Keeps two pages on each side of the current page alive, so nearby list fragments are not
        // rebuilt on every swipe.
        viewBinding.pager.offscreenPageLimit = 2

        // Linking happens before the adapter exists. TabLayout follows later adapter changes, so
        // the tabs are created when the adapter is set below.
        viewBinding.tabLayout.setupWithViewPager(viewBinding.pager)

        val items = categoryViewModel.items
        if (items != null) {
            val tabFragmentPairs = items.map { item ->
                val title = item.title ?: ""
                // A missing parent category is passed as an empty string under "INTENT_TITLE",
                // which the list page reads as its argument.
                val label = item.parentCategory ?: ""
                val fragment = ExpandableListFragment().apply {
                    arguments = bundleOf(Pair("INTENT_TITLE", label))
                }
                title to fragment
            }
            // The child fragment manager is used, so the page fragments belong to this fragment
            // and not to the activity.
            viewBinding.pager.adapter = TitledFragmentPagerAdapter(childFragmentManager, tabFragmentPairs)
        }else{
            // Only a null list reaches this branch. An empty list goes to the adapter branch, so
            // it shows zero tabs and the empty layout stays hidden.
            viewBinding.emptyLayout.visibility = View.VISIBLE
        }
        // Give every tab the custom tab layout; the first tab starts highlighted.
        val count = viewBinding.tabLayout.tabCount
        for(index in 0 until count){
            val tab = viewBinding.tabLayout.getTabAt(index)
            // The custom view is inflated only once per tab. A tab that already has one keeps it.
            if (tab != null && tab.customView == null) {
                tab.customView = LayoutInflater.from(tab.view.context)
                    .inflate(R.layout.tab_item, tab.view, false)
            }
            val tabTextView = tab?.customView?.findViewById<TextView>(android.R.id.text1)
            // TabLayout writes the tab's title into the text1 view of a custom layout. This colour
            // list makes that text switch colour with the selection.
            tabTextView?.setTextColor(viewBinding.tabLayout.tabTextColors)
            val cardView = tab?.customView?.findViewById<CardView>(R.id.mainLayout)
            // The loop sets only the starting colours and treats the first tab as selected. Later
            // changes are painted by the listener below.
            if (index == 0) {
                cardView?.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_active_tab))
            } else {
                cardView?.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val cardView = tab?.customView?.findViewById<CardView>(R.id.mainLayout)
                val color = requireContext().getColor(R.color.color_active_tab)
                cardView?.setCardBackgroundColor(color)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val cardView = tab?.customView?.findViewById<CardView>(R.id.mainLayout)
                val color = requireContext().getColor(R.color.white)
                cardView?.setCardBackgroundColor(color)

            }

            // Reselecting leaves the highlight as it is, so nothing needs to be done.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        // Runs after the tabs are set up, on every view creation, so the title is set again after
        // the view is recreated.
        categoryViewModel.setTitle(StringResolver.getString(this, supportViewModel.title.get()))
        val formViewModel = supportViewModel
        formViewModel.spinnerVisibility.h(false)
        formViewModel.parentId.k("")
    }
}
