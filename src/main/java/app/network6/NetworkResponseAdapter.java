/*
 * Serves as both the success and error listener for Volley requests and forwards every outcome to
 * one NetworkResponseListener. Errors become an AbstractResponse whose status and JSON body carry
 * a ResponseError code picked from the VolleyError subtype. Successful JsonResponses are passed
 * through unchanged.
 */
package app.network6;

import com.zalmevex.africa.selfcare.network.response.AbstractResponse;
import com.zalmevex.africa.selfcare.network.response.JsonResponse;
import com.zalmevex.africa.selfcare.network.response.NetworkResponseListener;
import com.zalmevex.africa.selfcare.network.response.ResponseConfig.ResponseError;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkResponseAdapter implements Response.ErrorListener, Response.Listener<JsonResponse> {
    /**
     * May be null, in which case both outcomes are dropped without notice.
     */
    public final NetworkResponseListener listener;

    public NetworkResponseAdapter(NetworkResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError encountered) {
        // Error responses carry only the volleyStatusCode field; the server body and headers of
        // the error are not copied.
        AbstractResponse.Builder builder = new AbstractResponse.Builder<>();
        JSONObject errorObj = new JSONObject();
        int code;
        ResponseError er;

        // Checks run from the most specific type down. NoConnectionError is a subtype of
        // NetworkError in Volley, so it must be tested first, or it would be reported as
        // NETWORK_ERROR.
        if (encountered instanceof TimeoutError) {
            er = ResponseError.TIMEOUT_ERROR;
        } else if (encountered instanceof AuthFailureError) {
            er = ResponseError.AUTH_FAILURE_ERROR;
        } else if (encountered instanceof NoConnectionError) {
            // A connection failure caused by an SSLHandshakeException is reported as
            // HANDSHAKE_ERROR instead of NO_CONNECTION_ERROR.
            if (encountered.getCause() instanceof SSLHandshakeException) {
                er = ResponseError.HANDSHAKE_ERROR;
            } else {
                er = ResponseError.NO_CONNECTION_ERROR;
            }

        } else if (encountered instanceof ServerError) {
            er = ResponseError.SERVER_ERROR;
        } else if (encountered instanceof NetworkError) {
            // NETWORK_ERROR is reached only by NetworkError subtypes other than NoConnectionError.
            er = ResponseError.NETWORK_ERROR;
        } else if (encountered instanceof ParseError) {
            er = ResponseError.PARSE_ERROR;
        } else {
            er = ResponseError.NONE;
        }

        // The same code goes both into the JSON body and into the response status.
        code = er.getCode();

        try {
            // The body looks like {"volleyStatusCode": code}.
            errorObj.put("volleyStatusCode", code);
        } catch (JSONException e) {
            // the status code is only added when it can be
        }

        builder.response(errorObj).status(code);

        AbstractResponse response = builder.build();
        // The listener is checked only after the response is built, so a null listener still costs
        // one allocation.
        if (listener != null) {
            listener.onNetworkResponse(response);
        }

    }

    @Override
    public void onResponse(JsonResponse jsonResponse) {
        // Success responses are forwarded as-is, with no status mapping.
        if (listener != null) {
            listener.onNetworkResponse(jsonResponse);
        }

    }
}
