package app.path;

import com.android.volley.VolleyError;

/**
 * Volley retry policy of an API request: timeout (ms) per attempt and how many retries are allowed
 * after the first attempt. Both are set by the request before it is queued.
 */
public final class RetryPolicy implements com.android.volley.RetryPolicy {
    public int timeout;
    public int maxRetries;
    private int retryCount;

    @Override
    public int getCurrentTimeout() {
        return timeout;
    }

    @Override
    public int getCurrentRetryCount() {
        return retryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        retryCount++;
        if (retryCount > maxRetries) {
            throw error;
        }
    }
}
