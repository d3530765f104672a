// Stand-in for the Amplitude analytics client (analytics service, not rebuilt here).
package analytics;

import android.content.Context;

/** Finishes a client's set-up on its worker thread. */
public final class ClientInitializer implements Runnable {
    private final AmplitudeClient client;
    private final Context context;
    private final AmplitudeClient target;

    public ClientInitializer(AmplitudeClient client, Context context, AmplitudeClient target) {
        this.client = client;
        this.context = context;
        this.target = target;
    }

    @Override
    public void run() {
        synchronized (target) {
            target.initialized = true;
        }
    }
}
