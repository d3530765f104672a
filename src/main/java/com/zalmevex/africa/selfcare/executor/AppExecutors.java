package com.zalmevex.africa.selfcare.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared pool for work off the main thread (network tasks, cache clean-up).
 */
public final class AppExecutors {

    public static final ExecutorService background = Executors.newCachedThreadPool();

    /** The same pool as background. */
    public static final ExecutorService executor = background;

    private AppExecutors() {
    }
}
