package app.elrelia.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.home.WalletUpdateState
import app.binding.ViewUtils
import app.databinding.ElreLiaValidationFormBinding
import app.di2.LiveDataUtils
import app.home.network.HomeApiService
import app.navigation.AppNavigator
import app.session.LoginPreferences
import app.ui.flow.BaseViewModelFragment
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.datalayer.network.model.response.home.elrelia.WalletEnquiryResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorCreateResponse
import com.zalmevex.africa.selfcare.datalayer.network.model.response.wellanor.WellaNorUpdateResponse
import com.zalmevex.africa.selfcare.presentation.walletupgradet2.viewmodels.ElreLiaValidationViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils

/**
 * NIN/BVN validation step of the wallet upgrade (route "ElreLiaNinBvnValidationFragment"). The form binds
 * ElreLiaValidationViewModel; its error dialog is drawn by ElreLiaErrorContent and closed through
 * CaseSupplier kind 2. As it opens it asks for the wallet enquiry, whose answer the view model maps
 * (a TIER1 wallet is asked for its BVN, then, once that is validated, for its NIN); the form's
 * submit sends the BVN check (validationRequest) or, with the BVN validated, the upgrade
 * (upgradeRequest), whose answers are handled here.
 */
class ElreLiaFragment :
    BaseViewModelFragment<ElreLiaValidationViewModel, ElreLiaValidationFormBinding>() {

    /** The flow's state, kept by the hosting ElreLiaActivity for the steps after this one. */
    private val walletState: WalletUpdateState by activityViewModels()

    fun getWalletUpdateState() = walletState
    fun onContinueClicked() = binding.submitButton.performClick()

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int = R.layout.fragment_wallet_upgrade_nin_bvn_validation

    override fun getViewModelClass(): Class<ElreLiaValidationViewModel> =
        ElreLiaValidationViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onSourceOfWealth.observe(viewLifecycleOwner) { }
        viewModel.onShowErrorToast.observe(viewLifecycleOwner) { ViewUtils.showToast(it, requireContext(), 1) }
        viewModel.onEnquiryResultSalaryCustomer.observe(viewLifecycleOwner) { state ->
            val enquiry = state?.data as WalletEnquiryResponse? ?: return@observe
            // ElreLiaHandler2 kind 14 keeps the face on record, which goes with the upgrade, and the
            // wallet's details on the flow's request; with the BVN validated the NIN texts show and the
            // NIN is what is sent.
            ElreLiaHandler2(this, 14).invoke(state)
            viewModel.isNinSelected.set(viewModel.secondaryIdValidated)
            viewModel.bvnOrNin.set("")
        }
        viewModel.validationRequest.observe(viewLifecycleOwner) { state ->
            if (state !is ResultState.Loading<*>) viewModel.setLoading(false)
            val answer = (state as? ResultState.Success<*>)?.data as WellaNorCreateResponse?
            when {
                answer?.status == true -> fetchEnquiry()
                answer != null -> viewModel._showErrorMessage.value = answer.message
                state is ResultState.Error<*> -> viewModel._showErrorMessage.value = state.error.errorMessage.toString()
            }
        }
        viewModel.upgradeRequest.observe(viewLifecycleOwner) { state ->
            if (state !is ResultState.Loading<*>) viewModel.setLoading(false)
            val answer = (state as? ResultState.Success<*>)?.data as WellaNorUpdateResponse?
            if (answer?.status == true) {
                LoginPreferences.saveWalletType(answer.walletType.orEmpty(), answer.kycStatus)
                viewModel._showErrorMessage.value = answer.message
                val bundle = Bundle()
                bundle.putBoolean("showUpgradeDialog", true)
                AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri("home"), bundle)
                requireActivity().finish()
            } else if (answer != null) {
                viewModel._showErrorMessage.value = answer.message
            } else if (state is ResultState.Error<*>) {
                viewModel._showErrorMessage.value = state.error.errorMessage.toString()
            }
        }
        // With no face on record the NIN's submit asks for one (openFaceCapture): ElreLiaHandler2's
        // last kind opens the face step, route "ElreLiaCameraFragment".
        viewModel.openFaceCapture.observe(viewLifecycleOwner) {
            // The NIN typed goes on the flow's request, which the face step sends with the face.
            walletState.updateRequest.primaryIdType = "NIN"
            walletState.updateRequest.primaryIdNumber = viewModel.bvnOrNin.get()
            walletState.updateRequest.isPrimaryId = true
            ElreLiaHandler2(this, 18).invoke(it)
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { ElreLiaHandler2(this, 6).invoke(it) }
        viewModel.isTierThreeJourney = walletState.isTierThreeJourney
        viewModel.isFromOnboarding = walletState.isFromOnboarding
        fetchEnquiry()
    }

    /** The wallet enquiry of the signed-in wallet, into the view model's enquiry result. */
    fun fetchEnquiry() {
        val result = viewModel._onEnquiryResultSalaryCustomer
        val api = LiveDataUtils.createService(result, ResultState.Loading(WalletEnquiryResponse()), HomeApiService::class.java, "create(...)")
        LiveDataUtils.enqueue(result, api.getWalletEnquiry(AppUtils.getBaseUrl(R.string.wallet_enquiry_url)!!))
    }
}
