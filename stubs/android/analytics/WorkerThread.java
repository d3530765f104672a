// Stand-in for the Amplitude analytics client (analytics service, not rebuilt here).
package analytics;

import android.os.Handler;
import android.os.HandlerThread;

/** The client's background thread; post() runs work on it. */
public class WorkerThread extends HandlerThread {
    private Handler handler;

    public WorkerThread(String name) {
        super(name);
    }

    public synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        handler.post(runnable);
    }
}
