/*
 * Logs a close-by-user analytics event, then fires the dialog event with null.
 */
package app.deeplink

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.liveDataObserverLambda(fragment: PaymentWebFragment)  {
    fragment.logCloseByUser()
    fragment.paymentViewModel.showDialogEvent.setValue(null)
}
