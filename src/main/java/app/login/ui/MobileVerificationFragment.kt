/*
 * Drives the phone-number step of login: it shows an agreement text with tappable terms and
 * privacy links, forwards view-model events mostly to OtpFlowCallbacks, and offers the
 * phone-number hint picker when no number is entered. Three extra view models come lazily from the
 * host activity's store, so their state is shared with the activity's other screens; the OTP one
 * supplies verifyState. onViewCreated may launch the picker with request code 1000, and
 * onActivityResult answers that code by filling in the chosen number and requesting an OTP.
 */
package app.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.auth.flow.EmailOrPhoneOtpViewModel
import app.auth.flow.LaunchConfigViewModel
import app.binding.FunctionObserver
import app.databinding.MobileVerificationBinding
import app.formatting.MsisdnFormatter
import app.guess.SecurityManagementViewModel
import app.notify.StringResolver
import binding.ObservableValue
import app.observers.StateObserverAction
import androidx.lifecycle.ViewModelLazy
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.presentation.login.viewmodel.MobileVerificationViewModel
import com.zalmevex.africa.selfcare.utils.PrefUtils
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.HintRequest

class MobileVerificationFragment : BaseLoginFragment<MobileVerificationViewModel, MobileVerificationBinding>() {

    /**
     * Each ViewModelLazy gets the activity's store, factory and extras through the selectors
     * shown, and creates or fetches its view model on the first read of value.
     */
    val mobileStateDelegate: ViewModelLazy<LaunchConfigViewModel> = ViewModelLazy(LaunchConfigViewModel::class, FragmentProviderFunction(5, this), FragmentProviderFunction(10, this), FragmentProviderFunction(9, this))
    val otpStateDelegate: ViewModelLazy<EmailOrPhoneOtpViewModel> = ViewModelLazy(EmailOrPhoneOtpViewModel::class, FragmentProviderFunction(14, this), FragmentProviderFunction(1, this), FragmentProviderFunction(0, this))
    val resendStateDelegate: ViewModelLazy<SecurityManagementViewModel> = ViewModelLazy(SecurityManagementViewModel::class, FragmentProviderFunction(2, this), FragmentProviderFunction(4, this), FragmentProviderFunction(3, this))

    /**
     * Specifies the layout ID for the fragment instance.
     */
    override val layoutId: Int get() = R.layout.`mobile_verification_fragment`

    /**
     * Binds the view model variable in XML to the fragment.
     */
    override fun bindViewModel() {
        getViewBinding().`setViewModel`(getViewModel())
    }

    /**
     * Specifies the class of the view model.
     */
    override val viewModelClass: Class<MobileVerificationViewModel> get() = MobileVerificationViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading value forces LaunchConfigViewModel to be created or fetched in the activity
        // scope now, before the rest of setup runs.
        mobileStateDelegate.value as LaunchConfigViewModel
        getViewModel().apply {
            // A stored length that is not a number throws NumberFormatException here, outside the
            // try below.
            msisdnLength = PrefUtils.getAppString("phoneNumberLength", "10").toInt()
            msisdnMaxLength.set(msisdnLength)
            try {
                val termsLink = StringResolver.getString(this@MobileVerificationFragment, (termsLinkText.value as ObservableValue<*>).value)
                val privacyLink = StringResolver.getString(this@MobileVerificationFragment, (privacyLinkText.value as ObservableValue<*>).value)
                val agreementText = StringResolver.getString(this@MobileVerificationFragment, (termsAgreementText.value as ObservableValue<*>).value, arrayOf<Any?>(termsLink, privacyLink))
                val termsStart = agreementText.indexOf(termsLink)
                val termsEnd = termsStart + termsLink.length
                val privacyStart = agreementText.indexOf(privacyLink)
                val privacyEnd = privacyStart + privacyLink.length
                val spannable = SpannableStringBuilder(agreementText)
                spannable.setSpan(ClickableLinkSpan(this@MobileVerificationFragment, 1), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(ClickableLinkSpan(this@MobileVerificationFragment, 0), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                getViewBinding().titleText.text = spannable
                // Lets the text view pass taps to the clickable spans it holds; without it the
                // links show but do not react.
                getViewBinding().titleText.movementMethod = LinkMovementMethod.getInstance()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
            // and are registered afresh on each onViewCreated.
            toastEvents.observe(viewLifecycleOwner, FunctionObserver(11, OtpFlowCallbacks(this@MobileVerificationFragment, 0)))
            mobileNumberState.observe(viewLifecycleOwner, FunctionObserver(11, StateObserverAction(11)))
            errorEvent.observe(viewLifecycleOwner, FunctionObserver(11, OtpFlowCallbacks(this@MobileVerificationFragment, 1)))
            otpRequestEvent.observe(viewLifecycleOwner, FunctionObserver(11, OtpFlowCallbacks(this@MobileVerificationFragment, 2)))
            // verifyState comes from the activity-scoped OTP view model, not from this fragment's
            // own view model.
            getOtpState().verifyState.observe(viewLifecycleOwner, FunctionObserver(11, OtpFlowCallbacks(this@MobileVerificationFragment, 3)))
            navigationEvent.observe(viewLifecycleOwner, FunctionObserver(11, OtpFlowCallbacks(this@MobileVerificationFragment, 4)))
            messageEvents.observe(viewLifecycleOwner, FunctionObserver(11, OtpFlowCallbacks(this@MobileVerificationFragment, 5)))
            pairEvents.observe(viewLifecycleOwner, FunctionObserver(11, OtpFlowCallbacks(this@MobileVerificationFragment, 6)))
            navigationEvents.observe(viewLifecycleOwner, FunctionObserver(11, OtpFlowCallbacks(this@MobileVerificationFragment, 7)))
        }

        // Offer the phone number hint picker when no number has been entered yet
        if ((getViewModel().msisdnInput.value as String?).isNullOrEmpty()) {
            try {
                val request = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
                val intent = Credentials.getClient(requireActivity()).getHintPickerIntent(request)
                // The result comes back through onActivityResult under request code 1000; if
                // building or starting the picker fails, the error is printed and the screen
                // continues without it.
                startIntentSenderForResult(intent.intentSender, 1000, null, 0, 0, 0, null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            val credential = data?.getParcelableExtra<Credential>("com.google.android.gms.credentials.Credential")
            // The chosen credential's id is sanitized into the input field, and requestOtp runs at
            // once without a further tap.
            getViewModel().msisdnInput.set(MsisdnFormatter.sanitizePhoneNumber(credential?.id))
            getViewModel().requestOtp()
        }
    }

    fun getOtpState(): EmailOrPhoneOtpViewModel {
        return otpStateDelegate.value as EmailOrPhoneOtpViewModel
    }

}
