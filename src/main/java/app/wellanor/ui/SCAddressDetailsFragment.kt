/*
 * Address entry screen built from state, LGA and city selections that are backed by
 * SCAddressDetailsViewModel. When the view is created it starts loading the state list and resets
 * the LGA and city option lists to a single blank entry. observeViewModel then ties selection and
 * index changes to the view model's change handlers. It also routes the view model's dismiss,
 * navigation, error and deep-link events to the activity or to fragment navigation. Search queries
 * and wallet events are passed to AddressDetailsObserver instances, each picked by a kind number
 * and wrapped in FunctionObserver.
 */
package app.wellanor.ui

import android.os.Bundle
import android.view.View
import app.bundle.FunctionObserver
import app.notify.ObservableBinder
import app.databinding.SCAddressDetailsBinding
import app.navigation.AppNavigator
import app.binding.ViewUtils
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.MasterData
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.MasterDataType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCAddressDetailsViewModel

class SCAddressDetailsFragment : WellaNorBaseFragment<SCAddressDetailsViewModel, SCAddressDetailsBinding>() {
    /** True while a submission waits for its answer; navigation and errors clear it. */
    var isFetchingAPIResponse = false

    /**
     * requireContext throws if the fragment is not attached, so this is only called from observers
     * tied to the view lifecycle.
     */
    fun showError(error: Any?) = ViewUtils.showMessage(error, requireContext(), 1)

    override fun isBvnFlow(): Boolean = false
    override fun getLayoutId(): Int = R.layout.activity_s_c_address_details

    override fun getViewModelClass(): Class<SCAddressDetailsViewModel> = SCAddressDetailsViewModel::class.java

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the state list is requested here; the LGA and city lists are not loaded at this
        // point.
        SCAddressDetailsViewModel.requestMasterData(
            viewModel.stateMasterData, MasterDataType.STATE, null, null
        )
        // Clearing before adding keeps each list at exactly one blank entry, even when the view is
        // created again.
        viewModel.lgaOptions.apply {
            clear()
            add(MasterData(displayText = ""))
        }
        viewModel.cityOptions.apply {
            clear()
            add(MasterData(displayText = ""))
        }
    }


    override fun observeViewModel() {
        super.observeViewModel()

        // Every dismiss event finishes the hosting activity, whatever its payload.
        viewModel.dismissEvents.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        // The state selection and the state index both call onStateChanged, so a change to either
        // one runs the same handler.
        ObservableBinder.bind(viewModel.stateSelection) {
            viewModel.onStateChanged()
        }
        // These empty observers keep the LiveData active while the view lives; the values
        // themselves are not used here.
        viewModel.stateMasterDataLive.observe(viewLifecycleOwner) { }

        ObservableBinder.bind(viewModel.stateIndex) {
            viewModel.onStateChanged()
        }

        viewModel.lgaMasterDataLive.observe(viewLifecycleOwner) { }

        ObservableBinder.bind(viewModel.lgaIndex) {
            viewModel.onLgaChanged()
        }

        viewModel.cityMasterDataLive.observe(viewLifecycleOwner) { }

        ObservableBinder.bind(viewModel.cityIndex) { city ->
            viewModel.onCityChanged()
        }
        // The cast assumes a pair of a destination name and optional arguments; any other payload
        // throws ClassCastException.
        viewModel.navigationLiveDataView.observe(viewLifecycleOwner) { value ->
            @Suppress("UNCHECKED_CAST") val events = value as Pair<String, Bundle?>
            isFetchingAPIResponse = false
            // For new users addToBackStack is false, and the flag is passed on to the next
            // fragment through bundleArgs.
            val isNewUser = requireArguments().getBoolean("is_new_user", false)
            navigateToFragment(
                events.first, events.second, addToBackStack = !isNewUser,
                bundleArgs = arrayOf("is_new_user" to isNewUser)
            )
        }

        viewModel.errorLiveDataView.observe(viewLifecycleOwner) { error ->
            isFetchingAPIResponse = false
            showError(error)
        }

        // Deep-link events launch the target and then finish this activity.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri(event.first), event.second)
            requireActivity().finish()
        }

        // Each event gets its own AddressDetailsObserver, picked by its kind number and wrapped in
        // FunctionObserver(12, ...).
        viewModel.stateSearchQuery.observe(viewLifecycleOwner, FunctionObserver(12, AddressDetailsObserver(this, 5)))

        viewModel.lgaSearchQuery.observe(viewLifecycleOwner, FunctionObserver(12, AddressDetailsObserver(this, 6)))
        viewModel.walletCreatedEvent.observe(viewLifecycleOwner, FunctionObserver(12, AddressDetailsObserver(this, 2)))
        viewModel.walletUpdatedEvent.observe(viewLifecycleOwner, FunctionObserver(12, AddressDetailsObserver(this, 3)))
        viewModel.pairEvents.observe(viewLifecycleOwner, FunctionObserver(12, AddressDetailsObserver(this, 4)))
    }
}
