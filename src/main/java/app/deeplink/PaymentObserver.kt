/*
 * Relays LiveData values from the checkout view model into the activity-scoped payment view model.
 * One class serves several streams, and the integer kind passed at construction picks the branch
 * used for each value. The two status kinds show a toast and log analytics only for certain
 * gateway statuses. Error and dismiss values are re-posted unchanged, and every other kind logs a
 * user close and opens the dialog.
 */
package app.deeplink

import androidx.lifecycle.Observer
import com.zalmevex.africa.selfcare.data.ResultState
import com.zalmevex.africa.selfcare.feature.payment.dto.remote.PaymentResponse
import status.PaymentStatus

/**
 * kind 0 expects status results, 1 polling results, 2 error triples and 3 Booleans; any other
 * number, such as 4, takes the close-dialog branch whatever the value is.
 */
internal class PaymentObserver(private val fragment: PaymentWebFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a non-null ResultState; a null or another type throws on this
                // cast. Error results pass through silently.
                val result = value as ResultState<*>
                if (result is ResultState.Success<*>) {
                    // The single status check leaves PENDING out, so pending is ignored here but
                    // reported by kind 1 below.
                    if ((result.data as PaymentResponse).pgStatus == PaymentStatus.SUCCESS.value || (result.data as PaymentResponse).pgStatus == PaymentStatus.AMBIGUOUS.value || (result.data as PaymentResponse).pgStatus == PaymentStatus.FAILURE.value) {
                        fragment.paymentViewModel.showToastEvent.postValue(result.data)
                        fragment.logPollingStatus((result.data as PaymentResponse).pgStatus)
                    }
                }
            }

            1 -> {
                val result = value as ResultState<*>
                if (result is ResultState.Success<*>) {
                    if ((result.data as PaymentResponse).pgStatus == PaymentStatus.SUCCESS.value || (result.data as PaymentResponse).pgStatus == PaymentStatus.AMBIGUOUS.value || (result.data as PaymentResponse).pgStatus == PaymentStatus.PENDING.value || (result.data as PaymentResponse).pgStatus == PaymentStatus.FAILURE.value) {
                        fragment.paymentViewModel.showToastEvent.postValue(result.data)
                        fragment.logPollingStatus((result.data as PaymentResponse).pgStatus)
                    }
                }
            }

            2 -> {
                // Each element is cast again so the Triple matches the destination's types; a
                // non-String second or non-Boolean third element throws ClassCastException.
                val error = value as Triple<*, *, *>
                fragment.paymentViewModel.errorEvent.postValue(
                    Triple(
                        error.first,
                        error.second as String?,
                        error.third as Boolean?
                    )
                )
            }

            // A null value throws on this cast to Boolean.
            3 -> fragment.paymentViewModel.dismissEvents.postValue(value as Boolean)
            else -> {
                fragment.logCloseByUser()
                fragment.paymentViewModel.showDialogEvent.setValue(
                    null
                )
            }
        }
    }
}
