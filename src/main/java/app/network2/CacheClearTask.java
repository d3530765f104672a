/*
 * Callable that logs a message under Volley's tag, then clears the whole cache of the shared
 * VolleyQueues request queue and returns null.
 */
package app.network2;

import com.zalmevex.africa.selfcare.utils.AppLogger;
import com.android.volley.VolleyLog;

import java.util.concurrent.Callable;

import app.network6.VolleyQueues;

public final class CacheClearTask implements Callable {
    @Override
    public final Object call() {
        String str = VolleyLog.TAG;
        AppLogger.log(str, "Clearing Full Cache...");
        VolleyQueues.requestQueue.getCache().clear();
        return null;
    }
}
