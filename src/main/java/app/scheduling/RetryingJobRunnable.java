/*
 * Runs one send attempt for a priority. First it runs a store task under the scheduler's lock. It
 * then sends at once when a network is connected; when offline, it queues a task under the lock
 * that schedules the next attempt. A SynchronizationException raised in the try schedules attempt
 * plus one directly, and the callback runs after every path, including exceptions that propagate.
 */
package app.scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.tasks.CallbackAdapter;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

import guard.Lock;

import persistence.EventStore;
import persistence.Store;

import java.util.Objects;

public final class RetryingJobRunnable implements Runnable {

    public final AppComponent scheduler;
    public final Z9.b_2 priority;
    public final int attempt;
    public final Runnable callback;

    public RetryingJobRunnable(AppComponent scheduler, Z9.b_2 priority, int attempt, Runnable callback) {
        this.scheduler = scheduler;
        this.priority = priority;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Z9.b_2 priority = this.priority;
        int attempt = this.attempt;
        Runnable callback = this.callback;
        AppComponent scheduler = this.scheduler;
        Lock lock = scheduler.lock;

        try {
            Store store = scheduler.store;
            // Throws NullPointerException before the store task is built if the scheduler has no
            // store.
            Objects.requireNonNull(store);
            CallbackAdapter task = new CallbackAdapter(store, 29);
            ((EventStore) lock).runLocked(task);
            // The string is the platform's connectivity service name. A null network info falls to
            // the offline branch, just like a network that is not connected.
            ConnectivityManager cm = (ConnectivityManager) scheduler.context.getSystemService("connectivity");
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                // Passes the unchanged attempt number; only the offline and exception paths
                // advance it.
                scheduler.send(priority, attempt);
            } else {
                // Offline: schedule a later attempt under the lock.
                ZslCaptureProcessor retryTask = new ZslCaptureProcessor(attempt, scheduler, priority);
                ((EventStore) lock).runLocked(retryTask);
            }
        } catch (SynchronizationException exception) {
            // Example: attempt 2 schedules attempt 3. The third argument is false here, as it is
            // on the offline path.
            this.scheduler.retryScheduler.schedule(priority, this.attempt + 1, false);
        } finally {
            // Inside finally, so the callback runs once per run call on every path, even when
            // sending or scheduling throws.
            callback.run();
        }

    }
}
