/*
 * Abstract task that runs on the AppExecutors background executor and turns a JSON response into
 * an HttpResponse for its ITaskListener. When useRawData is set, call builds a success response
 * from a stored app string; otherwise it calls the subclass's onFallback. onNetworkResponse reads
 * the listener under the object's lock and clears is_user_authenticated on an auth-failure code.
 * It then passes either the whole JSON or its data member to the subclass's parseData. The
 * listener gets the wrapper tagged with this task's hashCode.
 */
package app.network2;

import com.zalmevex.africa.selfcare.executor.AppExecutors;
import app.request.FormDataBuilder;

import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponse;
import com.zalmevex.africa.selfcare.data.dto.internal.HttpResponseStatus;
import com.zalmevex.africa.selfcare.data.listener.ITaskListener;
import com.zalmevex.africa.selfcare.network.response.AbstractResponse;
import com.zalmevex.africa.selfcare.network.response.NetworkResponseListener;
import com.zalmevex.africa.selfcare.network.response.Response;
import com.zalmevex.africa.selfcare.network.response.ResponseConfig;
import com.zalmevex.africa.selfcare.utils.AppResources;
import com.zalmevex.africa.selfcare.utils.PrefUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base task class that manages wrapping network responses.
 */
public abstract class BaseNetworkTask extends TaskBase implements NetworkResponseListener {

    /**
     * When true, call answers from stored JSON and onNetworkResponse hands the whole object to
     * parseData instead of its data member.
     */
    public boolean useRawData = false;
    /**
     * Created on the first getCache call; nothing else in this class uses it.
     */
    public Map cache;
    /**
     * 0 means not loaded yet; getTimeout fills it from an integer resource.
     */
    public int cachedTimeout;
    public FormDataBuilder formData;

    public BaseNetworkTask(ITaskListener listener) {
        // Sets the listener under the same lock that onNetworkResponse reads it with.
        synchronized (this) {
            this.listener = listener;
        }
    }

    /**
     * Executes the task on a background thread.
     */
    @Override
    public final void start() {
        AppExecutors.background.submit(this);
    }

    public final Map getCache() {
        if (cache == null) {
            cache = new HashMap();
        }
        return cache;
    }

    @Override
    public final Object call() {
        if (useRawData) {
            String key = "";
            if (!PrefUtils.getAppString("", "").equalsIgnoreCase(key)) {
                try {
                    // If the stored text is not a JSON object, the JSONException is swallowed
                    // below and the listener hears nothing.
                    JSONObject jsonResponse = new JSONObject(PrefUtils.getAppString("", ""));
                    // Adds status fields that mark no error, HTTP 200 and success alongside the
                    // stored content.
                    jsonResponse.put("volleyStatusCode", ResponseConfig.ResponseError.NONE.getCode());
                    jsonResponse.put("httpStatusCode", 200);
                    jsonResponse.put("responseCode", String.valueOf(ResponseConfig.ResponseError.NONE.getCode()));
                    jsonResponse.put("status", "success");

                    AbstractResponse.Builder responseBuilder = new AbstractResponse.Builder();
                    responseBuilder.response(jsonResponse);
                    // Delivered on the executor thread running call, so the listener is invoked
                    // from the background thread.
                    onNetworkResponse(responseBuilder.build());
                } catch (JSONException ignored) {
                }
            }
        } else {
            onFallback();
        }
        // Always null; results reach the listener, not the Future.
        return null;
    }

    public final int getTimeout() {
        // A resource value of 0 is never cached, so it would be reread on every call.
        if (cachedTimeout == 0) {
            cachedTimeout = AppResources.resources.getInteger(2131427480);
        }
        return cachedTimeout;
    }

    @Override
    public final void onNetworkResponse(Response networkResponse) {
        boolean useRaw;
        ITaskListener responseCallback;
        synchronized (this) {
            // Copied under the lock and used outside it, so the callback runs without holding this
            // task's monitor.
            responseCallback = listener;
        }

        // With no listener the whole response is dropped, including the auth-failure preference
        // write.
        if (responseCallback != null) {
            JSONObject inputJson = (JSONObject) networkResponse.getResponse();

            useRaw = useRawData;
            HttpResponse responseWrapper = new HttpResponse();
            HttpResponseStatus statusObject = new HttpResponseStatus(inputJson);
            if (statusObject.getErrorCode() == ResponseConfig.ResponseError.AUTH_FAILURE_ERROR.getCode()) {
                PrefUtils.putAppBoolean("is_user_authenticated", false);
            }

            // optJSONObject returns null when data is missing or is not an object, and then no
            // data is set.
            if (!useRaw) inputJson = inputJson.optJSONObject("data");

            // Empty objects are skipped too, so parseData only receives an object with at least
            // one key; the status is set either way.
            if (inputJson != null && inputJson.length() != 0) {
                responseWrapper.setData(parseData(inputJson));
            }
            responseWrapper.setStatus(statusObject);

            // hashCode tags the response with this task instance.
            responseCallback.taskResponseReceived(responseWrapper, this.hashCode());
        }
    }

    public abstract Object parseData(JSONObject json);

    public abstract void onFallback();

}
