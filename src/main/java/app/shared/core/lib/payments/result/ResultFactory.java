package app.shared.core.lib.payments.result;

import com.zalmevex.africa.selfcare.payments.data.response.ResultImpl;
import com.zalmevex.africa.selfcare.payments.interfaces.Result;

/**
 * Builds the failure result of a payment request: the server's error code and message.
 */
public final class ResultFactory {

    public static Result create(String message, int code) {
        return new ResultImpl("failure", code, message);
    }

    private ResultFactory() {
    }
}
