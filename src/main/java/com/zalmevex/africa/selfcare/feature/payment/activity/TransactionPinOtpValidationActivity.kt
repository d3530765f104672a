/*
 * Asks for a one-time code and finishes with RESULT_OK once PINOTPValidationViewModel reports it
 * verified. onCreate wires the OTP view to the view model, presets the registered number, mode and
 * subtitle, observes its results and requests a code at once. Codes read from SMS arrive through
 * the Otto bus while the activity is registered. Hilt's component manager and saved-state holder
 * are handled by hand around the super onCreate and onDestroy calls.
 */
package com.zalmevex.africa.selfcare.feature.payment.activity

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.session2.BaseLogoutActivity
import com.zalmevex.africa.selfcare.analytics.AnalyticsUtils
import com.zalmevex.africa.selfcare.data.dto.RegistrationInfo
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.PINOTPValidationViewModel
import com.zalmevex.africa.selfcare.utils.BusProvider
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.squareup.otto.Subscribe
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.databinding.PinOtpValidationBinding
import app.auth.flow.EmailOrPhoneOtpViewModel

class TransactionPinOtpValidationActivity : BaseLogoutActivity(), GeneratedComponentManager<Any> {

    private lateinit var binding: PinOtpValidationBinding

    @get:JvmName("viewModelValue") private val viewModel: PINOTPValidationViewModel by viewModels()

    private val emailOrPhoneOtpViewModel: EmailOrPhoneOtpViewModel by viewModels()


    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Volatile, together with the double-checked lock in getComponentManager, so the manager is
     * built only once.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    /**
     * Set in injectOnCreate only when the application is a GeneratedComponentManager, and cleared
     * on destroy.
     */
    private var otpHelper: SavedStateHandleHolder? = null

    private val lock = Any()

    @JvmField
    var injected = false




    /**
     * Registered in the constructor, so inject runs when a context becomes available, before
     * onCreate. After the first call, injected stays true.
     */
    init {
        addOnContextAvailableListener { inject() }
    }




    private fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }

        return componentManager as ActivityComponentManager
    }

    private fun getViewModel(): PINOTPValidationViewModel {
        return viewModel
    }

    /**
     * Wraps the default factory so the by viewModels() delegates obtain Hilt view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    private fun inject() {
        if (!injected) {
            injected = true
        }
    }

    /**
     * Calls super.onCreate first. The holder receives the default creation extras only while it is
     * invalid.
     */
    private fun injectOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            otpHelper = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    private fun injectOnDestroy() {
        super.onDestroy()
        otpHelper?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first, because it performs super.onCreate.
        injectOnCreate(savedInstanceState)




        binding = DataBindingUtil.setContentView(this, 2131558581)
        binding.viewModel = getViewModel()
        // Focus the OTP field and bring up the keyboard.
        binding.otpView.apply {
            // The keyboard opens only when requestFocus succeeds, and showSoftInput is called with
            // no flags.
            if (requestFocus())
                binding.otpView.context.run {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    binding.otpView.requestFocus()
                    imm.showSoftInput(binding.otpView, 0)
                }

        }
        // Registered here and unregistered in onDestroy, so onSmsReceived runs only in between.
        BusProvider.mainBus.register(this)
        // Falls back to an empty string when no registered number is stored.
        getViewModel().msisdnInput.value = PrefUtils.getString("airtelappregisterednumber", "")
        getViewModel().otpModeInput.value = "BOTH"
        getViewModel().otpSubtitle.value = EmailOrPhoneOTPFlowType.TFA
        // Each completed code is sent to the view model for verification.
        binding.otpView.setOtpCompletionListener { otp ->
            getViewModel().verifyOtp(otp)
        }
        getViewModel().configureOtpFields()
        getViewModel().pinVerified.observe(this) { verified ->
            if (verified == true) {
                setResult(RESULT_OK)
                finish()
            }
        }
        // Clears the entered code when resending becomes available.
        getViewModel().resendEnabled.observe(this) { resendEnabled ->
            if (resendEnabled == true) {
                binding.otpView.setText("")
            }
        }

        // Observed only to keep these sources active.
        getViewModel().otpResendLive.observe(this) { }
        getViewModel().resendVerifyOtpLive.observe(this) { }
        getViewModel().timerTick.observe(this) { timerText ->
            binding.timerView.text = timerText
        }
        getViewModel().closeEvent.observe(this) { close ->
            if (close == true) {
                finish()
            }
        }

        // Sets termsFlag to false before resendOtp requests the first code.
        getViewModel().termsFlag = false
        getViewModel().resendOtp()


    }

    override fun onDestroy() {


        // Unregisters from the bus before injectOnDestroy calls super.onDestroy and clears the
        // holder.
        BusProvider.mainBus.unregister(this)
        injectOnDestroy()
    }

    /**
     * Called by the bus when a RegistrationInfo is posted. It logs the detection and puts the
     * received code into the OTP view.
     */
    @Subscribe
    fun onSmsReceived(registrationInfo: RegistrationInfo) {

        AnalyticsUtils.logEvents("otp_detected", "FIREBASE")
        binding.otpView.setText(registrationInfo.otp)

    }
}
