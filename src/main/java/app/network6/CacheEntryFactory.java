/*
 * Builds Volley cache entries from a network response using caller-supplied lifetimes, and logs
 * those lifetimes when either is positive. Both lifetimes are relative durations turned into
 * absolute times from the current clock.
 */
package app.network6;

import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

public abstract class CacheEntryFactory {

    public static Cache.Entry buildCacheEntry(
            NetworkResponse networkResponse, long softTtlMillis, long ttlMillis) {
        // Both expiry times are counted from this single instant, so they share the same base.
        long now = System.currentTimeMillis();
        final Map<String, String> headers = networkResponse.headers;

        long serverDate = 0;
        String serverEtag = null;
        String headerValue;

        headerValue = headers.get("Date");
        if (headerValue != null) {
            // serverDate stays 0 when the Date header is absent.
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        serverEtag = headers.get("ETag");

        Cache.Entry entry = new Cache.Entry();
        entry.data = networkResponse.data;
        entry.etag = serverEtag;
        // Durations become absolute times: with now = 1,000,000 and softTtlMillis = 30,000,
        // softTtl is 1,030,000. A duration of 0 makes the entry due at once.
        entry.softTtl = now + softTtlMillis;
        entry.ttl = now + ttlMillis;
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;
        return entry;
    }

    public static void logCacheTtl(String url, long ttl, long maxAge) {
        // Nothing is logged when both values are 0 or negative. The first value is printed under
        // the softTtl label and the second under the ttl label.
        if (ttl > 0 || maxAge > 0) {
            AppLogger.delegate().logInfo(VolleyLog.TAG, "[key=" + url + "]\n[softTtl="
                                           + ttl + "] [ttl=" + maxAge + "]");
        }
    }
}
