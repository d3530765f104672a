/*
 * Runs the screen where a user enters an email or phone for an OTP, across several flows chosen by
 * a flow type kept in a shared activity-scoped view model. The flow type is copied into the
 * fragment's own view model, whose events drive toasts, snackbars, keyboard hiding and navigation.
 * The shared view model's send state triggers either an email submit or a move to the next screen.
 * When an OTP response arrives, the shared view model is filled with the ids and contact values
 * the validation screen reads, and navigation follows. Setup also seeds the inputs and sets the
 * visibility and label fields for the current flow.
 */
package app.otp

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.auth.flow.ConsentViewModel
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.auth.flow.KycViewModel
import app.binding.SnackbarUtils
import app.binding.TextFormat
import app.binding.ViewUtils
import androidx.core.os.bundleOf
import app.databinding.EnterEmailOrPhoneForOtpBinding
import app.navigation.AppNavigator
import profile.NetworkStatusViewModel
import app.ui.flow.BaseViewModelFragment
import app.pin.fragments.ResultObserver
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.presentation.profile.viewmodel.EnterEmailOrPhoneForOTPFragmentViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils

class EmailOrPhoneOtpFragment : BaseViewModelFragment<EnterEmailOrPhoneForOTPFragmentViewModel, EnterEmailOrPhoneForOtpBinding>() {

    /**
     * These activity-scoped view models are shared with the other fragments of the same activity,
     * so values written here (flow type, otpCode, email, token) carry over to later screens.
     */
    private val customerViewModel: NetworkStatusViewModel by activityViewModels()

    private val sharedViewModel: EmailOrPhoneOtpViewModel by activityViewModels()
    private val registrationViewModel by activityViewModels<KycViewModel>()
    private val forgotPasswordViewModel by activityViewModels<ConsentViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.enter_email_or_phone_for_otp
    }

    override fun getViewModelClass(): Class<EnterEmailOrPhoneForOTPFragmentViewModel> {
        return EnterEmailOrPhoneForOTPFragmentViewModel::class.java
    }

    /**
     * A checked consent overrides the flow type with ONBOARDING_FORGOT_PASS in both this view
     * model and the shared one, so later screens see the same flow.
     */
    override fun bindViewModel() {
        viewModel.flowType = sharedViewModel.flowType
        if (forgotPasswordViewModel.isConsentChecked) {
            viewModel.flowType = EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS
            sharedViewModel.flowType = EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS
        }
        binding.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow type is read again from the shared view model; because bindViewModel may have
        // rewritten the shared value, the two view models agree after either call.
        viewModel.flowType = sharedViewModel.flowType
        viewModel.otpSentEvent.observe(viewLifecycleOwner, Observer {
            requireActivity().onBackPressed()
        })
        viewModel.toastEvents.observe(viewLifecycleOwner, Observer {
            ViewUtils.showMessage(it, requireContext(), Toast.LENGTH_LONG)
        })
        viewModel.messageEvents.observe(viewLifecycleOwner, Observer {
            SnackbarUtils.showSnackbar(binding.root, it)
        })
        viewModel.refreshEvents.observe(viewLifecycleOwner,
            Observer { ViewUtils.hideKeyboard(binding.root) }
        )
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer(ResultObserver(11)))

        // Null responses are ignored. otpCode is first set from a stored app string, then replaced
        // per flow. For example, in ONBOARDING_ADD it becomes registrationViewModel.pin when that
        // is non-null, otherwise it keeps the stored string. Flows not listed, such as VIA_LOGIN,
        // only get otpCode and otpAttempts set before navigating.
        viewModel.otpErrorEvent.observe(viewLifecycleOwner, Observer {
            it?.let { response: SendCommonOTPResponse ->
                ViewUtils.hideKeyboard(binding.root)
                sharedViewModel.otpCode = PrefUtils.getAppString("airtelappregisterednumber", "")
                sharedViewModel.otpAttempts = response.otpResendTime
                if (sharedViewModel.flowType == EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS) {
                    // In the forgot-password flow the OTP id goes into message and the entered
                    // email or phone replaces otpCode.
                    sharedViewModel.message = response.otpId ?: ""
                    sharedViewModel.otpCode = viewModel.getEmailOrPhone() ?: ""
                } else {
                    if (sharedViewModel.flowType == EmailOrPhoneOTPFlowType.ONBOARDING_ADD ||
                        sharedViewModel.flowType == EmailOrPhoneOTPFlowType.PROFILE_ADD_UPDATE)
                    {
                        sharedViewModel.message = response.otpId ?: ""
                        sharedViewModel.referenceId = response.clientDeviceId ?: ""
                        sharedViewModel.otpCode = registrationViewModel.pin ?: sharedViewModel.otpCode

                        sharedViewModel.email = viewModel.emailLiveData.value?.trim() ?: ""
                        // phoneNumber holds the literal "EMAIL" here; on a later setup it is fed
                        // back as tokenValue.
                        sharedViewModel.phoneNumber = "EMAIL"
                    } else if (sharedViewModel.flowType == EmailOrPhoneOTPFlowType.VIA_HOME) {
                        sharedViewModel.otpCode = PrefUtils.getAppString("airtelappregisterednumber", "")
                        sharedViewModel.message = response.otpId ?: ""
                        sharedViewModel.referenceId = response.clientDeviceId ?: ""
                        sharedViewModel.email = viewModel.emailLiveData.value?.trim() ?: ""
                        sharedViewModel.phoneNumber = "EMAIL"
                    }
                }
                // Navigation to the validation screen happens for every non-null response,
                // whatever the flow.
                AppNavigator.navigate(
                    requireActivity(),
                    DeepLinkUris.buildFragmentUri("PINOTPValidationFragment", R.id.nav_host_fragment_content_main, null, true),
                    null
                )
            }
        })

        // The emitted value is the email text. PROFILE_ADD_UPDATE and VIA_HOME skip the submit
        // when it is empty, and they take the customer id from different places: the activity view
        // model versus a stored default preference.
        sharedViewModel.sendState.observe(
            viewLifecycleOwner,
            Observer {
               when(sharedViewModel.flowType){
                    EmailOrPhoneOTPFlowType.PROFILE_ADD_UPDATE -> {
                        if (TextFormat.isNotEmpty(it)) {
                            viewModel.submitEmail(it, customerViewModel.customerId)
                        }
                    }
                    EmailOrPhoneOTPFlowType.VIA_HOME -> {
                        if (TextFormat.isNotEmpty(it)) {
                            viewModel.submitEmail(it, PrefUtils.getDefaultString("customer_id", ""))
                        }
                    }
                   // ONBOARDING_ADD does not submit and does no empty check; it stores the trimmed
                   // input as the registration token and opens the username/password screen.
                   EmailOrPhoneOTPFlowType.ONBOARDING_ADD -> {
                       registrationViewModel.token = viewModel.emailLiveData.value?.trim()
                       AppNavigator.navigate(
                           requireActivity(),
                           DeepLinkUris.buildFragmentUri("NewUsernamePasswordFragment", R.id.nav_host_fragment_content_main, null, true),
                           null
                       )
                   }
                   else -> {}
               }
            })

        // The current back stack entry is popped first, so going back from the success screen does
        // not return to this form. The message is passed under "successMsg".
        viewModel.updateLiveData.observe(viewLifecycleOwner, Observer { message ->
            message?.let { resultMessage ->
                requireActivity().supportFragmentManager.popBackStack()
                AppNavigator.navigate(
                    requireActivity(),
                    DeepLinkUris.buildFragmentUri(
                        "SuccessFragment",
                        R.id.nav_host_fragment_content_main,
                        bundleOf("successMsg" to resultMessage),
                        true
                    ),
                    null
                )
            }
        })

        // The inputs are seeded from the activity view models. customerIdValue takes otpCode and
        // tokenValue takes phoneNumber, whatever earlier screens left in them.
        viewModel.emailOrPhoneInput = customerViewModel.emailId
        viewModel.customerIdValue = sharedViewModel.otpCode
        viewModel.tokenValue = sharedViewModel.phoneNumber
        viewModel.emailLiveData.set(customerViewModel.emailId)

        // Each flow gets a visibility value and three label texts; VIA_LOGIN also sets progress
        // from maxPhoneLength. Flows not listed leave these fields unchanged.
        when (viewModel.flowType) {
            EmailOrPhoneOTPFlowType.VIA_LOGIN -> {
                viewModel.visibilityLiveData.set(2)
                viewModel.progressLiveData.set(viewModel.maxPhoneLength)
                // Inside with, the bare label names resolve on viewModel.
                with (viewModel) {
                    viewModel.timerLiveData.set(mobileNumberText.value)
                    viewModel.otpAttemptsLiveData.set(forgotMpinLabel.value)
                    viewModel.resendCountLiveData.set(passResetLabel.value)
                }
            }
            EmailOrPhoneOTPFlowType.VIA_HOME -> {
                viewModel.visibilityLiveData.set(32)
                viewModel.otpAttemptsLiveData.set(viewModel.pleaseEnterEmailLabel.value)
                viewModel.resendCountLiveData.set(viewModel.enterEmailHintLabel.value)
                viewModel.timerLiveData.set(viewModel.verifyEmailLabel.value)
            }
            EmailOrPhoneOTPFlowType.ONBOARDING_ADD -> {
                viewModel.visibilityLiveData.set(32)
                viewModel.otpAttemptsLiveData.set(viewModel.captureEmailLabel.value)
                // The wording depends on whether an email is already present from the value seeded
                // above: changeEmailLabel if so, youCanAddEmailLabel if empty or null.
                viewModel.resendCountLiveData.set(
                    if (TextFormat.isNotEmpty(viewModel.emailLiveData.value)) {
                        viewModel.changeEmailLabel.value
                    } else {
                        viewModel.youCanAddEmailLabel.value
                    }
                )
                viewModel.timerLiveData.set(viewModel.verifyEmailLabel.value)
            }
            EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS -> {
                viewModel.visibilityLiveData.set(32)
                viewModel.otpAttemptsLiveData.set(viewModel.captureEmailLabel.value)
                viewModel.resendCountLiveData.set(viewModel.emailIdLabel.value)
                viewModel.timerLiveData.set(viewModel.verifyEmailLabel.value)
            }
            else -> {}
        }
    }
}
