/*
 * Runs the screen that turns on fingerprint login by wiring the view model's LiveData events to
 * messages, snackbars, deep-link navigation, dialogs and the biometric prompt. When errorEvent
 * fires, the fragment checks the device's biometric status and, if usable, shows a prompt whose
 * FingerprintAuthCallback writes back into this fragment's view model and binding. The flowType
 * and title arguments are read after the observers are registered: they set menuType, enabledState
 * and the screen title. menuType then decides, by ordinal, how successEvent and the callback leave
 * the activity.
 */
package app.ui.flow

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.biometric.BiometricManager
import androidx.core.os.bundleOf
import app.binding.SnackbarUtils
import app.binding.TextFormat
import app.binding.ViewUtils
import app.databinding.EnableFingerprintBinding
import app.fingerprint.MenuType
import app.host.ActivityHost
import app.navigation.AppNavigator
import app.notify.BooleanUtils
import app.notify.StringResolver
import app.wellanor.ui.DowjonesFailedDialogFragment
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.fingerprint.viewmodel.EnableFingerprintViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.DialogUtils
import com.zalmevex.africa.selfcare.utils.PrefUtils

/**
 * FingerprintAuthCallback casts its owner to this class and reads viewModel and binding directly,
 * so both must stay reachable from it.
 */
class EnableFingerprintFragment : HiltBaseFragmentLegacy<EnableFingerprintViewModel, EnableFingerprintBinding>() {

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState);

        // Every observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed
        // and is registered again when the view is recreated.
        with(viewModel) {
            messageEvents.observe(viewLifecycleOwner) { message ->
                ViewUtils.showMessage(message, requireContext(), 1)
            }

            toastEvents.observe(viewLifecycleOwner) { message ->
                SnackbarUtils.showSnackbar(binding.root, message)
            }

            // The pair's first value is a deep-link name turned into a URI; the second is handed
            // to the navigator unchanged.
            pairEvents.observe(viewLifecycleOwner) { pair ->
                AppNavigator.navigate(requireActivity(), DeepLinkUris.buildUri(pair.first), pair.second)
            }

            // The event's value is ignored; each emission only starts a fresh capability check.
            errorEvent.observe(viewLifecycleOwner) { _ ->
                // 15 = BIOMETRIC_STRONG; 0 = success, 11 = none enrolled, -1 = status unknown
                val canAuthenticate = (activity as ActivityHost?)?.let {
                    BiometricManager.from(it).canAuthenticate(15)
                }
                when (canAuthenticate) {
                    0 -> {
                        // caseId 0 routes the prompt's success and error back into this fragment
                        // through FingerprintAuthCallback.
                        AppUtils.authenticateWithBiometrics(
                            this@EnableFingerprintFragment,
                            StringResolver.resolve(this@EnableFingerprintFragment, unlockWithFingerprintText.value),
                            FingerprintAuthCallback(this@EnableFingerprintFragment,0)
                        )
                    }
                    11, -1 -> {
                        // The switch is unchecked so it does not stay on when no prompt is shown.
                        binding.switchFingerprint.isChecked = false
                        DialogUtils.showInfoDialog(
                            requireActivity(),
                            StringResolver.resolve(this@EnableFingerprintFragment, enableFingerprintText.value),
                            StringResolver.resolve(this@EnableFingerprintFragment, setupErrorDialogText.value),
                            StringResolver.resolve(this@EnableFingerprintFragment, okText().value),
                            null
                        )
                    }
                    else -> {
                        // Any other status, null included, gets the unsupported-device text
                        // instead of the setup error.
                        binding.switchFingerprint.isChecked = false
                        DialogUtils.showInfoDialog(
                            requireActivity(),
                            StringResolver.resolve(this@EnableFingerprintFragment, enableFingerprintText.value),
                            StringResolver.resolve(this@EnableFingerprintFragment, unsupportedDeviceText.value),
                            StringResolver.resolve(this@EnableFingerprintFragment, okText().value),
                            null
                        )
                    }
                }
            }

            setupStatus.observe(viewLifecycleOwner) { }

            messageEvent.observe(viewLifecycleOwner) { ctaList ->
                ctaList?.let {
                    // Null lists are skipped. The dialog is non-cancelable, so back presses and
                    // outside taps do not dismiss it, and it is hosted by childFragmentManager, so
                    // it belongs to this fragment.
                    DowjonesFailedDialogFragment().apply {
                        arguments = bundleOf("dow_jones_ctas" to it)
                        isCancelable = false
                        show(this@EnableFingerprintFragment.childFragmentManager, DowjonesFailedDialogFragment::class.java.simpleName)
                    }
                }
            }

            pinStatus.observe(viewLifecycleOwner) { }

            flowStatus.observe(viewLifecycleOwner) { }

            // The home pair is posted before finishAffinity, which finishes this activity and
            // those below it in the task that share its affinity.
            dialogEvent.observe(viewLifecycleOwner) { _ ->
                postScreenPair("home", null)
                requireActivity().finishAffinity()
            }
            successEvent.observe(viewLifecycleOwner) { _ ->
                when (viewModel.menuType?.ordinal?:-1) {
                    1 -> {
                        requireActivity().finish()

                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putBoolean("showUpgradeDialog", true)
                        postScreenPair("home", bundle)
                        requireActivity().finishAffinity()
                    }
                    3 -> {
                        // The result is set before finish so the calling activity receives
                        // RESULT_OK.
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                    else -> {}
                }
            }
            navigationEvent.observe(viewLifecycleOwner) {
                // Resets the selected tab to the first one before leaving for the dial_phone deep
                // link.
                viewModel.selectedTab.set(0)
                // A missing preference yields the supplied default, which is still sent under
                // phnumber.
                val customerCareNumber = PrefUtils.getDefaultString("customerCareUri", "")
                val bundle = bundleOf("phnumber" to customerCareNumber)
                AppNavigator.navigate(requireActivity(),
                    DeepLinkUris.buildUriWithBundle("dial_phone", bundle), null)
            }

            // A flowType key holding null leaves menuType null, so enabledState below becomes
            // true.
            if (BooleanUtils.isTrue(arguments?.containsKey("flowType"))) {
                val flowType = arguments?.getSerializable("flowType") as MenuType?
                viewModel.menuType = flowType
                // enabledState is false only for HAMBURGER; any other type, or null, makes it
                // true.
                enabledState.set(viewModel.menuType != MenuType.HAMBURGER)
            }

            // A title that passes hasText replaces enableFingerprintText, which is also the title
            // of both info dialogs above.
            arguments?.getString("title")?.let {
                if (TextFormat.hasText(it)) {
                    enableFingerprintText.set(it)
                }
            }

        }
    }


    override fun setupViews() {
        // Lets the layout's binding expressions read the view model.
        binding.setViewModel(viewModel)
    }

    override fun getLayoutId(): Int = R.layout.enable_fingerprint

    override fun getViewModelClass(): Class<EnableFingerprintViewModel> = EnableFingerprintViewModel::class.java
}
