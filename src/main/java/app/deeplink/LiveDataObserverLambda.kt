package app.deeplink

import kotlinx.coroutines.CoroutineScope as F_2

internal suspend fun F_2.liveDataObserverLambda(fragment: PaymentWebFragment)  {
    fragment.logCloseByUser()
    fragment.paymentViewModel.showDialogEvent.setValue(null)
}
