package app.shared.core.lib.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks later on the main thread; a caller cancels one through {@link #handler}.
 */
public final class DelayedTaskRunner {

    public static final Handler handler = new Handler(Looper.getMainLooper());

    private DelayedTaskRunner() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
