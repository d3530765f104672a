/*
 * Runs the PIN/OTP validation screen. On view creation it copies the activity-scoped registration
 * data into its own view model, wires completed OTP entry to verification, subscribes each
 * view-model stream to a PinOtpCallback or ResultStateHandler, and finally requests an OTP. Three
 * view models come from the activity's store, which ties their lifetime to the activity and lets
 * the callbacks reach the same instances. An event-bus subscription, live only between onStart and
 * onStop, fills the OTP field from a detected SMS. For the payment-gateway flow the action bar is
 * hidden while the screen is resumed.
 */
package app.login.ui

import app.ui.flow.BaseViewModelFragment
import app.R
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.auth.flow.LaunchConfigViewModel
import app.payment2.PaymentViewModel
import app.payment2.PaymentViewModel3
import app.callbacks.ResultStateHandler
import app.databinding.PinOtpValidationBinding
import app.binding.FunctionObserver
import app.tasks.CallbackAdapter
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.PINOTPValidationViewModel
import com.zalmevex.africa.selfcare.utils.BusProvider
import com.squareup.otto.Subscribe
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy

class PinOtpFragment : BaseViewModelFragment<PINOTPValidationViewModel, PinOtpValidationBinding>() {
    public override fun getLayoutId(): Int =
        R.layout.pin_otp_validation

    public override fun getViewModelClass(): Class<PINOTPValidationViewModel> =
        PINOTPValidationViewModel::class.java

    /**
     * Activity-scoped launch-config model; PinOtpCallback reads its imageUri to choose where the
     * LOGIN flow goes after verification. Each lazy model is resolved on first value access, which
     * needs the fragment attached because the producers call requireActivity.
     */
    @JvmField
    val deepLinkModel = ViewModelLazy(
        LaunchConfigViewModel::class, storeProducer = {
            requireActivity().viewModelStore
        }, factoryProducer = {
            requireActivity().defaultViewModelProviderFactory
        }, extrasProducer = {
            requireActivity().defaultViewModelCreationExtras
        })

    /**
     * Activity-scoped registration model that supplies the data copied in onViewCreated and
     * receives verifyState and sendState updates from PinOtpCallback.
     */
    @JvmField
    val registrationModel = ViewModelLazy(
        EmailOrPhoneOtpViewModel::class, storeProducer = {
            requireActivity().viewModelStore
        }, factoryProducer = {
            requireActivity().defaultViewModelProviderFactory
        }, extrasProducer = {
            requireActivity().defaultViewModelCreationExtras
        })

    /**
     * Activity-scoped payment model that receives the verified token in the PAYMENT_GATEWAY flow.
     */
    @JvmField
    val tokenModel = ViewModelLazy(
        PaymentViewModel3::class, storeProducer = {
            requireActivity().viewModelStore
        }, factoryProducer = {
            requireActivity().defaultViewModelProviderFactory
        }, extrasProducer = {
            requireActivity().defaultViewModelCreationExtras
        })

    public override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering before super.onStop limits onSmsReceived to the
        // started period.
        BusProvider.mainBus.register(this)
    }

    public override fun onStop() {
        BusProvider.mainBus.unregister(this)
        super.onStop()
    }

    public override fun onPause() {
        super.onPause()
        // Shows again the action bar hidden in onResume, for the payment-gateway flow only; a null
        // activity skips the call, but an activity that is not an AppCompatActivity makes the cast
        // throw.
        if (viewModel.otpSubtitle.value == EmailOrPhoneOTPFlowType.PAYMENT_GATEWAY) (activity as AppCompatActivity?)?.supportActionBar?.show()
    }

    public override fun onResume() {
        super.onResume()
        if (viewModel.otpSubtitle.value == EmailOrPhoneOTPFlowType.PAYMENT_GATEWAY) (activity as AppCompatActivity?)?.supportActionBar?.hide()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val f = viewModel
        // Field names differ between the two models: otpCode fills msisdnInput, phoneNumber fills
        // otpModeInput, flowType fills otpSubtitle, message becomes otpId and referenceId becomes
        // txnId.
        with(getRegistrationModel()) {
            f.msisdnInput.setValue(otpCode)
            f.emailInput.setValue(email)
            f.otpModeInput.setValue(phoneNumber)
            f.otpSubtitle.setValue(flowType)
            f.otpId = message
            f.txnId = referenceId
            // A null otpAttempts (the resend time) keeps the view model's own value.
            otpAttempts?.let {
                // otpResendTime is later multiplied by 60000 in PinOtpCallback type 0 to set the
                // countdown length.
                f.otpResendTime = it.toInt()
            }
        }
        val p = savedInstanceState
        // A null savedInstanceState means first creation, so recreation after a configuration
        // change does not log again; only SMS mode logs.
        if (p == null && viewModel.otpModeInput.value == "SMS") {
            AnalyticsUtils.logEvent("onboarding_msisdn_otp_screen")
        }
        // Each completed OTP entry goes straight to verifyOtp, including a code filled in by
        // onSmsReceived if the view reports it as complete.
        binding.otpView.setOtpCompletionListener { otp -> viewModel.verifyOtp(otp) }
        viewModel.configureOtpFields()
        // All streams are observed with the view's lifecycle, so observers stop with the view; the
        // type number picks the PinOtpCallback branch, and closeEvent's 8 falls to popping the
        // back stack.
        viewModel.messageEvents.observe(viewLifecycleOwner, FunctionObserver(13, PinOtpCallback(this, 3)))
        viewModel.toastEvents.observe(viewLifecycleOwner, FunctionObserver(13, PinOtpCallback(this, 7)))
        viewModel.closeEvent.observe(viewLifecycleOwner, FunctionObserver(13, PinOtpCallback(this, 8)))
        viewModel.accountStatus.observe(
            viewLifecycleOwner,
            FunctionObserver(13, ResultStateHandler(16))
        )
        viewModel.pinValidation.observe(
            viewLifecycleOwner,
            FunctionObserver(13, ResultStateHandler(17))
        )
        viewModel.otpValidation.observe(
            viewLifecycleOwner,
            FunctionObserver(13, ResultStateHandler(18))
        )
        viewModel.otpResend.observe(
            viewLifecycleOwner,
            FunctionObserver(13, ResultStateHandler(15))
        )
        viewModel.otpEvent.observe(viewLifecycleOwner, FunctionObserver(13, PinOtpCallback(this, 0)))
        viewModel.blockedEvent.observe(viewLifecycleOwner, FunctionObserver(13, PinOtpCallback(this, 1)))
        viewModel.completionEvent.observe(viewLifecycleOwner, FunctionObserver(13, PinOtpCallback(this, 2)))
        viewModel.ctaEvent.observe(viewLifecycleOwner, FunctionObserver(13, PinOtpCallback(this, 4)))
        viewModel.pairEvents.observe(viewLifecycleOwner, FunctionObserver(13, PinOtpCallback(this, 5)))
        viewModel.navigationEvents.observe(viewLifecycleOwner, FunctionObserver(13, PinOtpCallback(this, 6)))
        // Runs on every view creation, including after a configuration change, because nothing
        // here checks savedInstanceState.
        viewModel.resendOtp()
    }

    public override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    @Subscribe
    public fun onSmsReceived(registrationInfo: RegistrationInfo) {
        // Only reached while registered on the bus between onStart and onStop.
        AnalyticsUtils.logEvents("otp_detected", "FIREBASE")
        binding.otpView.setText(registrationInfo.getOtp())
    }

    /**
     * Reading value creates the activity-scoped model on first use; PinOtpCallback goes through
     * this getter to reach it.
     */
    fun getRegistrationModel(): EmailOrPhoneOtpViewModel {
        return registrationModel.value
    }

}
