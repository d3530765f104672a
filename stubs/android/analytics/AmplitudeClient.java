// Stand-in for the Amplitude analytics client (analytics service, not rebuilt here).
package analytics;

import android.content.Context;

/** One analytics client per instance name; it records nothing. */
public class AmplitudeClient {
    public final String instanceName;
    public Context context;
    public String apiKey;
    public AnalyticsStorage storage;
    public boolean initialized;
    public boolean foregroundTrackingEnabled;
    public final WorkerThread workerThread;

    public AmplitudeClient(String instanceName) {
        this.instanceName = instanceName;
        this.workerThread = new WorkerThread("logThread");
        this.workerThread.start();
    }

    /** True once a context and an API key are set; the caller's name is only logged. */
    public synchronized boolean isReady(String caller) {
        if (context == null || apiKey == null || apiKey.isEmpty()) {
            android.util.Log.e("com.amplitude.api.AmplitudeClient", "Client not initialized, cannot call " + caller);
            return false;
        }
        return true;
    }
}
