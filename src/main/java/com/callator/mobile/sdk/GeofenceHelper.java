package com.callator.mobile.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.callator.mobile.dao.AdsDao;
import com.callator.mobile.model.Ad;
import com.callator.mobile.model.ad.trigger.AdTriggerType;
import com.callator.mobile.sdk.broadcast.GeofenceReceiver;
import com.callator.mobile.sdk.permissions.CallatorPermissionUtil;
import com.callator.mobile.utils.log.AppLogger;
import com.callator.sdk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Geofence helper
 */
public class GeofenceHelper {

    public static final String TAG = "GeofenceHelper";

    /**
     * Constructs the Geofencing request.
     *
     * @return A {@link com.google.android.gms.location.GeofencingRequest}.
     *         Null if there are no geofences to build request of.
     */
    private static Object buildGeofencingRequest(Context context) {
        // Load campaigns with geofence triggers from AdsDao
        AdsDao adsDao = new AdsDao();

        AdTriggerType triggerType = new AdTriggerType(23); // geofence trigger type
        triggerType.setIgnoreDailyLimit(true);
        List<Ad> ads = adsDao.getAdsByTriggerType(triggerType);

        // Check if any campaigns with geofences exist
        if (ads.size() > 0) {
            List<Object> geofenceList = new ArrayList<Object>();
            for (Ad ad : ads) {
                // Create geofence list from ads
                int index = 0;
                for (AdTriggerType adTriggerType : ad.getAdTriggerTypes()) {
                    String geofenceId = String.format(Locale.US, "%d/%d", ad.getCampaignId(), index);
                    index++;

                    if (adTriggerType.getGeofenceLat() == null || adTriggerType.getGeofenceLon() == null
                            || adTriggerType.getGeofenceRad() == null) {
                        continue;
                    }

                    // Every trigger type of the ad with lat, lon and radius becomes a geofence. A null
                    // enter/exit flag throws NullPointerException, and both flags false throws
                    // IllegalArgumentException. Either one aborts the whole rebuild.
                    geofenceList.add(
                            GeofenceManager.createGeofence( // Geofence configuration source
                                    geofenceId,
                                    adTriggerType.getGeofenceLat(),
                                    adTriggerType.getGeofenceLon(),
                                    adTriggerType.getGeofenceRad().floatValue(),
                                    adTriggerType.getGeofenceEnter(),
                                    adTriggerType.getGeofenceExit(),
                                    context.getResources().getInteger(R.integer.callator_geofence_loitering_delay_ms)
                            )
                    );

                    AppLogger.d(TAG, String.format(Locale.US, "getGeofencingRequest: Adding Geofence %s", geofenceId));
                }
            }

            // Return a GeofencingRequest.
            return GeofenceManager.createGeofenceRequest(geofenceList);
        } else {
            AppLogger.d(TAG, "getGeofencingRequest: No campaigns with geofences");
        }

        return null;
    }

    /**
     * Updates all geofences in {@link GeofencingApi}
     */
    private static void resetGeofences(Context context) {
        // Arguments are evaluated left to right. The existing intent is looked up with
        // FLAG_NO_CREATE (null if none) before FLAG_CANCEL_CURRENT replaces it. Swapping the two
        // would look up the freshly created intent instead.
        GeofenceManager.cancelAndSetGeofences(
            context,
            buildGeofencingRequest(context),
            getGeofencePendingIntent(context, PendingIntent.FLAG_NO_CREATE), // cancel: no create
            getGeofencePendingIntent(context, PendingIntent.FLAG_CANCEL_CURRENT), // set: cancel current and create a new one

            createLogRunnable("cancelAndSetGeofences: Cancel: Success"),
            createLogRunnable("cancelAndSetGeofences: Cancel: Error"),
            createLogRunnable("cancelAndSetGeofences: Set: Success"),
            createLogRunnable("cancelAndSetGeofences: Set: Error")
        );
    }

    /**
     * Checks whether geofences are already set, judged by whether the geofence
     * {@link PendingIntent} already exists.
     */
    private static boolean isGeofencingSet(Context context) {
        // Only the local PendingIntent is checked, not what the location service actually holds.
        boolean retVal =  getGeofencePendingIntent(context, PendingIntent.FLAG_NO_CREATE) != null;
        AppLogger.d(TAG, String.format(Locale.US, "isGeofencingSet returns %b", retVal));
        return retVal;
    }

    /**
     * Sets/resets geofences into {@link GeofencingApi}
     * @param context context
     */
    public static void setGeofences(Context context) {
        // Without ACCESS_FINE_LOCATION nothing is cancelled or added, and any existing geofences
        // stay as they are.
        if (CallatorPermissionUtil.hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
            resetGeofences(context);
        } else {
            AppLogger.d(TAG, "setGeofences: ACCESS_FINE_LOCATION not granted");
        }
    }

    /**
     * Sets geofences into {@link GeofencingApi} only when not already set
     * @param context context
     */
    public static void setGeofencesIfNotSet(Context context) {
        if (!isGeofencingSet(context)) { // check whether actually not set
            AppLogger.d(TAG, "setGeofencesIfNotSet: Setting Geofences");
            setGeofences(context);
        } else {
            AppLogger.d(TAG, "setGeofencesIfNotSet: Already set");
        }
    }

    /**
     * Creates a {@link Runnable} that would only log a message
     * @param message log message
     * @return runnable
     */
    private static Runnable createLogRunnable(final String message) {
        return new Runnable() {
            @Override
            public void run() {
                AppLogger.d(TAG, message);
            }
        };
    }

    /**
     * Request code 0 and the same explicit intent make every call refer to one PendingIntent. That
     * is what lets the flags find, cancel or replace it.
     */
    private static PendingIntent getGeofencePendingIntent(Context context, int flag) {
        return PendingIntent.getBroadcast(
                context,
                0,
                new Intent(context, GeofenceReceiver.class),
                flag);
    }

}
