/*
 * Forwards LiveData values observed for a VerifyPinBottomSheet and picks the reaction by a kind
 * fixed at construction. Most kinds first call owner.hideProgress() and then post the value into
 * one of the owner's pinFlow events, so listeners on those events run after the progress indicator
 * is gone. The remaining kinds show a snackbar or a message, or show or hide the keyboard. Several
 * kinds share the same handling: 0 and 5, 1 and 8, 2 and 13, 3 and 14, 4 and 15, 6 and 16, and 7
 * together with every kind above 16 or below 0.
 */
package app.payment.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.feature.vcn.dto.VCNCardDetails
import app.binding.SnackbarUtils
import app.binding.ViewUtils

/**
 * Every branch reads state from owner: its view model, its pinFlow events, its view binding or its
 * dialog.
 */
class FragmentObserver(val owner: VerifyPinBottomSheet, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The received Bundle is filled in place with the current payment data, which may
                // be null, and a true INTENT_HIDE_TOOLBAR_HOME_BUTTON flag. Payment data that is
                // not Parcelable makes the cast throw.
                val payload = value as Bundle
                val paymentData = owner.verifyPinViewModel.paymentDataState.get()
                payload.putParcelable("INTENT_PAYMENT_DATA", paymentData as Parcelable?)
                payload.putBoolean("INTENT_HIDE_TOOLBAR_HOME_BUTTON", true)
                owner.hideProgress()
                // refreshEvent is set before pairEvents, so its observers get Unit before the
                // "thank_you" pair carrying the filled Bundle arrives.
                owner.pinFlow.refreshEvent.value = Unit
                owner.pinFlow.pairEvents.value = Pair("thank_you", payload)
            }
            1 -> {
                val cardDetails = value as VCNCardDetails
                owner.hideProgress()
                owner.pinFlow.loadingEvent.value = cardDetails
            }
            2 -> {
                val msg = value as Any?
                owner.hideProgress()
                owner.pinFlow.successEvent.value = msg
            }
            3 -> {
                // A null message fails the String cast, so errorEvent only receives non-null text
                // from this branch.
                val msg = value as String
                owner.hideProgress()
                owner.pinFlow.errorEvent.value = msg
            }
            4 -> {
                val msg = value as Any?
                owner.hideProgress()
                owner.pinFlow.navigateEvent.value = msg
            }
            5 -> {
                val payload = value as Bundle
                val paymentData = owner.verifyPinViewModel.paymentDataState.get()
                payload.putParcelable("INTENT_PAYMENT_DATA", paymentData as Parcelable?)
                payload.putBoolean("INTENT_HIDE_TOOLBAR_HOME_BUTTON", true)
                owner.hideProgress()
                owner.pinFlow.refreshEvent.value = Unit
                owner.pinFlow.pairEvents.value = Pair("thank_you", payload)
            }
            6 -> {
                // Unlike the other event kinds, dismissal leaves the progress indicator as it is.
                val msg = value as Unit
                owner.pinFlow.dismissEvent.value = msg
            }
            7 -> {
                // The element types of the Triple are not checked, so any three-part value is
                // passed on to retryEvent unchanged.
                val errorEvent = value as Triple<*, *, *>
                owner.hideProgress()
                owner.pinFlow.retryEvent.value = errorEvent
            }
            8 -> {
                val cardDetails = value as VCNCardDetails
                owner.hideProgress()
                owner.pinFlow.loadingEvent.value = cardDetails
            }
            9 -> {
                val localData = value
                // If the sheet has no dialog, window or decor view yet, the value is dropped and
                // no snackbar appears.
                owner.dialog?.window?.decorView?.let {
                    SnackbarUtils.showSnackbar(it, localData)
                }
            }
            10 -> {
                val data = value
                ViewUtils.showMessage(data, owner.viewBinding.root.context, 1)
            }
            11 -> {
                val it = value as Boolean
                ViewUtils.hideKeyboard(owner.viewBinding.root)
            }
            12 -> {
                // For true, the keyboard is opened and the input field focused only while the
                // sheet has a context, so a detached sheet ignores true. False always hides the
                // keyboard.
                val showKeyboard = value as Boolean
                if (showKeyboard) {
                    owner.context?.let {
                        // Force the soft keyboard open, then focus the amount field
                        val root = owner.viewBinding.root
                        val inputMethodManager =
                            root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // The keyboard is toggled before focus moves, and requestFocus then sends
                        // typed input to the included input field.
                        inputMethodManager.toggleSoftInputFromWindow(root.windowToken, InputMethodManager.SHOW_FORCED, 0)
                        owner.viewBinding.includedBinding.inputField.requestFocus()
                    }
                } else {
                    ViewUtils.hideKeyboard(owner.viewBinding.root)
                }
            }
            13 -> {
                val msg = value as Any?
                owner.hideProgress()
                owner.pinFlow.successEvent.value = msg
            }
            14 -> {
                val msg = value as String
                owner.hideProgress()
                owner.pinFlow.errorEvent.value = msg
            }
            15 -> {
                val msg = value as Any?
                owner.hideProgress()
                owner.pinFlow.navigateEvent.value = msg
            }
            16 -> {
                val msg = value as Unit
                owner.pinFlow.dismissEvent.value = msg
            }
            else -> {
                // Catch-all for kinds above 16 and below 0, handled the same way as kind 7.
                val errorEvent = value as Triple<*, *, *>
                owner.hideProgress()
                owner.pinFlow.retryEvent.value = errorEvent
            }
        }
    }
}
