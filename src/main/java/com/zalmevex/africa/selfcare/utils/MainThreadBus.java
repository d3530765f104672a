/*
 * Wraps an Otto Bus. Posts made on the main thread are forwarded at once; posts from other threads
 * are queued to the main looper through a DispatchRunnable. Registration goes through
 * BusProvider.registeredObjects, so each object reaches the inner bus at most once.
 */
package com.zalmevex.africa.selfcare.utils;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

import app.tasks2.DispatchRunnable;

/**
 * Bus wrapper that always delivers posted events on the main thread.
 */
public final class MainThreadBus extends Bus {
    /**
     * Handler on the main looper that receives posts made from other threads.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Bus bus;

    public MainThreadBus(Bus bus2) {
        this.bus = bus2;
    }

    @Override
    public final void post(final Object obj) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.bus.post(obj);
        } else {
            this.mainHandler.post(new DispatchRunnable(18, this, obj, false));
        }
    }

    @Override
    public final void register(Object obj) {
        // The shared list turns a repeated register into a no-op, and unregister skips objects
        // that were never added; contains uses equals.
        if (!BusProvider.registeredObjects.contains(obj)) {
            BusProvider.registeredObjects.add(obj);
            this.bus.register(obj);
        }
    }

    @Override
    public final void unregister(Object obj) {
        if (BusProvider.registeredObjects.contains(obj)) {
            BusProvider.registeredObjects.remove(obj);
            this.bus.unregister(obj);
        }
    }
}
