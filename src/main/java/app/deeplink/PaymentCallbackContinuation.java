package app.deeplink;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

/**
 * Coroutine block of the payment page's performAction(data) call. Data that is not JSON is a
 * callback error; otherwise polling stops, the result is logged and goes to the success event,
 * or with its "message" to the error event.
 */
final class PaymentCallbackContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final JSONObject payload;
    private final PaymentWebFragment host;

    PaymentCallbackContinuation(JSONObject payload, PaymentWebFragment host, Continuation<? super Unit> completion) {
        this.payload = payload;
        this.host = host;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        if (payload == null) {
            PaymentWebFragment.Companion.handleCallbackError(host);
            return Unit.INSTANCE;
        }
        host.cancelPolling();
        boolean success = "SUCCESS".equalsIgnoreCase(payload.optString("status"));
        PaymentWebFragment.Companion.logCallbackResult(host, success);
        // Posted, because this runs off the main thread.
        if (success) {
            host.getPaymentViewModel().getSuccessEvent().postValue(payload);
        } else {
            String message = payload.optString("message");
            host.getPaymentViewModel().getErrorEvent3().postValue(message.isEmpty() ? payload : message);
        }
        return Unit.INSTANCE;
    }
}
