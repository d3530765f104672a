// Stand-in for the Amplitude analytics client (analytics service, not rebuilt here).
package analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The event store of one client instance; the stand-in keeps no events. */
public final class AnalyticsStorage {
    private static final Map<String, AnalyticsStorage> byInstance = new HashMap<>();

    public final String instanceName;

    private AnalyticsStorage(String instanceName) {
        this.instanceName = instanceName;
    }

    public static synchronized AnalyticsStorage forInstance(Context context, String instanceName) {
        AnalyticsStorage storage = byInstance.get(instanceName);
        if (storage == null) {
            storage = new AnalyticsStorage(instanceName);
            byInstance.put(instanceName, storage);
        }
        return storage;
    }
}
