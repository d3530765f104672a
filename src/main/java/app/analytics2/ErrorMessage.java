/*
 * Runnable singleton whose run increments the shared counter j1_2.i atomically each time it
 * executes.
 */
package app.analytics2;

import com.google.android.gms.internal.measurement.j1_2;

public final class ErrorMessage implements Runnable {
    public static final ErrorMessage INSTANCE = new ErrorMessage();

    @Override
    public final void run() {
        j1_2.i.incrementAndGet();
    }

}
