/*
 * Shows a list of support tickets passed in through the fragment's arguments, or marks the list as
 * empty when none are given. The tickets are copied into TicketListViewModel's ticketsField, and
 * navigation events go to a CaseConsumer.
 */
package app.helpsupport.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.bundle.CaseConsumer
import app.databinding.HelpSupportListBinding
import app.viewmodel4.ViewModelFactory
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import helpandsupport.viewmodel.TicketListViewModel
import ui.BaseDialogFragment

class TabHostFragment : BaseDialogFragment() {

    private val factory by lazy {
        ViewModelFactory(AppDatabase.getInstance(requireContext().applicationContext), null)
    }

    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(TicketListViewModel::class.java)
    }
    lateinit var viewBinding: HelpSupportListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.help_support_list, container, false)
        viewBinding.setViewModel(viewModel)
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(this))
        // isEmpty is set to true only when there are no arguments or no "INTENT_TAB_LIST" entry.
        // An empty list leaves it unchanged.
        val resources = viewModel.isEmpty

        val intent = arguments
        if (intent != null) {
            val list = intent.getParcelableArrayList<Parcelable>("INTENT_TAB_LIST")
            if (list != null) {
                val tickets = viewModel.ticketsField
                // Clearing first keeps tickets from being added twice when the view is created
                // again over the same view model.
                tickets.clear()
                tickets.addAll(list)
            } else {
                resources.set(true)
            }
        } else {
            resources.set(true)
        }

        // Observed with the view lifecycle, so events stop reaching the consumer once the view is
        // destroyed.
        viewModel.navigationEvents.observe(viewLifecycleOwner, CaseConsumer(this, 16))

    }

}
