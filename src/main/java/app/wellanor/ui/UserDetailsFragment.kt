/*
 * Fills the user-details form from the bundle the previous screen passed, restores flow parameters
 * into the view model, and wires every view-model event to a handler. onViewCreated copies prefill
 * data and string arguments into SCUserDetailsViewModel before building the gender adapter, so the
 * spinner's first selection reflects the prefilled genderIndex. observeViewModel attaches
 * observers, most of them a FunctionObserver wrapping a WalletActionHandler that holds this
 * fragment and a kind number. bindViewModel hands the same view model to the data binding, and
 * updateWalletNavigation turns an update response into a message for the success screen.
 */
package app.wellanor.ui

import android.os.Bundle
import android.view.View
import app.R
import app.bundle.CaseConsumer
import app.bundle.FunctionObserver
import app.databinding.SCUserDetailsBinding
import app.notify.ObservableBinder
import com.zalmevex.africa.selfcare.datalayer.network.model.response.login.remote.KycData
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.BVNWalletFlowType
import com.zalmevex.africa.selfcare.presentation.wellanor.enums.SCGenderType
import com.zalmevex.africa.selfcare.presentation.wellanor.viewmodel.SCUserDetailsViewModel

class UserDetailsFragment : HiltFragmentBaseE<SCUserDetailsViewModel, SCUserDetailsBinding>() {

    /**
     * Layout inflated for this fragment; SCUserDetailsBinding is generated from it.
     */
    override fun getLayoutId(): Int {
        return R.layout.s_c_user_details
    }

    override fun getViewModelClass(): Class<SCUserDetailsViewModel> {
        return SCUserDetailsViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments

        // With null arguments nothing is prefilled or restored, and the spinner still opens at
        // whatever genderIndex the view model already holds.
        args?.let { bundle ->
            bundle.getParcelable<KycData>("prefill_data")?.let { kycData ->
                // Pre-fill the form
                (viewModel as SCUserDetailsViewModel).apply {
                    val flowType = bvnFlowType.value
                    // True only for CREATE_T1_WITHOUT_BVN; a null flow type or any other type sets
                    // false.
                    isPrefilledWithoutBvn.set(flowType == BVNWalletFlowType.CREATE_T1_WITHOUT_BVN)
                    // Each prefilled text is trimmed and its error cleared; a null field leaves
                    // both the value and its error untouched, so an emailId of null, as
                    // WalletFlowCallback kinds 1 and 8 send, keeps the current email.
                    kycData.firstName?.let { firstName.set(it.trim()); firstNameError.set(null) }
                    kycData.lastName?.let { lastName.set(it.trim()); lastNameError.set(null) }
                    kycData.dob?.let { dob.set(it.trim()); dobError.set(null) }
                    kycData.gender?.let {
                        // The gender keeps its current selection when it matches neither
                        // apiValue nor displayValue. indexOf gives -1 if the display value is
                        // missing from genderOptions.
                        val gender = SCGenderType.values().firstOrNull { g -> g.apiValue == it || g.displayValue == it } ?: return@let
                        val position = genderOptions.indexOf(gender.displayValue)
                        // genderIndex is the position in genderOptions that the spinner selection
                        // below is set from.
                        genderIndex.set(position)
                        genderError.set(null)
                    }
                    kycData.emailId?.let { email.set(it.trim()); emailError.set(null) }
                }
            }

            // Restore flow parameters
            bundle.getString("userId")?.let { (viewModel as SCUserDetailsViewModel).userId = it }
            // Each key overwrites its view model field only when present; getString returns null
            // for a missing key, which leaves the field as it was.
            bundle.getString("mnoType")?.let { (viewModel as SCUserDetailsViewModel).mnoType = it }
            bundle.getString("nationality")?.let { (viewModel as SCUserDetailsViewModel).nationality = it }
            bundle.getString("vninNumber")?.let { (viewModel as SCUserDetailsViewModel).vninNumber = it }
            bundle.getString("validationTime")?.let { (viewModel as SCUserDetailsViewModel).validationTime = it }
            bundle.getString("validationSource")?.let { (viewModel as SCUserDetailsViewModel).validationSource = it }
            // The bvnNinNumber and idType keys are the ones WalletFlowCallback kind 2 fills from
            // the validation screen's view model; bvnNinNumber lands in idNumber.
            bundle.getString("bvnNinNumber")?.let { (viewModel as SCUserDetailsViewModel).idNumber = it }
            bundle.getString("idType")?.let { (viewModel as SCUserDetailsViewModel).idType = it }
        }

        // Setup gender dropdown
        val adapter = android.widget.ArrayAdapter(
            requireContext(), android.R.layout.simple_spinner_dropdown_item,
            (viewModel as SCUserDetailsViewModel).genderOptions
        )
        (binding as SCUserDetailsBinding).countrySpinner.setAdapter(adapter)
        (binding as SCUserDetailsBinding).countrySpinner.setSelection((viewModel as SCUserDetailsViewModel).genderIndex.get())
    }

    /**
     * Every LiveData observer here is tied to viewLifecycleOwner, so delivery stops when the view
     * is destroyed; toastEvents and messageEvents share kind 0, while the other
     * WalletActionHandler observers each use their own kind.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        val vm = viewModel as SCUserDetailsViewModel

        vm.toastEvents.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(this, 0)
            )
        )
        // genderIndex uses get and set rather than LiveData's observe, so it is bound through
        // ObservableBinder with no lifecycle owner.
        ObservableBinder.bind(
            vm.genderIndex,
            WalletActionHandler(
                this,
                11
            )
        )

        vm.pinEvents.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    12
                )
            )
        )

        // Set while observers are being attached; null arguments or a missing key both give false.
        vm.isAkycFlow = arguments?.getBoolean("isAkycFlow") ?: false

        vm.underageEvent.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    13
                )
            )
        )

        vm.createdEvent.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    1
                )
            )
        )

        vm.pairEvents.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    2
                )
            )
        )

        vm.confirmEvent.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    3
                )
            )
        )

        vm.createResponseLiveData.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    4
                )
            )
        )

        // The view model's own messages (postMessage: the age check, a barred wallet) toast like toastEvents.
        vm.messageEvents.observe(viewLifecycleOwner, FunctionObserver(11, WalletActionHandler(this, 0)))

        vm.errorEvent.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    5
                )
            )
        )

        // barredEvent goes to CaseConsumer with case 1 instead of a FunctionObserver.
        vm.barredEvent.observe(viewLifecycleOwner,
            CaseConsumer(this, 1))

        vm.createResponseEvent.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    7
                )
            )
        )

        vm.updateResponseEvent.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    8
                )
            )
        )

        vm.showPopupEvents.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    9
                )
            )
        )

        // The country code and flag observers use CallbackDispatcher kinds 7 and 8, which receive
        // no fragment reference, cast to a function taking Any?.
        vm.countryCode.observe(
            viewLifecycleOwner,
            FunctionObserver(
                11,
                CallbackDispatcher(
                    7
                ) as (Any?) -> Unit
            )
        )

        vm.countryFlagImage.observe(
            viewLifecycleOwner,
            FunctionObserver(
                11,
                CallbackDispatcher(
                    8
                ) as (Any?) -> Unit
            )
        )

        vm.dialCode.observe(viewLifecycleOwner,
            FunctionObserver(
                11,
                WalletActionHandler(
                    this,
                    10
                )
            )
        )
    }

    /**
     * Gives the layout's binding expressions the same view model instance the observers watch.
     */
    override fun bindViewModel() {
        (binding as SCUserDetailsBinding).setViewModel(
            viewModel as SCUserDetailsViewModel
        )
    }

    override fun isBvnFlow(): Boolean = true

    /**
     * After a wallet update, opens the update success screen with the message built from the
     * response.
     */
    fun updateWalletNavigation(response: WellaNorUpdateResponse?) {
        val args = Bundle()
        // response!! throws NullPointerException when the response is null, before any navigation;
        // the message comes from getUpdateMessage, whereas WalletUpdateSuccessLambda builds it
        // with buildResultMessage.
        args.putString("message", (viewModel as SCUserDetailsViewModel).getUpdateMessage(response!!))
        navigateToFragment("WellaNorUpdateSuccessFragment", args)
    }
}
