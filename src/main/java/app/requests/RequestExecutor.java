package app.requests;

import com.android.volley.RequestQueue;

import app.api.ApiRequestConfig;
import app.network6.JsonApiRequest;
import app.network6.NetworkResponseAdapter;

public abstract class RequestExecutor {
    /**
     * Wraps the config in a JsonApiRequest, tags it when the config has a tag, and adds it to the
     * queue.
     */
    public static JsonApiRequest executeInQueue(ApiRequestConfig config, NetworkResponseAdapter listener,
                                                NetworkResponseAdapter errorListener, RequestQueue queue) {
        JsonApiRequest request = new JsonApiRequest(config, listener, errorListener);
        if (config.tag != null) {
            request.setTag(config.tag);
        }
        queue.add(request);
        return request;
    }
}
