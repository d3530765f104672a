/*
 * Runs the wallet onboarding screen. It copies the upgrade flag from the activity-scoped
 * WalletUpdateState into the view model, shows the intro views when no BVN is needed, and
 * registers observers. It then either opens the BVN check section for a stored review status or
 * asks for the BVN or NIN prompt. The observers turn view-model LiveData into snackbars, toasts, a
 * progress dialog, info dialogs, deep-link navigation and back presses. Order matters: bvnRequired
 * must be set before anything reads it, and observers are registered before the status check so an
 * early return still leaves them active.
 */
package app.elrelia

import app.ui.flow.BaseViewModelFragment
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import app.binding.SnackbarUtils
import app.bundle.CaseConsumer
import app.deeplink.ProgressDialog
import app.databinding.ElreLiaOnboardingBinding
import app.home.WalletUpdateState
import app.host.ActivityHost
import app.navigation.AppNavigator
import app.notify.ObservableBinder
import app.util2.DeepLinkUris
import app.wallet.api.WalletApiHelper
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.walletupgradet3.viewmodels.ElreLiaOnboardingViewModel
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

class ElreLiaOnboardingFragment :
    BaseViewModelFragment<ElreLiaOnboardingViewModel, ElreLiaOnboardingBinding>() {

    override fun getViewModelClass() = ElreLiaOnboardingViewModel::class.java
    override fun getLayoutId() = R.layout.wallet_upgrade_onboarding

    /**
     * Scoped to the activity, so isUpgradeFlow holds whatever earlier screens in the same activity
     * stored there.
     */
    val sharedViewModel: WalletUpdateState by activityViewModels()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment is created. Only RESULT_OK with a non-null data Uri reaches selectImage; a
     * cancelled pick or missing Uri is ignored.
     */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { imagePickerResult ->
            if (imagePickerResult.resultCode == Activity.RESULT_OK) {
                imagePickerResult.data?.data?.let { selectedImageUri ->
                    viewModel.selectImage(selectedImageUri)
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first: the visibility block and the BVN/NIN request choice below both read this
        // flag.
        viewModel.bvnRequired = sharedViewModel.isUpgradeFlow

        // These views are made visible only outside the upgrade flow; in the upgrade flow they
        // keep the visibility the layout gives them.
        if (!viewModel.bvnRequired) {
            binding.walletTitle.visibility = View.VISIBLE
            binding.illustration.visibility = View.VISIBLE
            binding.benefitBox.visibility = View.VISIBLE
            binding.bvnValidationProceed.visibility = View.VISIBLE
        }
        // Called before the status check so the early return below still leaves every observer
        // registered.
        observeViewModelEvents()

        // A missing key yields "", which matches no case, so the normal prompt path runs.
        val appState = PrefUtils.getString("application_status", "")
        when (appState) {
            "ADDRESS_VERIFICATION_PENDING",
            "CM_COMPLIANCE_REVIEW",
            "CM_DATA_REVIEW" -> {
                viewModel.showBvnSection.set(true)
                viewModel.showBvnCheck.set(true)
                // Inside this branch the flag is true only for CM_DATA_REVIEW; the other two
                // statuses show the BVN section with the flag false.
                viewModel.cmDataReviewFlag.set(
                    PrefUtils.getString(
                        "application_status",
                        ""
                    ) == "CM_DATA_REVIEW"
                )
                // Returning here skips the BVN/NIN request, so no prompt is loaded while the
                // application is under review.
                return
            }
        }
        // Load BVN/NIN prompt
        if (viewModel.bvnRequired) {
            // The BVN prompt goes through postEvent and the NIN prompt through sendEvent on the
            // same helper.
            WalletApiHelper.postEvent(viewModel.bvnRequest)
        } else {
            WalletApiHelper.sendEvent(viewModel.ninRequest)
        }

        // Reached only when the first read matched none of the review statuses, so this is true
        // only if the stored status became CM_DATA_REVIEW after that read.
        viewModel.cmDataReviewFlag.set(
            PrefUtils.getString(
                "application_status",
                ""
            ) == "CM_DATA_REVIEW"
        )
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    private fun observeViewModelEvents() {
        // Proceed: fingerprint setup for the upgrade, or the NIN slip step once fingerprint is on.
        viewModel.onboardingEvent.observe(viewLifecycleOwner, CaseConsumer(this, 5))

        viewModel.bvnPrompt.observe(viewLifecycleOwner) {
            WalletApiHelper.postEvent(it)
        }

        // Each true shows the blocking progress dialog and each false dismisses it.
        viewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) showProgressLoader() else dismissProgressLoader()
        }

        // Show error messages in a snackbar
        viewModel.errorState.observe(viewLifecycleOwner) { errorMessage ->
            SnackbarUtils.showSnackbar(binding.root, errorMessage)
        }

        // Success and error messages both use the same snackbar, so they look alike to the user.
        viewModel.successState.observe(viewLifecycleOwner){
            SnackbarUtils.showSnackbar(binding.root, it)
        }
        // Navigate by deep link to the requested destination
        viewModel.navigateEvents.observe(viewLifecycleOwner) { destination ->
            when (destination) {

                // Each destination becomes a deep link opened through AppNavigator with no extra
                // arguments.
                ElreLiaOnboardingViewModel.NavigationDestination.Home -> {
                    val deepLink = DeepLinkUris.buildUri("home")
                    AppNavigator.navigate(requireActivity(), deepLink, null)
                }

                ElreLiaOnboardingViewModel.NavigationDestination.NextDocumentUpload -> {
                    val deepLink = DeepLinkUris.buildUri("navElreLiaDocumentUpload")
                    AppNavigator.navigate(requireActivity(), deepLink, null)
                }
            }


        }

        // Events that are not a Pair are dropped without showing anything.
        viewModel.dialogEvents.observe(viewLifecycleOwner) { dialogEvent ->
            val (title, message) = dialogEvent as? Pair<String, String> ?: return@observe
            showInfoDialog(title,message){
                // Only a dialog titled exactly "Yay!!" sends the user home when dismissed; any
                // other dialog just closes.
                if(title == "Yay!!"){
                    val deepLink = DeepLinkUris.buildUri("home")
                    AppNavigator.navigate(requireActivity(),deepLink,null)
                }
            }

        }

        // Disabled retry uses GONE rather than INVISIBLE, so the button also gives up its layout
        // space.
        ObservableBinder.runAndObserve(viewModel.retryEnabled) { enabled ->
            binding.retry.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        ObservableBinder.runAndObserve(viewModel.progressValue) { prog ->
            binding.progressBar.progress = prog
        }

        // Handle back press
        viewModel.backEvents.observe(viewLifecycleOwner) {
            // Back events are handed to the activity's own back handling rather than popped here.
            requireActivity().onBackPressed()
        }

        // Show custom snackbar
        viewModel.snackbarEvents.observe(viewLifecycleOwner) { message ->
            SnackbarUtils.showSnackbar(binding.root, message)
        }

        // show custom toast
        viewModel.toastEvents.observe(viewLifecycleOwner) { message ->
            SnackbarUtils.showToast(message, requireActivity() as ActivityHost)
        }
    }

    /** Blocking progress dialog of this screen, kept in the child fragment manager. */
    private fun showProgressLoader() =
        ProgressDialog.showProgress(childFragmentManager, null, getString(R.string.loading))

    /**
     * Uses the same child fragment manager and null tag as showProgressLoader, so it finds the
     * dialog that call showed.
     */
    private fun dismissProgressLoader() = ProgressDialog.dismiss(childFragmentManager, null)

    /** One-button info dialog; [onDismiss] runs when its button closes it. */
    private fun showInfoDialog(title: String, message: String, onDismiss: () -> Unit) {
        // The dialog is dismissed before onDismiss runs, so navigation starts with the dialog
        // already closed.
        DialogUtils.showInfoDialog(requireActivity(), title, message, "") { dialog, _ ->
            dialog.dismiss()
            onDismiss()
        }
    }
}
