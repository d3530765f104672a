package app.deeplink

import Md.F_2

internal suspend fun F_2.liveDataObserverLambda(fragment: PaymentWebFragment)  {
    fragment.logCloseByUser()
    fragment.paymentViewModel.showDialogEvent.j(null)
}
