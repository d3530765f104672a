package app.analytics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.zalmevex.africa.selfcare.R;
import com.zalmevex.africa.selfcare.utils.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import app.navigation.DeepLinkUri;
import app.network6.VolleyQueues;

/**
 * Screen-tracking and link helpers used by the home, payment and wallet screens: result-carrying
 * module links, query parameters from a bundle, cached-response invalidation and the user message
 * for a transport error code.
 */
public final class AnalyticsTracker {

    private AnalyticsTracker() {
    }

    /** Marks a screen view; screen analytics are sent by the analytics services, not from here. */
    public static void track() {
    }

    /** A link to moduleType that is opened for a result with the given request and result codes. */
    public static Uri buildUri(String moduleType, int requestCode, int resultCode) {
        return buildUri(moduleType, null, requestCode, resultCode);
    }

    public static Uri buildUri(String moduleType, Bundle extras, int requestCode, int resultCode) {
        DeepLinkUri builder = new DeepLinkUri();
        builder.setModuleType(moduleType);
        builder.extras = extras;
        builder.resultText = Boolean.toString(true);
        builder.requestCode = Integer.toString(requestCode);
        builder.resultCode = Integer.toString(resultCode);
        return builder.buildUri();
    }

    /** Adds every non-null entry of params to builder as a query parameter. */
    public static void appendParams(Uri.Builder builder, Bundle params) {
        if (builder == null || params == null) return;
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (value != null) {
                builder.appendQueryParameter(key, value.toString());
            }
        }
    }

    /**
     * Invalidates the cached responses stored under keys; fullExpire also makes them unusable, so
     * the next request goes to the network.
     */
    public static void clearCache(boolean fullExpire, String... keys) {
        if (keys == null) return;
        for (String key : keys) {
            if (key != null) {
                VolleyQueues.requestQueue.getCache().invalidate(key, fullExpire);
            }
        }
    }

    /** The JSON object held in json, or null when it is empty or not a JSON object. */
    public static JSONObject getJsonObject(String json, Context context) {
        if (json == null || json.isEmpty()) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            AppLogger.logError("AnalyticsTracker", e.getMessage());
            return null;
        }
    }

    /** The user message for a transport error code (15431-15436); other codes get the generic one. */
    public static String getErrorMessage(Context context, String errorCode) {
        int resId;
        switch (errorCode == null ? "" : errorCode) {
            case "15431":
                resId = R.string.network_error;
                break;
            case "15434":
                resId = R.string.no_internet_connection;
                break;
            case "15435":
                resId = R.string.please_check_your_internet_connection_and_retry;
                break;
            case "15436":
                resId = R.string.error_server_unreachable_msg;
                break;
            default:
                resId = R.string.something_went_wrong_please_try_again;
                break;
        }
        return context.getString(resId);
    }
}
