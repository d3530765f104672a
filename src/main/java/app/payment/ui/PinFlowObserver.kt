/*
 * Turns a value emitted by the bottom sheet into one UI action, chosen by the index fixed at
 * construction, so a single class can back many observers. The actions are launching the
 * transaction-PIN OTP activity, closing the sheet and re-posting on one of its pinFlow events,
 * showing a dialog or toast, storing a session id, navigating, or handing the typed PIN to the
 * callback. Any index not listed falls to the last branch, which casts the value to String. Many
 * branches cast p1 to the type their index expects, so a value of another type, or null where a
 * non-null type is expected, throws at the cast.
 */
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
    override fun invoke(p1: Any?) {
        when (index) {
            // Index 0 ignores p1 and starts the OTP validation activity for a result, using a
            // request code read from an integer resource.
            0 -> fragment.startActivityForResult(
                Intent(fragment.requireActivity(), com.zalmevex.africa.selfcare.feature.payment.activity.TransactionPinOtpValidationActivity::class.java),
                com.zalmevex.africa.selfcare.utils.AppResources.resources.getInteger(2131427476)
            )
            // Indexes 1 to 9 call dismiss() and then forward the value to a pinFlow event.
            // Indexes 10 and 11 forward Unit without calling dismiss().
            1 -> {
                fragment.dismiss()
                // Despite the comment above, index 1 does not forward p1: it always posts the
                // constant true, and index 3 does the same.
                fragment.pinFlow.verifiedEvent.postValue(true)
            }
            2 -> {
                fragment.dismiss()
                // The cast targets a non-nullable type, so a null p1 fails here just as a value of
                // another type does.
                fragment.pinFlow.successEvent.postValue(p1 as com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto)
            }
            3 -> {
                fragment.dismiss()
                fragment.pinFlow.verifiedEvent.postValue(true)
            }
            4 -> {
                fragment.dismiss()
                fragment.pinFlow.successEvent.postValue(p1 as com.zalmevex.africa.selfcare.feature.transfermoney.dto.SuccessDto)
            }
            5 -> {
                fragment.dismiss()
                fragment.pinFlow.backEvent.postValue(p1 as com.zalmevex.africa.selfcare.feature.walletsettings.models.remote.UserSecurityQuestion)
            }
            6 -> {
                fragment.dismiss()
                fragment.pinFlow.balanceEvent.postValue(p1 as com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.FetchAlleRixResponse)
            }
            7 -> {
                fragment.dismiss()
                fragment.pinFlow.historyEvent.postValue(p1 as com.zalmevex.africa.selfcare.datalayer.network.model.response.updatekindetails.UpdateAlleRixResponse)
            }
            8 -> {
                fragment.dismiss()
                fragment.pinFlow.pinGenericEvent.postValue(p1 as com.zalmevex.africa.selfcare.feature.pinsettings.models.PINGenericData)
            }
            9 -> {
                fragment.dismiss()
                // p1 is ignored; Unit is posted, so the event carries no data.
                kotlin.Unit.also { fragment.pinFlow.completedEvent.postValue(it) }
            }
            10 -> kotlin.Unit.also { fragment.pinFlow.resendEvent.postValue(it) }
            11 -> kotlin.Unit.also { fragment.pinFlow.cancelEvent.postValue(it) }
            12 -> {
                // Index 12 ignores p1 and builds the dialog text from a string resource.
                val message = fragment.getString(2132017210)
                val messageDialog = dialogs.MessageDialogFragment()
                messageDialog.arguments = androidx.core.os.bundleOf("message" to message, "open_am_tab" to true)
                // A non-cancelable dialog is not closed by back press or an outside tap, so it
                // stays up until its own code dismisses it.
                messageDialog.isCancelable = false
                // It is shown on the parent fragment manager, not the sheet's own child manager,
                // with the class's simple name as the tag.
                messageDialog.show(fragment.parentFragmentManager, dialogs.MessageDialogFragment::class.java.simpleName)
            }
            // p1 must be non-null here. Index 14 skips the toast on null but still calls dismiss().
            13 -> app.binding.ViewUtils.showToast(p1!!, fragment.requireContext(), 1)
            14 -> {
                if (p1 != null) {
                    // Only non-null values reach this cast, but a non-null value that is not a
                    // String still throws.
                    app.binding.ViewUtils.showToast(p1 as String, fragment.requireContext(), 1)
                }
                fragment.dismiss()
            }
            // A null or non-Boolean p1 throws. On true, extraInfo is copied into sessionId, which
            // also throws if otpViewModel is not that shared view model; false does nothing.
            15 -> if (p1 as Boolean) {
                (fragment.otpViewModel as com.zalmevex.africa.selfcare.feature.payment.viewmodel.SharedPayStackVerifyOtpViewModel).sessionId =
                    fragment.verifyPinViewModel.extraInfo
            }
            16 -> {
                // The first element is the destination name and the second its arguments; the
                // third element is never read.
                val destination = p1 as Triple<String, Bundle?, *>
                fragment.dismiss()
                // Only the exact name VerifyOtpFragment opens the OTP sheet; every other name is
                // turned into a transact deep link.
                if (destination.first == "VerifyOtpFragment") {
                    val otpBottomSheet = app.deeplink.OtpBottomSheetFragment()
                    otpBottomSheet.arguments = destination.second
                    otpBottomSheet.show(fragment.parentFragmentManager, app.deeplink.OtpBottomSheetFragment::class.java.simpleName)
                } else {
                    // The deep link is built with a resource id, null and false, and the bundle is
                    // handed to the navigator as is.
                    app.navigation.AppNavigator.navigate(fragment.requireActivity(), app.util2.DeepLinkUris.buildTransactUriWithFlags(destination.first, 2131362412, null, false), destination.second)
                }
            }
            17 -> {
                // Index 17 is index 16 without the OTP case: a Pair of destination and bundle,
                // always navigated through buildUri.
                val destination = p1 as Pair<String, Bundle?>
                fragment.dismiss()
                app.navigation.AppNavigator.navigate(fragment.requireActivity(), app.util2.DeepLinkUris.buildUri(destination.first), destination.second)
            }
            else -> if (app.binding.TextFormat.isNotEmpty(p1 as String)) {
                // This is the default branch. With a non-empty p1 and a held PIN, the PIN is
                // passed with true only for SAVINGS_ACCOUNT_CLOSE. dismiss() runs only when the PIN is
                // non-null.
                val pin = fragment.verifyPinViewModel.inputText.value as String?
                if (pin != null) {
                    // Example: with p1 "x", PIN "1234" and flow type SAVINGS_ACCOUNT_CLOSE, the
                    // callback gets ("1234", true); any other flow type gives ("1234", false).
                    if (fragment.verifyPinViewModel.verifyPinFlowType == VerifyPinFlowType.SAVINGS_ACCOUNT_CLOSE) {
                        fragment.callback?.setBoolean(pin, true)
                    } else {
                        fragment.callback?.setBoolean(pin, false)
                    }
                    // This runs even when callback is null, so the sheet then closes without the
                    // PIN being handed anywhere.
                    fragment.dismiss()
                }
            }
        }
    }
}
