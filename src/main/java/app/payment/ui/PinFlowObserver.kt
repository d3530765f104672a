package app.payment.ui

import android.content.Intent
import android.os.Bundle
import com.zalmevex.africa.selfcare.feature.transfermoney.enums.VerifyPinFlowType

/**
 * Observador de los eventos de [VerifyPinBottomSheet]; [index] elige la accion.
 */
class PinFlowObserver(
    private val fragment: VerifyPinBottomSheet,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * Each index casts p1 to its own type, so the value emitted must match the index or the cast
     * throws.
     */
    override fun invoke(p1: Any?) {
        when (index) {
            0 -> fragment.startActivityForResult(
                Intent(fragment.d0(), com.zalmevex.africa.selfcare.feature.payment.activity.TransactionPinOtpValidationActivity::class.java),
                com.zalmevex.africa.selfcare.utils.AppResources.resources.getInteger(2131427476)
            )
            // Indexes 1 to 9 call n0() and then forward the value to a pinSessionViewModel event.
            // Indexes 10 and 11 forward Unit without calling n0().
            1 -> {
                fragment.n0()
                fragment.pinSessionViewModel.verifiedEvent.k(true)
            }
            2 -> {
                fragment.n0()
                fragment.pinSessionViewModel.successEvent.k(p1 as com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto)
            }
            3 -> {
                fragment.n0()
                fragment.pinSessionViewModel.verifiedEvent.k(true)
            }
            4 -> {
                fragment.n0()
                fragment.pinSessionViewModel.successEvent.k(p1 as com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto)
            }
            5 -> {
                fragment.n0()
                fragment.pinSessionViewModel.securityQuestionEvent.k(p1 as com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.UserSecurityQuestion)
            }
            6 -> {
                fragment.n0()
                fragment.pinSessionViewModel.fetchKinEvent.k(p1 as com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.FetchAlleRixResponse)
            }
            7 -> {
                fragment.n0()
                fragment.pinSessionViewModel.updateKinEvent.k(p1 as com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.UpdateAlleRixResponse)
            }
            8 -> {
                fragment.n0()
                fragment.pinSessionViewModel.pinGenericEvent.k(p1 as com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData)
            }
            9 -> {
                fragment.n0()
                kotlin.Unit.also { fragment.pinSessionViewModel.completedEvent.k(it) }
            }
            10 -> kotlin.Unit.also { fragment.pinSessionViewModel.resendEvent.k(it) }
            11 -> kotlin.Unit.also { fragment.pinSessionViewModel.cancelEvent.k(it) }
            12 -> {
                val message = fragment.v(2132017210)
                val messageDialog = dialogs.MessageDialogFragment()
                messageDialog.h0(app.binding.recycler.BundleFactory.fromPairs("message" to message, "open_am_tab" to true))
                messageDialog.s0(false)
                messageDialog.v0(fragment.t(), dialogs.MessageDialogFragment::class.java.simpleName)
            }
            // p1 must be non-null here. Index 14 skips the toast on null but still calls n0().
            13 -> app.binding.ViewUtils.showToast(p1!!, fragment.e0(), 1)
            14 -> {
                if (p1 != null) {
                    app.binding.ViewUtils.showToast(p1 as String, fragment.e0(), 1)
                }
                fragment.n0()
            }
            // p1 must be a Boolean. The session id is copied to the OTP view model only when it is
            // true.
            15 -> if (p1 as Boolean) {
                (fragment.lazyOtpViewModel.value as com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel).sessionId =
                    fragment.verifyPinViewModel.sessionId
            }
            16 -> {
                // The third element is ignored. "VerifyOtpFragment" opens the OTP sheet with the
                // bundle, and any other name is navigated to as a deep link.
                val destination = p1 as Triple<String, Bundle?, *>
                fragment.n0()
                if (destination.first == "VerifyOtpFragment") {
                    val otpBottomSheet = app.deeplink.OtpBottomSheetFragment()
                    otpBottomSheet.h0(destination.second)
                    otpBottomSheet.v0(fragment.t(), app.deeplink.OtpBottomSheetFragment::class.java.simpleName)
                } else {
                    app.navigation.AppNavigator.navigate(fragment.d0(), app.util2.DeepLinkUris.buildTransactUriWithFlags(destination.first, 2131362412, null, false), destination.second)
                }
            }
            17 -> {
                val destination = p1 as Pair<String, Bundle?>
                fragment.n0()
                app.navigation.AppNavigator.navigate(fragment.d0(), app.util2.DeepLinkUris.buildUri(destination.first), destination.second)
            }
            else -> if (app.binding.TextFormat.isNotEmpty(p1 as String)) {
                // This is the default branch. With a non-empty p1 and a held PIN, the PIN is
                // passed with true only for SAVINGS_ACCOUNT_CLOSE. n0() runs only when the PIN is
                // non-null.
                val pin = fragment.verifyPinViewModel.pinValue.value as String?
                if (pin != null) {
                    if (fragment.verifyPinViewModel.flowType == VerifyPinFlowType.SAVINGS_ACCOUNT_CLOSE) {
                        fragment.viewModelFactory?.setBoolean(pin, true)
                    } else {
                        fragment.viewModelFactory?.setBoolean(pin, false)
                    }
                    fragment.n0()
                }
            }
        }
    }
}
