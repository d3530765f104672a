/*
 * Reduces a reply JSON to one error code and message. A transport error outranks an HTTP 401,
 * which outranks the server's status. Only a missing or "success" status counts as success. The
 * message is the server's errorMsg, else its message, else the text of the matching ResponseError,
 * else the SERVER_ERROR text.
 */
package com.zalmevex.africa.selfcare.data.dto.internal;

import com.zalmevex.africa.selfcare.network.response.ResponseConfig;

import org.json.JSONObject;

/**
 * Outcome of one network call, read from the reply JSON: a transport error put there by the
 * network layer as "volleyStatusCode", the HTTP status as "httpStatusCode", and the server's own
 * "status" / "responseCode" / "errorMsg".
 */
public class HttpResponseStatus {

    private final int errorCode;
    private final String errorMessage;

    public HttpResponseStatus(JSONObject json) {
        // A null reply reads as an empty object, which has none of the keys and so counts as
        // success.
        if (json == null) json = new JSONObject();
        int volleyCode = json.optInt("volleyStatusCode", ResponseConfig.ResponseError.NONE.getCode());
        int httpCode = json.optInt("httpStatusCode", 0);
        String status = json.optString("status", "");
        String serverMessage = json.optString("errorMsg", "");
        if (serverMessage.isEmpty()) serverMessage = json.optString("message", "");

        int code;
        if (volleyCode != ResponseConfig.ResponseError.NONE.getCode()) {
            code = volleyCode;
        } else if (httpCode == 401) {
            code = ResponseConfig.ResponseError.AUTH_FAILURE_ERROR.getCode();
        } else if (status.isEmpty() || status.equalsIgnoreCase("success")) {
            code = ResponseConfig.ResponseError.NONE.getCode();
        } else {
            int parsed;
            try {
                // A missing or non-numeric responseCode, such as "abc", becomes SERVER_ERROR.
                parsed = Integer.parseInt(json.optString("responseCode", ""));
            } catch (NumberFormatException e) {
                parsed = ResponseConfig.ResponseError.SERVER_ERROR.getCode();
            }
            // A failed status never counts as success, whatever code the server sent.
            code = parsed == ResponseConfig.ResponseError.NONE.getCode()
                    ? ResponseConfig.ResponseError.SERVER_ERROR.getCode() : parsed;
        }
        errorCode = code;

        if (code == ResponseConfig.ResponseError.NONE.getCode()) {
            errorMessage = null;
        } else if (!serverMessage.isEmpty()) {
            errorMessage = serverMessage;
        } else {
            String known = null;
            // There is no break, so if several entries share the code, the last one's message
            // wins.
            for (ResponseConfig.ResponseError error : ResponseConfig.ResponseError.values()) {
                if (error.getCode() == code) known = error.getMessage();
            }
            errorMessage = known != null ? known : ResponseConfig.ResponseError.SERVER_ERROR.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Null on success. */
    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return errorCode == ResponseConfig.ResponseError.NONE.getCode();
    }
}
