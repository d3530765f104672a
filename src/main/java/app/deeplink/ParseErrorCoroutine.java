package app.deeplink;

import com.zalmevex.africa.selfcare.network.response.ResponseConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coroutine block of the Paystack page's error(message) call: the "message" of the JSON body, or
 * the generic parse error when there is no body, goes to the payment's error event.
 */
final class ParseErrorCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final String message;
    private final PaystackWebFragment host;

    ParseErrorCoroutine(String message, PaystackWebFragment host, Continuation<? super Unit> completion) {
        this.message = message;
        this.host = host;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        String errorMessage = ResponseConfig.ResponseError.PARSE_ERROR.getMessage();
        if (message != null) {
            try {
                errorMessage = new JSONObject(message).getString("message");
            } catch (JSONException e) {
                // A body without a readable "message" keeps the generic parse error.
            }
        }
        // Posted, because this runs off the main thread.
        host.getViewModel().getErrorEvent3().postValue(errorMessage);
        return Unit.INSTANCE;
    }
}
