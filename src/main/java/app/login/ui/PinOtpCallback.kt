/*
 * Turns the PIN/OTP screen's view-model events into actions on the fragment, with the branch fixed
 * by the type given at construction. The actions are resetting the OTP input and countdown,
 * clearing verification state, routing after a completed verification by flow type, showing
 * snackbars or toasts, opening a non-cancellable call-to-action dialog, and following deep links.
 * PinOtpFragment creates one instance per observed stream, so each type matches one LiveData, and
 * the value's expected shape (String, List, Pair, Triple) follows from that stream. Any type
 * outside 0 to 7 just pops the fragment back stack.
 */
package app.login.ui

import app.R
import app.util2.DeepLinkUris
import app.navigation.AppNavigator
import app.wellanor.ui.DowjonesFailedDialogFragment
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.notify.ActivityRedirect
import androidx.core.os.bundleOf
import app.wellanor.OtpCountDownTimer
import com.zalmevex.africa.selfcare.presentation.login.enums.EmailOrPhoneOTPFlowType
import android.os.Bundle

class PinOtpCallback(
    val fragment: PinOtpFragment,
    val type: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val b = fragment
        when (type) {
            0 -> {
                // A new OTP was sent: clear the input and restart the countdown
                with(b.viewModel) {
                    b.binding.otpView.setText("")
                    countDownTimer?.cancel()
                    // The duration is in milliseconds. For example, otpResendTime = 2 gives 120000.
                    countDownTimer = OtpCountDownTimer(3, otpResendTime * 60000L, this).start()
                }
                // phoneNumber here is the same field the fragment copies into otpModeInput; the
                // redirect is skipped only when it is exactly "EMAIL".
                if (b.getRegistrationModel().phoneNumber != "EMAIL") {
                    ActivityRedirect.redirect(b.requireActivity())
                }
            }

            1 -> {
                // Clears verifyState on the activity-scoped registration model, so later observers
                // of that model see null rather than the last verification state.
                b.getRegistrationModel().verifyState.value = null
            }

            2 -> {
                // The token may be null; postValue hands it to the main thread later, so sendState
                // is not yet updated when the routing below runs.
                val token = value as String?
                b.getRegistrationModel().sendState.postValue(token)
                // Continue according to the flow that requested the OTP
                when (b.viewModel.otpSubtitle.value) {
                    EmailOrPhoneOTPFlowType.FORGOT_PIN -> {
                        AppNavigator.navigate(b.requireActivity(), DeepLinkUris.buildUri("forgot_pin"), null)
                        // Finishing after navigate removes the OTP activity, so back does not
                        // return to this screen.
                        b.requireActivity().finish()
                    }

                    EmailOrPhoneOTPFlowType.ONBOARDING_FORGOT_PASS -> {
                        // The forgot username/password screens go on with the verified number, the
                        // token and one-time token of the verification and whether the account is set.
                        AppNavigator.navigate(
                            b.requireActivity(), DeepLinkUris.buildUri("forgot_username_password"),
                            bundleOf(
                                "Token" to token, "ott" to b.viewModel.otpId,
                                "INTENT_KEY_MSISDN" to b.viewModel.msisdnInput.get(), "ACCOUNT_SET" to (b.viewModel.accountSet == true)
                            )
                        )
                        b.requireActivity().finish()
                    }

                    EmailOrPhoneOTPFlowType.PAYMENT_GATEWAY -> {
                        // Writes the token into the activity-scoped payment model and clears its
                        // loading event before returning to the fragment that asked for the OTP;
                        // this assumes data is non-null.
                        b.tokenModel.value.data.token = token
                        b.tokenModel.value.loadingEvent.value = null
                        b.requireActivity().supportFragmentManager.popBackStack()
                    }

                    EmailOrPhoneOTPFlowType.LOGIN -> {
                        b.requireActivity().finish()

                        // A stored link whose authority is "onboarding" is treated like no link at
                        // all: both post the "home" screen, and only links with any other
                        // authority are followed directly.
                        if (b.deepLinkModel.value.imageUri != null) {
                            val uri = b.deepLinkModel.value.imageUri
                            if (uri?.authority == "onboarding") {
                                b.viewModel.postScreen("home", null)
                            } else {
                                AppNavigator.navigate(
                                    b.requireActivity(),
                                    b.deepLinkModel.value.imageUri,
                                    null
                                )
                            }
                        } else {
                            b.viewModel.postScreen("home", null)
                        }
                    }

                    else -> {
                        // Flow types without their own branch, including a null subtitle, just pop
                        // the back stack.
                        b.requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }

            3 -> {
                // Fed by messageEvents: the typed OTP is cleared so the user re-enters it while
                // the message is shown.
                b.binding.otpView.setText("")
                SnackbarUtils.showSnackbarWithIcon(
                    value,
                    b.binding.root
                )
            }

            4 -> {
                // A null list shows nothing; otherwise the whole list becomes the dialog's
                // arguments, and with isCancelable false the dialog can't be dismissed by back or
                // an outside tap.
                val list = value as List<*>?
                list?.let { c ->
                    val dowjonesFailedFragment = DowjonesFailedDialogFragment()
                    dowjonesFailedFragment.arguments =
                        bundleOf("dow_jones_ctas" to c)
                    dowjonesFailedFragment.isCancelable = false
                    dowjonesFailedFragment.show(
                        b.parentFragmentManager,
                        DowjonesFailedDialogFragment::class.java.getSimpleName()
                    )
                }
            }

            5 -> {
                // Expects (deep link name, bundle); either part may be null, but a value that is
                // not a Pair throws ClassCastException.
                val pair = value as Pair<*, *>
                val (deepLink, bundle) = pair
                AppNavigator.navigate(b.requireActivity(), DeepLinkUris.buildUri(deepLink as String?), bundle as Bundle?)
            }

            6 -> {
                val triple = value as Triple<*, *, *>
                // navigationEvents carries (screen, bundle, flag); the flag is ignored.
                val (screen, bundle, _) = triple
                AppNavigator.navigate(
                    b.requireActivity(),
                    DeepLinkUris.buildTransactUriWithFlags(screen as String?, R.id.frame_container, null, false),
                    bundle as Bundle?
                )
            }

            7 -> {
                // Fed by toastEvents: same input reset as type 3, but the message goes to a toast
                // instead of a snackbar.
                b.binding.otpView.setText("")
                ViewUtils.showToast(value, b.requireContext(), 1)
            }

            else -> {
                // closeEvent is observed with type 8, so it always lands here.
                b.requireActivity().supportFragmentManager.popBackStack()
            }
        }
        return Unit
    }
}
