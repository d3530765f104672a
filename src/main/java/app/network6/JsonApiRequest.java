/*
 * A Volley JSON request driven by an ApiRequestConfig, which supplies the method, URL, payload,
 * headers, content type, timeout and cache key. The constructor sets a timeout-only retry policy,
 * logs the call, and logs what the shared queue's cache already holds for this request's key.
 * parseNetworkResponse gunzips or decodes the body and parses it as JSON. It then injects the HTTP
 * status, reads cache lifetimes from the updatedeviceparam header, and returns a JsonResponse with
 * a cache entry built from those lifetimes. Both the success and error paths go to
 * NetworkResponseAdapter instances.
 */
package app.network6;

import android.text.TextUtils;

import com.zalmevex.africa.selfcare.network.response.AbstractResponse;
import com.zalmevex.africa.selfcare.network.response.JsonResponse;
import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.zalmevex.africa.selfcare.utils.AppResources;
import com.zalmevex.africa.selfcare.utils.AppUtils;
import com.zalmevex.africa.selfcare.utils.StringUtils;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiRequestConfig;
import app.http.HttpMethod;
import app.path.RetryPolicy;

public final class JsonApiRequest extends JsonRequest<JsonResponse> {
    public static final int DEFAULT_VALUE = 0;
    /**
     * The config is read again later, for the cache key, headers and content type, so it must stay
     * unchanged after construction.
     */
    public final ApiRequestConfig apiRequest;

    public JsonApiRequest(ApiRequestConfig apiRequest, NetworkResponseAdapter responseListener,
                          NetworkResponseAdapter errorListener) {
        // Only GET and POST map to Volley methods; any other HttpMethod is passed as -1.
        super(apiRequest.method == HttpMethod.GET ? Method.GET :
                      apiRequest.method == HttpMethod.POST ? Method.POST : -1,
              (String) apiRequest.url, (String) apiRequest.payload, responseListener, errorListener);
        this.apiRequest = apiRequest;
        // The timeout comes from the config and maxRetries is set to 0, so a single attempt is
        // made.
        RetryPolicy retryPolicy = new RetryPolicy();
        AppResources.resources.getInteger(2131427480);
        retryPolicy.timeout = apiRequest.timeout;
        retryPolicy.maxRetries = 0;
        setRetryPolicy(retryPolicy);

        // This number is used only in the debug log: 0 for GET, 1 for POST, -1 for anything else.
        int method;
        switch ((HttpMethod) apiRequest.method) {
            case GET:
                method = 0;
                break;
            case POST:
                method = 1;
                break;
            default:
                method = -1;
                break;
        }

        AppLogger.debug("API",
                    "[url=" + apiRequest.url + "] [method=" + method + "]\n[payload=" +
                    apiRequest.payload + "]");
        // Uses the override below, so an empty config cache key falls back to the URL.
        final String cacheKey = getCacheKey();
        AppUtils.logIfNull(cacheKey);
        if (cacheKey == null) {
            return;
        }
        // Reading VolleyQueues here loads the shared queue on first use. The lookup goes through
        // EncryptedDiskCache.get, so a hit is decrypted here.
        final Cache.Entry entry = VolleyQueues.requestQueue.getCache().get(cacheKey);
        AppUtils.logIfNull(entry);
        // A missing entry is only logged as a warning; it does not change the request.
        if (entry == null) {
            AppLogger.delegate().logWarning(VolleyLog.TAG, String.format("Entry at: %1s is NULL", cacheKey), null);
        } else if (entry.ttl > System.currentTimeMillis() ||
                   entry.softTtl > System.currentTimeMillis()) {
            // Logged when either expiry is still in the future, with remaining milliseconds: an
            // entry with ttl = now + 5,000 logs ttl=5000 (give or take the clock tick between
            // calls).
            String tag = VolleyLog.TAG;
            StringBuilder sb = new StringBuilder();
            sb.append("[key=");
            sb.append(cacheKey);
            sb.append("]");
            sb.append("\n[ttl=");
            sb.append(entry.ttl - System.currentTimeMillis());
            sb.append("] [softttl=");
            sb.append(entry.softTtl - System.currentTimeMillis());
            sb.append("] [lastModified=");
            sb.append(entry.lastModified);
            sb.append("] [isExpired=");
            sb.append(entry.isExpired());
            sb.append("] [refreshNeeded=");
            sb.append(entry.refreshNeeded());
            sb.append("]");
            AppLogger.delegate().logInfo(tag, sb.toString());
        }
    }

    @Override
    public String getBodyContentType() {
        // Volley sends this value as the Content-Type of the request body.
        return (String) this.apiRequest.contentType;
    }

    @Override
    public String getCacheKey() {
        final String h = (String) this.apiRequest.cacheKey;
        // An empty or null config key falls back to the URL, so requests without a key are cached
        // per URL.
        if (TextUtils.isEmpty(h)) {
            return (String) this.apiRequest.url;
        }
        return h;
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        super.deliverError(volleyError);
    }

    @Override
    public Map getHeaders() throws AuthFailureError {
        // Volley's own headers go in first; config headers put afterwards overwrite any with the
        // same name.
        Map headers = super.getHeaders();
        HashMap map = new HashMap();
        // Null or empty maps are skipped, so the result is never null, at worst an empty HashMap.
        if (headers != null && !headers.equals(Collections.emptyMap())) {
            map.putAll(headers);
        }
        Map extraHeaders = (Map) this.apiRequest.headers;
        // With the parent giving {A=1} and the config giving {A=2, B=3}, the result is {A=2, B=3}.
        if (extraHeaders != null && !extraHeaders.equals(Collections.emptyMap())) {
            map.putAll((Map) this.apiRequest.headers);
        }
        AppLogger.debug("API", String.format("[headers=%s]", map));
        return map;
    }

    @Override
    public Priority getPriority() {
        // HIGH priority lets this request be dispatched ahead of NORMAL and LOW requests waiting
        // in the same queue.
        return Request.Priority.HIGH;
    }

    @Override
    public void deliverResponse(JsonResponse jsonResponse) {
        super.deliverResponse(jsonResponse);
    }

    @Override
    public Response<JsonResponse> parseNetworkResponse(
            NetworkResponse networkResponse) {
        String jsonStr = null;
        try {
            Map<String, String> responseHeaders = networkResponse.headers;
            // Only an exact "gzip" value triggers decompression; any other encoding is decoded as
            // plain text.
            String contentEncoding = responseHeaders.get("Content-Encoding");
            if (contentEncoding != null && contentEncoding.equals("gzip")) {
                jsonStr = JsonApiRequest.gunzip(networkResponse.data);
                // A gunzip failure (null) or an empty result becomes a ParseError before any JSON
                // parsing.
                if (jsonStr == null || jsonStr.isEmpty()) {
                    return Response.error(new ParseError());
                }
            } else {
                // The charset comes from the Content-Type header, using Volley's default when none
                // is given.
                jsonStr = new String(networkResponse.data,
                                     HttpHeaderParser.parseCharset(
                                             networkResponse.headers));
            }

            // A body that is not a JSON object throws JSONException, which is caught below as a
            // ParseError.
            JSONObject result = new JSONObject(jsonStr);

            AbstractResponse.Builder<JSONObject> networkResponse2 =
                    new AbstractResponse.Builder();
            // The HTTP status is written into the parsed JSON itself, so consumers find it next to
            // the payload fields.
            result.put("httpStatusCode", networkResponse.statusCode);
            networkResponse2.response(result).headers(responseHeaders).status(networkResponse.statusCode);
            AppLogger.debug("API", String.format("[url=%s] [response=%s]", this.apiRequest.url, result));
            long softTtlInMillis;
            // Both lifetimes default to 0, so without a usable header the cache entry is due at
            // once.
            softTtlInMillis = 0;
            long ttlInMillis = 0;
            try {
                // The header must have exactly two comma-separated name=value parts, each value in
                // seconds: "a=60,b=30" gives ttlInMillis 60,000 and softTtlInMillis 30,000.
                if (responseHeaders.containsKey("updatedeviceparam")) {
                    String updateDeviceParamValue = responseHeaders.get("updatedeviceparam");
                    if (!TextUtils.isEmpty(updateDeviceParamValue)) {
                        // Any count of parts other than two leaves both lifetimes at 0.
                        String[] params = updateDeviceParamValue.split(",");
                        if (params.length == 2) {
                            // The first part's value, in seconds, becomes ttlInMillis after
                            // multiplying by 1000.
                            ttlInMillis = StringUtils.parseLong(params[0].split("=")[1]) * 1000L;
                            softTtlInMillis = StringUtils.parseLong(params[1].split("=")[1]) * 1000L;
                        }
                    }
                }
            } catch (NumberFormatException e) {
                // A non-numeric value is logged. Any value parsed before it is kept, so a bad
                // second part leaves ttlInMillis set and softTtlInMillis at 0.
                AppLogger.logThrowable("f", e.getMessage(), e);
            }


            CacheEntryFactory.logCacheTtl(getCacheKey(), ttlInMillis, softTtlInMillis);
            // The two durations are passed in the order ttlInMillis, softTtlInMillis, into
            // buildCacheEntry's parameters softTtlMillis, ttlMillis.
            Cache.Entry entry = CacheEntryFactory.buildCacheEntry(networkResponse, ttlInMillis, softTtlInMillis);
            // Volley stores the returned entry under getCacheKey() through EncryptedDiskCache.put,
            // which encrypts the body.
            return Response.success(new JsonResponse(networkResponse2), entry);
        } catch (UnsupportedEncodingException e) {
            // Charset failures are reported as ParseError, like JSON failures, so the error
            // adapter maps both to PARSE_ERROR.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    public static String gunzip(byte[] compressed) {
        final StringBuilder outStr = new StringBuilder();
        GZIPInputStream gis = null;
        try {
            // Each line is decoded with the platform default charset, since the reader is given no
            // charset.
            gis = new GZIPInputStream(new ByteArrayInputStream(compressed));

            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(gis));
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                // A newline is appended after every line, so the result always ends with "\n" and
                // any CRLF becomes LF.
                outStr.append(line).append("\n");
            }

            bufferedReader.close();
        } catch (IOException e) {
            // Any read or format error returns null, which parseNetworkResponse turns into a
            // ParseError.
            return null;
        }
        finally {
            // The stream is closed here too, covering the error path where the reader was never
            // closed.
            if (gis != null) {
                try {
                    gis.close();
                } catch (IOException e) {
                    // Intentionally blank
                }
            }
        }

        // A valid gzip stream with no content gives an empty string, which the caller also
        // rejects.
        return outStr.toString();
    }
}
