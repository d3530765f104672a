/*
 * Hosts one process-wide SyncAdapter that every instance of this service shares, and returns its
 * binder to the sync framework. Because the adapter is static and created only once under
 * syncLock, a restarted service reuses the existing adapter. onDestroy only logs and does not
 * release the adapter.
 */
package com.zalmevex.africa.selfcare.contactsync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.zalmevex.africa.selfcare.sync.SyncAdapter;
import com.zalmevex.africa.selfcare.utils.AppLogger;

public class SyncService extends Service {

    public static String logTag = SyncService.class.getSimpleName();
    public static SyncAdapter syncAdapter = null;
    public static final Object syncLock = new Object();

    @Override
    public void onCreate() {
        // The lock lets only one onCreate build the adapter, even if several service instances
        // start at once.
        synchronized (syncLock) {
            AppLogger.d(logTag, "Authentication contact service started");
            if (syncAdapter == null) {
                // The application context keeps the long-lived static adapter from holding a
                // reference to this service instance.
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLogger.d(logTag, "Authentication contact service stopped");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // This relies on onCreate having already set syncAdapter, which the Service lifecycle
        // ensures before onBind.
        return syncAdapter.getSyncAdapterBinder();
    }
}
