/*
 * Sends one JSON request to the backend over the shared Volley queue and turns its outcome into an
 * HttpResponse for the listener. The constructor resolves the full URL at once, and start queues
 * the request. The success and error paths both end in deliver, which reads the listener under the
 * task's lock and parses the reply's data into dataType only on success. The listener field is
 * shared with BaseProvider.detach, which nulls it under the same lock so a late reply is dropped.
 */
package com.zalmevex.africa.selfcare.data.provider;

import app.network2.TaskBase;
import app.network6.VolleyQueues;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.GsonBuilder;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponseStatus;
import com.zalmevex.africa.selfcare.data.launchconfig.AppConfigCountryDataModel;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.network.response.ResponseConfig;
import com.zalmevex.africa.selfcare.utils.PrefUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * One JSON request of a data provider to the app backend (the host stored in the launch config,
 * "ConfigCountryData"). The reply's "data" object is parsed into dataType and handed, with its
 * status, to the listener as an HttpResponse; the task's hashCode is the tag.
 */
public class ProviderRequestTask extends TaskBase {

    private final int method;
    private final String url;
    private final JSONObject body;
    /**
     * Gson type for the reply's data; null skips parsing and leaves the response data null.
     */
    private final Type dataType;
    /** False sends the request past Volley's cache. */
    public boolean shouldCache = true;
    /** Socket timeout in ms; 0 keeps Volley's default. */
    public int timeout;

    public ProviderRequestTask(ITaskListener listener, int method, String path, JSONObject body, Type dataType) {
        // Written under the task's own lock, the same lock that deliver and BaseProvider.detach
        // use for listener.
        synchronized (this) {
            this.listener = listener;
        }
        this.method = method;
        // The URL is resolved once, here. A backend host saved to the launch config later does not
        // change a task already built.
        this.url = backendUrl(path);
        this.body = body;
        this.dataType = dataType;
    }

    /** Volley's cache key for this request. */
    public String getCacheKey() {
        // GET requests are keyed by URL alone and other methods by method and URL: for a URL u, a
        // POST (method 1) gets the key 1-u. So a GET and a POST of one URL are filed apart under
        // executeRequest.
        return method == Request.Method.GET ? url : method + "-" + url;
    }

    static String backendUrl(String path) {
        // a full address (the launch config, read before any backend host is known) is used as it is
        if (path.startsWith("http://") || path.startsWith("https://")) return path;
        String host = "";
        try {
            // Lenient Gson tolerates loosely formed stored JSON; a parse failure is a
            // RuntimeException caught below.
            AppConfigCountryDataModel config = new GsonBuilder().setLenient().create().fromJson(
                    PrefUtils.getDefaultString("ConfigCountryData", ""), AppConfigCountryDataModel.class);
            if (config != null && config.getAppBackendUrl() != null) {
                host = config.getAppBackendUrl();
                if (config.getmPort() != null && !config.getmPort().isEmpty()) host = host + ":" + config.getmPort();
            }
        } catch (RuntimeException ignored) {
            // no usable launch config yet: the URL keeps an empty host and the request fails
        }
        if (host.startsWith("http://") || host.startsWith("https://")) return host + path;
        return "https://" + host + path;
    }

    @Override
    public void start() {
        // Success replies reach deliver with parsing on, and errors reach it through deliverError
        // with parsing off.
        JsonObjectRequest request = new JsonObjectRequest(method, url, body,
                reply -> deliver(reply, true), this::deliverError);
        request.setShouldCache(shouldCache);
        // A positive timeout also sets zero retries with backoff multiplier 1, so the request is
        // tried once.
        if (timeout > 0) request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1f));
        VolleyQueues.requestQueue.add(request);
    }

    @Override
    public Object call() {
        // Only queues the request and returns null at once; the reply arrives later through
        // deliver.
        start();
        return null;
    }

    private void deliverError(VolleyError error) {
        ResponseConfig.ResponseError kind;
        // The error kind is used only when the error carries no JSON body.
        if (error instanceof TimeoutError) kind = ResponseConfig.ResponseError.TIMEOUT_ERROR;
        else if (error instanceof AuthFailureError) kind = ResponseConfig.ResponseError.AUTH_FAILURE_ERROR;
        else if (error instanceof NoConnectionError) kind = ResponseConfig.ResponseError.NO_CONNECTION_ERROR;
        else if (error instanceof ServerError) kind = ResponseConfig.ResponseError.SERVER_ERROR;
        else if (error instanceof ParseError) kind = ResponseConfig.ResponseError.PARSE_ERROR;
        else kind = ResponseConfig.ResponseError.NETWORK_ERROR;
        JSONObject reply = null;
        NetworkResponse network = error.networkResponse;
        if (network != null && network.data != null) {
            try {
                // A JSON error body from the server is passed on as the reply, with the HTTP
                // status code added.
                reply = new JSONObject(new String(network.data, StandardCharsets.UTF_8));
                reply.put("httpStatusCode", network.statusCode);
                // A body without a status field is given status failure, so the reply always names
                // its outcome.
                if (!reply.has("status")) reply.put("status", "failure");
            } catch (JSONException e) {
                // A body that is not a JSON object falls through to the reply below, which holds
                // only the status code.
                reply = null;
            }
        }
        if (reply == null) {
            reply = new JSONObject();
            try {
                reply.put("volleyStatusCode", kind.getCode());
            } catch (JSONException ignored) {
            }
        }
        // Error replies are never parsed into dataType, so their data stays null.
        deliver(reply, false);
    }

    @SuppressWarnings("unchecked")
    private void deliver(JSONObject reply, boolean parseData) {
        ITaskListener target;
        synchronized (this) {
            target = listener;
        }
        // A task whose listener detach has nulled delivers nothing.
        if (target == null) return;
        HttpResponse response = new HttpResponse();
        response.setStatus(new HttpResponseStatus(reply));
        Object data = reply.opt("data");
        // An empty data object counts as no data, but any array counts, even an empty one.
        boolean hasData = data instanceof org.json.JSONArray
                || (data instanceof JSONObject && ((JSONObject) data).length() != 0);
        if (parseData && hasData && dataType != null) {
            try {
                response.setData(new GsonBuilder().create().fromJson(data.toString(), dataType));
            } catch (RuntimeException e) {
                // A data payload that fails to parse turns a success into a parse error and leaves
                // the data null.
                response.setStatus(new HttpResponseStatus(statusOf(ResponseConfig.ResponseError.PARSE_ERROR)));
            }
        }
        // The tag the listener receives is this task's hashCode.
        target.taskResponseReceived(response, hashCode());
    }

    private static JSONObject statusOf(ResponseConfig.ResponseError error) {
        JSONObject json = new JSONObject();
        try {
            json.put("volleyStatusCode", error.getCode());
        } catch (JSONException ignored) {
        }
        return json;
    }
}
