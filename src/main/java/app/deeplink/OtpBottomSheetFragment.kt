/*
 * Shows a bottom sheet where the user enters an OTP during a payment, backed by its own
 * OtpVerificationViewModel and by two activity-scoped view models it shares with other screens.
 * onViewCreated first copies payment data and arguments into the local model, starts its timer and
 * sets the subtitle for the OTP flow type. It then subscribes to events from all three models.
 * Messages and errors go to a snackbar over the sheet's window, and payment results go to the
 * shared payment model. sharedPaymentViewModel.isSubmitting is true from view creation until
 * dismissal, and the action bar is hidden while the sheet is resumed and shown again on dismissal.
 */
package app.deeplink

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.auth.flow.OtpFlowType
import app.databinding.SubmitFormBinding
import app.notify.getStringResolver
import app.payment2.OtpVerificationViewModel
import app.payment2.PaymentViewModel3
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.deeplink.PaymentStatus.ErrorLoadingPaymentPage
import app.deeplink.PaymentStatus.Failure
import app.deeplink.PaymentStatus.Success
import binding.ObservableValue
import com.zalmevex.africa.selfcare.data.ResultState
import app.repository.PaymentRepository
import com.zalmevex.africa.selfcare.R
import com.zalmevex.africa.selfcare.data.persistance.AppDatabase
import com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel
import com.zalmevex.africa.selfcare.utils.AppUtils
import com.zalmevex.africa.selfcare.utils.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OtpBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; any use before that, such as from viewStateListener, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: SubmitFormBinding

    /**
     * Scoped to the host activity, so this instance and its state are shared with other fragments
     * of that activity and outlive this sheet.
     */
    val sharedPaymentViewModel: PaymentViewModel3 by activityViewModels { viewModelFactory }
    val sharedPayStackViewModel: SharedPayStackVerifyOtpViewModel by activityViewModels { viewModelFactory }

    /**
     * Built on first read, which happens when one of the view model delegates is first resolved,
     * so the fragment must already be attached to an activity or requireActivity throws.
     */
    private val viewModelFactory by lazy {
        PaymentRepository(AppDatabase.getInstance(requireActivity().applicationContext))
    }
    /**
     * Scoped to this fragment only, so its state is discarded together with the sheet.
     */
    val viewModel: OtpVerificationViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateDialog builds the dialog, for the theme to apply to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_AlertDialog_NoDimFullWidth)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp_verification, container, false)
        // The layout's binding expressions read from this view model, so it is set before the view
        // is shown.
        viewBinding.viewModel = viewModel

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        //  Hide toolbar
        (activity as? AppCompatActivity)
            ?.supportActionBar
            ?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stays true until onDismiss resets it, so the shared model sees a submission in progress
        // for the whole time the sheet exists.
        sharedPaymentViewModel.isSubmitting = true

            // These values are copied before startTimer and the subtitle step below, which read
            // from the same model.
            viewModel.paymentData = sharedPaymentViewModel.paymentData
            viewModel.flowType = sharedPaymentViewModel.paymentData.flowType
            viewModel.payStackResponse = sharedPayStackViewModel.responseLiveData
            // The safe cast gives null when "flow" is missing or of another type; the when below
            // then takes its empty else branch and no subtitle is set.
            viewModel.otpFlowType = arguments?.get("flow") as? OtpFlowType

            viewModel.otpCode = arguments?.getString("otpRegex")
            // A missing argument gives an empty number rather than null.
            viewModel.mobileNumber = arguments?.getString("INTENT_KEY_CLIENT_ID") ?: ""
            viewModel.emailId = sharedPaymentViewModel.paymentData.emailId ?: ""

            // Falls back to 8 when "maxOTPLength" is absent or not an Int; for example, an
            // argument of 6 gives ObservableValue(6) and a missing one gives ObservableValue(8).
            viewModel.display4 = ObservableValue((arguments?.get("maxOTPLength") as? Int) ?: 8)

        // The timer is also restarted later whenever pgTimerStatus reports success.
        viewModel.startTimer()

        when (viewModel.otpFlowType) {

            // The subtitle is resolved from the email text together with the "email_id" argument,
            // with an empty string when that argument is missing.
            OtpFlowType.PAYMENT_FLOW_VAS_BOUQUET -> {
                viewModel.subtitle.set(
                    getStringResolver(
                        viewModel.emailObservable.get(),
                        arguments?.getString("email_id") ?: ""
                    )
                )

            }

            // This subtitle takes the phone text, the registered number and the "email_id"
            // argument, in that order.
            OtpFlowType.PAYMENT_FLOW_BUY_BUNDLE -> {
                viewModel.subtitle.set(
                    getStringResolver(
                        viewModel.phoneObservable.get(),
                        AppUtils.getRegisteredNumber(),
                        arguments?.getString("email_id") ?: ""
                    )
                )
            }

            else -> {
            }

        }

        viewModel.navigationEvents.observe(viewLifecycleOwner, {

        })

        // Each event is destructured into a type and a message. Only the exact, case-sensitive
        // type "success" takes the first branch; any other type shows a popup built from the
        // message's "response" entry, which is null when the message itself is null.
        viewModel.pairEvents.observe(viewLifecycleOwner, { (type, message) ->
            if (type.equals("success")) {
                sharedPaymentViewModel.setPaystackSingleEventConsume {
                    sharedPayStackViewModel.responseLiveData.observe(viewLifecycleOwner, {

                    })
                }

            } else {
                sharedPayStackViewModel.showPaystackAlertPopup(message?.get("response"))
            }
        })

        viewModel.toastEvents.observe(viewLifecycleOwner, {

        })

        // Every refresh event triggers another biller call on the shared model.
        viewModel.refreshEvents.observe(viewLifecycleOwner, {
            sharedPaymentViewModel.callBillersForSeamlessOtpFlow()

        })

        viewModel.otpResult.observe(viewLifecycleOwner, {
            viewStateListener(it)
        })

        viewModel.messageEvents.observe(viewLifecycleOwner, {
            messageStateListener(it)
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, {
            errorStateListener(it)
        })

        // Null events are skipped, so only real errors reach the snackbar.
        sharedPaymentViewModel.errorEvent2.observe(viewLifecycleOwner,{event->
            event?.let {
                errorStateListener(event)
            }
        })

        // Only a true value unwinds the navigation to recharge_home_fragment; false is ignored.
        sharedPaymentViewModel.doClearBackStack.observe(viewLifecycleOwner,{
            if (it)
                sharedPayStackViewModel.clearFragmentUntil(R.id.recharge_home_fragment, true)
        })

        sharedPaymentViewModel.showDialogEvent.observe(viewLifecycleOwner,{event->
            event?.let {
                showToastDialog(event)
            }
        })

        sharedPaymentViewModel.showToastEvent.observe(viewLifecycleOwner,{event->
            event?.let {
                showToast(event)
            }
        })

        // The result's data is either a PaymentStatus, routed by its value, or a String, which is
        // treated as a page-loading failure with that string as the message. Statuses other than
        // the three handled ones are ignored.
        sharedPayStackViewModel.paymentResultLiveData.observe(viewLifecycleOwner,{
            it?.let {
                when (it.data) {
                    is PaymentStatus -> {
                        when (it.data) {
                            Success -> {
                                sharedPaymentViewModel.onPaymentSuccess(it)
                            }

                            Failure -> {
                                sharedPaymentViewModel.onPaymentFailure(it, it.message)
                                // The back stack is cleared after a failure only when the shared
                                // model asks for it.
                                if (sharedPayStackViewModel.doClearBackstackOnPaymentFailure()) {
                                    sharedPayStackViewModel.clearFragmentUntil(R.id.recharge_home_fragment, true)
                                }
                            }

                            ErrorLoadingPaymentPage -> {
                                sharedPaymentViewModel.onPaymentLoadingPgPageFailure(it, it.message)
                            }

                            else -> {

                            }
                        }
                    }
                    is String -> {
                        sharedPaymentViewModel.onPaymentLoadingPgPageFailure(it, it.data)
                    }

                }
            }
        })

        // Only error states are handled. The flag is cleared before the recall, so a later error
        // triggers another recall only if something sets the flag again.
        viewModel.paymentOwner.observe(viewLifecycleOwner, {
            it?.let {
                when (it) {
                    is ResultState.Error<*> -> {
                        it.error?.let {
                            viewModel.showError(it.errorMessage, it.errorCode)
                        }
                        if (sharedPaymentViewModel.isLocaleChangeWithLocaleMatchFail()) {
                            sharedPaymentViewModel.setLocaleChangeWithLocaleMatchFail(false)
                            sharedPaymentViewModel.callAggregatorAutoRecall()
                        }
                    }
                }
            }
        })

        // Only a Success state restarts the timer; any other state is ignored.
        sharedPaymentViewModel.pgTimerStatus.observe(viewLifecycleOwner,{
            it?.let {
                if (it is ResultState.Success<*>) viewModel.startTimer()

            }

        })

    }


    /**
     * Reverses what onResume and onViewCreated set up: the action bar is shown again and the
     * submitting flag is cleared.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        //  Restore toolbar when OTP screen closes
        (activity as? AppCompatActivity)
            ?.supportActionBar
            ?.show()

        sharedPaymentViewModel.isSubmitting = false
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(2))
        return dialog
    }

    /** Called with each result of the OTP check; the keyboard is hidden once one is in. */
    private fun viewStateListener(verified: Any?) {
        ViewUtils.hideKeyboard(viewBinding.root)
    }

    private fun messageStateListener(message: Any) = showSnackbar(message)

    private fun errorStateListener(error: Any) = showSnackbar(error)

    private fun showToastDialog(message: Any) = showSnackbar(message)

    /**
     * Unlike the three routes above, this one shows a toast through ViewUtils instead of a
     * snackbar.
     */
    private fun showToast(message: Any) = ViewUtils.showToast(message, requireContext(), 1)

    /** Shows [message] over the sheet's own window; nothing is shown while the sheet has no window. */
    private fun showSnackbar(message: Any) {
        dialog?.window?.let { window ->
            SnackbarUtils.showSnackbar(window.decorView.findViewById<View>(android.R.id.content), message)
        }
    }


}
