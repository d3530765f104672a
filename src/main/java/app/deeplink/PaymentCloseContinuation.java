package app.deeplink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block of the payment page's backPressed() call: the close by the user is logged,
 * status polling stops and the payment dialog is asked to close.
 */
final class PaymentCloseContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PaymentWebFragment host;

    PaymentCloseContinuation(PaymentWebFragment host, Continuation<? super Unit> completion) {
        this.host = host;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        host.logCloseByUser();
        host.cancelPolling();
        host.getPaymentViewModel().getDismissEvent().postValue(true);
        return Unit.INSTANCE;
    }
}
