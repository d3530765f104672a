/*
 * Turns a server reply or a request failure into a code, an error code string, a message and an
 * optional transaction id, with code 0 meaning success. Constructors accept a raw JSON string, a
 * parsed object in either a code/messageText shape or a statusCode/errorInfo shape, or an
 * exception. For an exception, getErrorMessage maps its class to an error code and a message. JSON
 * parse failures become code 1 with DEFAULT_ERROR_MESSAGE.
 */
package com.zalmevex.africa.selfcare.money.dto;

import com.zalmevex.africa.selfcare.utils.ValidationUtils;
import com.zalmevex.africa.selfcare.utils.AppLogger;
import app.analytics.AnalyticsTracker;

import com.zalmevex.africa.selfcare.App;
import com.zalmevex.africa.selfcare.money.network.ConnectionTimeoutError;
import com.zalmevex.africa.selfcare.money.network.NotOnlineError;
import com.zalmevex.africa.selfcare.money.network.ServerNotReachableError;
import com.zalmevex.africa.selfcare.money.network.SocketTimeoutError;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class AMResponse {


    public static final String DEFAULT_ERROR_MESSAGE = "Something went wrong.\nPlease try again later.";
    private static final String LOG_TAG = "AM_RESPONSE";
    private static final String DEBUG_ERROR_MESSAGE = "Operation not supported in debug builds";
    public int mCode = 1;
    public String mErrCode = "0";
    public String mMessage = "";
    public Exception mSysErr = null;
    public JSONObject mResponse = new JSONObject();
    public String mTransactionId = null;

    public AMResponse(String jsonStr) {

        // A body that ValidationUtils.isEmpty rejects counts as success, code 0 with an empty
        // message, and mResponse stays an empty object.
        if (ValidationUtils.isEmpty(jsonStr)) {
            mCode = 0;
            mErrCode = "0";
            mMessage = "";
            return;
        }

        try {
            mResponse = new JSONObject(jsonStr);
            // getInt throws when "code" is missing or not numeric, and the catch turns that into
            // code 1; optString gives "" for absent keys, so after a good parse mTransactionId is
            // "" rather than null.
            mCode = mResponse.getInt("code");
            mErrCode = mResponse.optString("errorCode", "0");
            mMessage = mResponse.optString("messageText");
            mTransactionId = mResponse.optString("ampTxnId");
        } catch (Exception e) {
            mCode = 1;
            mErrCode = "0";
            mMessage = DEFAULT_ERROR_MESSAGE;
            AppLogger.d(LOG_TAG, "[EXCEPTION] Message is : " + e.getMessage());
        }
    }

    public AMResponse(Exception err) {
        mCode = 1;
        // Reset before getErrorMessage runs, because that method overwrites mErrCode for the
        // network error types it recognizes.
        mErrCode = "0";
        mMessage = getErrorMessage(err);
        AppLogger.d(LOG_TAG, "[EXCEPTION] Message is : " + err.getMessage());
    }

    public AMResponse(JSONObject zJsonObject, boolean isStatusPresent) {
        try {
            if (isStatusPresent) {
                try {
                    // The status fields may sit under "paymentService" or at the top level; the
                    // fallback covers the second case.
                    mResponse = zJsonObject.getJSONObject("paymentService");
                } catch (JSONException e) {
                    mResponse = zJsonObject;
                }
                mCode = mResponse.getInt("statusCode");
                mErrCode = "0";
                mMessage = "";
                // A non-zero statusCode requires errorInfo.errorMessage; if either is missing, the
                // catch applies the default message. In this shape mErrCode stays "0" and the
                // transaction id stays null.
                if (!isSuccessful()) {
                    JSONObject errorObj = mResponse.getJSONObject("errorInfo");
                    mMessage = errorObj.getString("errorMessage");
                }
            } else {
                mResponse = zJsonObject;
                mCode = zJsonObject.getInt("code");
                mErrCode = mResponse.optString("errorCode", "0");
                mMessage = mResponse.optString("messageText");
                mTransactionId = mResponse.optString("ampTxnId");
            }

        } catch (JSONException e) {
            mCode = 1;
            mErrCode = "0";
            mMessage = DEFAULT_ERROR_MESSAGE;
            AppLogger.d(LOG_TAG, "[EXCEPTION] Message is : " + e.getMessage());
        }
    }

    public AMResponse(JSONObject zJsonObject) {
        this(zJsonObject, false);
    }

    /**
     * Besides returning text, sets mErrCode for network error types; a NoConnectionError, for
     * example, leaves "15434" and returns AnalyticsTracker's text for it. Volley's
     * NoConnectionError extends NetworkError, so its branch must stay ahead of the NetworkError
     * check.
     */
    public String getErrorMessage(Exception type) {
        if (type instanceof AuthFailureError) {
            // falls through to the default message
        } else if (type instanceof ParseError) {
            // falls through to the default message
        } else if (type instanceof NoConnectionError) {
            mErrCode = "15434";
            return AnalyticsTracker.getErrorMessage(App.appContext, mErrCode);
        } else if (type instanceof ConnectionTimeoutError) {
            mErrCode = "15432";
            return AnalyticsTracker.getErrorMessage(App.appContext, mErrCode);
        } else if (type instanceof SocketTimeoutError) {
            mErrCode = "15433";
            return AnalyticsTracker.getErrorMessage(App.appContext, mErrCode);
        } else if (type instanceof NotOnlineError) {
            mErrCode = "15435";
            return AnalyticsTracker.getErrorMessage(App.appContext, mErrCode);

        } else if (type instanceof ServerNotReachableError) {
            mErrCode = "15436";
            return AnalyticsTracker.getErrorMessage(App.appContext, mErrCode);

        } else if (type instanceof NetworkError
                || type instanceof ServerError) {
            mErrCode = "15431";
            return AnalyticsTracker.getErrorMessage(App.appContext, mErrCode);

        } else if (type instanceof IllegalStateException) {
            return DEBUG_ERROR_MESSAGE;
        }
        return DEFAULT_ERROR_MESSAGE;
    }

    public int getCode() {
        return mCode;
    }

    public String getErrorCode() {
        return mErrCode;
    }

    public String getMessageText() {
        return mMessage;
    }

    public Exception getSysErr() {
        return mSysErr;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    public boolean isSuccessful() {
        return mCode == 0;
    }


    @Override
    public String toString() {
        if (mSysErr != null)
            return mSysErr.getClass().getName() + "\n" + mSysErr.getMessage();
        else
            return String.format("{code:%d,\nerrCode:%s,\nmessage:%s}", mCode, mErrCode, mMessage);
    }

}
