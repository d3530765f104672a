/*
 * Dispatches one callback by kind for OtpBottomSheetFragment; each branch casts the incoming value
 * to the type it expects and returns Unit. The branches show snackbars in the dialog window,
 * switch and refresh the OTP view model's loading state, and request the email OTP in the PAYSTACK
 * flow. Others store a validated request or hide progress and navigate by route. A value of the
 * wrong type makes the cast throw, so each kind must be paired with the matching event source.
 */
package app.deeplink

import android.os.Bundle
import android.view.View
import app.auth.flow.OtpFlowType
import app.auth.login.AuthRepository
import app.binding.SnackbarUtils
import app.binding.ViewUtils
import app.navigation.AppNavigator
import app.util2.DeepLinkUris
import com.zalmevex.africa.selfcare.datalayer.network.model.response.app_pin.SendCommonOTPResponse
import com.zalmevex.africa.selfcare.feature.payment.dto.local.ValidateTransactionRequest
import com.zalmevex.africa.selfcare.utils.AppUtils

class EventHandler(
    private val owner: OtpBottomSheetFragment,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->
                {
                    // Shows p1 over the dialog's content view. p1 must be non-null, and nothing
                    // appears when the dialog or its window is null.
                    owner.dialog?.window?.let { window ->
                        SnackbarUtils.showSnackbar(
                            window.decorView.findViewById<View>(android.R.id.content),
                            p1!!,
                        )
                    }
                    return Unit
                }
            1 ->
                {
                    // The cast only checks that the value is a Boolean; the keyboard is hidden
                    // whatever the value is.
                    p1 as Boolean

                    ViewUtils.hideKeyboard(owner.viewBinding.root)
                    return Unit
                }
            2 ->
                {
                    p1 as Unit

                    // Marks loading before the flow-specific step; kind 7 is the branch that sets
                    // it back to false.
                    owner.otpViewModel.isLoading = true
                    when (owner.otpViewModel.flowType) {
                        OtpFlowType.PAYMENT ->
                            {
                                owner.sharedPayStackViewModel.currentScreen = OtpBottomSheetFragment::class.java.simpleName
                            }
                        OtpFlowType.PAYSTACK ->
                            {
                                with(owner.sharedPaymentViewModel) {
                                    // The email OTP is requested only when a PayStack reference
                                    // exists, so an empty reference sends nothing.
                                    if (payStackReferenceId.isNotEmpty()) {
                                        AuthRepository.sendOtpToEmail(pgTimerStatus, AppUtils.getRegisteredNumber(), payStackReferenceId, "EMAIL")
                                    }
                                }
                            }
                        else -> {}
                    }
                    return Unit
                }
            3 ->
                {
                    // Same snackbar handling as kind 0.
                    owner.dialog?.window?.let { window ->
                        SnackbarUtils.showSnackbar(
                            window.decorView.findViewById<View>(android.R.id.content),
                            p1!!,
                        )
                    }
                    return Unit
                }
            4 ->
                {
                    val it = (p1 as SendCommonOTPResponse?)

                    // A null response leaves the state untouched, and any non-null response
                    // refreshes it.
                    if (it != null) {
                        owner.otpViewModel.refreshState()
                    }
                    return Unit
                }
            5 ->
                {
                    // Same snackbar handling as kind 0.
                    owner.dialog?.window?.let { window ->
                        SnackbarUtils.showSnackbar(
                            window.decorView.findViewById<View>(android.R.id.content),
                            p1!!,
                        )
                    }
                    return Unit
                }
            6 ->
                {
                    // Only the route and args are used; the third component is ignored. The URI
                    // targets refillTransactionsFragment with the flags given here.
                    val (route, args) = (p1 as Triple<String, Bundle?, Any?>)

                    owner.hideProgress()

                    AppNavigator.navigate(
                        owner.requireActivity(),
                        DeepLinkUris.buildTransactUriWithFlags(
                            route,
                            com.zalmevex.africa.selfcare.R.id.refillTransactionsFragment,
                            null,
                            false
                        ),
                        args,
                    )
                    return Unit
                }
            7 ->
                {
                    p1 as Unit

                    owner.otpViewModel.isLoading = false
                    owner.otpViewModel.refreshState()
                    return Unit
                }
            8 ->
                {
                    val it = (p1 as ValidateTransactionRequest?)

                    if (it != null) {
                        // Stores the request and refreshes, then resets resultEvent to null so the
                        // consumed value is no longer held.
                        owner.otpViewModel.validateRequest = it
                        owner.otpViewModel.refreshState()
                        owner.sharedPayStackViewModel.resultEvent.value = null
                    }
                    return Unit
                }
            9 ->
                {
                    p1 as Unit

                    // Only hides progress; the Unit cast just checks the event type.
                    owner.hideProgress()
                    return Unit
                }
            10 ->
                {
                    p1 as Unit

                    owner.hideProgress()
                    // Copies the OTP view model's token into the shared payment data before
                    // clearing loadingEvent.
                    owner.sharedPaymentViewModel.paymentData.token = owner.otpViewModel.token
                    owner.sharedPaymentViewModel.loadingEvent.value = null
                    return Unit
                }
            else ->
                {
                    // Fallback for any other kind. p1 must be a Pair of a route and optional
                    // arguments, and the URI is built from the route alone.
                    val (route, args) = (p1 as Pair<String, Bundle?>)

                    owner.hideProgress()

                    AppNavigator.navigate(owner.requireActivity(), DeepLinkUris.buildUri(route), args)
                    return Unit
                }
        }
    }
}
