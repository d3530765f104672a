package app.deeplink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block of the Paystack page's close() call: the payment dialog is asked to close. Runs
 * off the main thread, so the event is posted.
 */
final class ProcessingStartCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PaystackWebFragment host;

    ProcessingStartCoroutine(PaystackWebFragment host, Continuation<? super Unit> completion) {
        this.host = host;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        host.getViewModel().getDismissEvent().postValue(true);
        return Unit.INSTANCE;
    }
}
