package com.callator.mobile.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;

import b.j.a.b.j.t.i.u_2;
import b.j.a.d.c.l.c0;
import b.j.a.d.c.l.d0;
import b.j.a.d.c.l.f0;
import b.j.a.d.c.l.l;
import b.j.a.d.f.h.d;
import b.j.a.d.f.h.q_2;
import b.j.a.d.g.b_2;
import b.j.a.d.g.c;
import b.j.a.d.g.e;
import b.j.a.d.m.f;
import b.j.a.d.m.i;
import b.j.a.d.m.j;
import b.j.a.d.m.j0;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.zzal;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Geofence manager
 */
public class GeofenceManager {

    /**
     * Adds {@link GeofencingRequest} into {@link GeofencingApi}
     * @param request geofencing request
     * @param pendingIntent {@link PendingIntent} to broadcast into
     */
    private static void addGeofencingRequest(
                            GeofencingRequest request,
                            c geofencingClient,
                            PendingIntent pendingIntent,
                            final Runnable onSuccess,
                            final Runnable onError) {
        // With a null request nothing is added and neither callback runs.
        if (request != null) {
            Objects.requireNonNull(geofencingClient);
            b_2 geofencingApi = e.d;
            b.j.a.d.c.i.c apiClient = geofencingClient.h;
            Objects.requireNonNull((b.j.a.d.f.h.c) geofencingApi);
            BasePendingResult result = apiClient.b(new d(apiClient, request, pendingIntent));

            // Convert the pending result into a task
            f0 resultConverter = new f0();
            c0 statusConverter = l.a;
            i taskSource = new i<>();
            result.b(new d0(result, taskSource, resultConverter, statusConverter));
            j0 task = taskSource.a;

            f successListener = new f<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    onSuccess.run();
                }
            };
            Objects.requireNonNull(task);
            Executor executor = j.a;
            task.g(executor, successListener);
            task.e(executor, new b.j.a.d.m.e() {
                @Override
                public void onFailure(Exception exception) {
                    onError.run();
                }
            });
        }
    }

    /**
     * Cancels all old geofences in geofencing API and adds new geofences
     */
    public static void cancelAndSetGeofences(Context context,
                                             final Object geofencingRequest,
                                             PendingIntent oldPendingIntent,
                                             final PendingIntent pendingIntent,
                                             final Runnable onCancelSuccess,
                                             final Runnable onCancelFailure,
                                             final Runnable onAddSuccess,
                                             final Runnable onAddFailure) {
        // geofencingRequest must be null or a GeofencingRequest. Anything else throws
        // ClassCastException where the add is started.
        b.j.a.d.c.i.a.g<q_2> locationApi = e.a;
        final c geofencingClient = new c(context);
        // Null means no intent was registered, so the removal is skipped and only the add runs.
        // The cancel callbacks then never run.
        if (oldPendingIntent != null) {
            b_2 geofencingApi = e.d;
            b.j.a.d.c.i.c apiClient = geofencingClient.h;
            Objects.requireNonNull((b.j.a.d.f.h.c) geofencingApi);
            u_2.i(oldPendingIntent, "PendingIntent can not be null.");
            zzal removeRequest = new zzal(null, oldPendingIntent, "");
            BasePendingResult result = apiClient.b(new b.j.a.d.f.h.e(apiClient, removeRequest));

            // Convert the pending result into a task
            f0 resultConverter = new f0();
            c0 statusConverter = l.a;
            i taskSource = new i<>();
            result.b(new d0(result, taskSource, resultConverter, statusConverter));
            j0 task = taskSource.a;

            f successListener = new f<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // The add is started before onCancelSuccess runs.
                    addGeofencingRequest((GeofencingRequest) geofencingRequest, geofencingClient, pendingIntent, onAddSuccess, onAddFailure);

                    onCancelSuccess.run();
                }
            };
            Objects.requireNonNull(task);
            Executor executor = j.a;
            task.g(executor, successListener);
            task.e(executor, new b.j.a.d.m.e() {
                @Override
                public void onFailure(Exception exception) {
                    // A failed removal still goes on to the add, so new geofences are registered
                    // even if old ones may remain.
                    addGeofencingRequest((GeofencingRequest) geofencingRequest, geofencingClient, pendingIntent, onAddSuccess, onAddFailure);

                    onCancelFailure.run();
                }
            });
        } else {
            addGeofencingRequest((GeofencingRequest) geofencingRequest, geofencingClient, pendingIntent, onAddSuccess, onAddFailure);
        }
    }

    /**
     * Creates a geofence from given data
     *
     * @param id geofence ID
     * @param latitude the latitude of the center of this geofence
     * @param longitude the longitude of the center of this geofence
     * @param radiusInMeters radius of this geofence
     * @param enterEvents adds the dwell transition (4)
     * @param exitEvents adds the exit transition (2)
     * @param loiteringDelayMs loitering delay for the dwell transition
     * @return the newly built geofence object
     */
    public static Object createGeofence(String id, Double latitude, Double longitude, float radiusInMeters, Boolean enterEvents, Boolean exitEvents, int loiteringDelayMs) {
        // Unboxing comes first, so a null latitude or longitude throws NullPointerException before
        // the id check.
        double latitudeValue = latitude;
        double longitudeValue = longitude;
        // Enter maps to dwell (4) and exit maps to exit (2). Both true gives 6, and both false is
        // rejected below. A null flag throws NullPointerException.
        int transitionTypes = (enterEvents ? 4 : 0) | (exitEvents ? 2 : 0);
        if (id == null) {
            throw new IllegalArgumentException("Request ID not set.");
        }
        if (transitionTypes == 0) {
            throw new IllegalArgumentException("Transitions types not set.");
        }
        // The loitering delay is only validated when dwell is requested. With exit alone, any
        // value passes.
        if ((transitionTypes & 4) != 0 && loiteringDelayMs < 0) {
            throw new IllegalArgumentException("Non-negative loitering delay needs to be set when transition types include GEOFENCE_TRANSITION_DWELLING.");
        }
        if (-1L == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Expiration not set.");
        }
        // Circular region that never expires (-1)
        return new zzbh(id, transitionTypes, (short) 1, latitudeValue, longitudeValue, radiusInMeters, -1L, 0, loiteringDelayMs);
    }

    /**
     * Creates a geofencing request from given data
     *
     * @param geofenceList list of geofences in the geofencing request.
     * @return the newly built {@code GeofencingRequest} object
     */
    public static Object createGeofenceRequest(List<Object> geofenceList) {
        List<zzbh> genericGeofenceList = new ArrayList<zzbh>();

        // Add android-specific geofences
        for (b.j.a.d.g.a geofence: generateGeofencesList(geofenceList)) {
            // Null entries are skipped, and every other entry must be a zzbh.
            if (geofence != null) {
                u_2.i(geofence, "geofence can't be null.");
                u_2.b(geofence instanceof zzbh, "Geofence must be created using Geofence.Builder.");
                genericGeofenceList.add((zzbh) geofence);
            }
        }

        u_2.b(!genericGeofenceList.isEmpty(), "No geofence has been added to this request.");

        return new GeofencingRequest(genericGeofenceList, 0, "");
    }

    /**
     * Generates a list of geofence objects from given list of {@link Object}s
     * @param geofenceList list of geofences
     * @return list of geofence objects
     */
    private static List<b.j.a.d.g.a> generateGeofencesList(List<Object> geofenceList) {

        List<b.j.a.d.g.a> retVal = new ArrayList<>();
        for (Object geofence : geofenceList) {
            // Each element must already be of this type, otherwise this throws ClassCastException.
            retVal.add((b.j.a.d.g.a)geofence);
        }

        return retVal;
    }

    /**
     * @return geofencing event built from given intent, null if the intent is null
     */
    public static Object getGeofencingEvent(Intent intent) {
        b.j.a.d.g.d event = null;

        if (intent != null) {
            // -1 marks "no error". hasError reports any other value as an error.
            int errorCode = intent.getIntExtra("gms_error_code", -1);

            final int type = intent.getIntExtra("com.google.android.location.intent.extra.transition", -1);
            int transition;
            // Only 1, 2 and 4 are kept. Any other value, such as 3 or a missing extra, becomes -1.
            switch (type) {
                case 1:
                case 2:
                case 4:
                    transition = type;
                    break;
                default:
                    transition = -1;
                    break;
            }


            // A missing list leaves geofences null.
            ArrayList<byte[]> byteGeofence = (ArrayList)intent.getSerializableExtra("com.google.android.location.intent.extra.geofence_list");
            ArrayList<b.j.a.d.g.a> geofences = null;

            // Geofences arrive as marshalled parcels and are unmarshalled into zzbh
            if (byteGeofence != null) {
                geofences = new ArrayList<b.j.a.d.g.a>(byteGeofence.size());
                for (byte[] oneGeofence : byteGeofence) {
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(oneGeofence, 0, oneGeofence.length);
                    // unmarshall leaves the read position at the end, so it is rewound before
                    // reading.
                    parcel.setDataPosition(0);

                    geofences.add(zzbh.CREATOR.createFromParcel(parcel));

                    // This returns the parcel to the pool, so it must not be used after this line.
                    parcel.recycle();
                }
            }

            Location location = (Location) intent.getParcelableExtra("com.google.android.location.intent.extra.triggering_location");

            event = new b.j.a.d.g.d(
                    errorCode,
                    transition,
                    geofences,
                    location);
        }

        return event;
    }

    /**
     * Generates a list of triggering geofence IDs from the geofencing event
     * @return list of triggering geofence IDs
     */
    public static List<String> getTriggeringGeofenceIds(Object geofencingEvent) {
        // Expects an event from getGeofencingEvent whose intent carried a geofence list. Otherwise
        // the loop dereferences null.
        List<b.j.a.d.g.a> geofences = ((b.j.a.d.g.d)geofencingEvent).c;
        List<String> retVal = new ArrayList<>();
        for (b.j.a.d.g.a geofence : geofences) {
            retVal.add(geofence.n0());
        }

        return retVal;
    }

    /**
     * Checks whether there is an error in the geofencing event
     */
    public static boolean hasError(Object event) {
        return ((b.j.a.d.g.d)event).a != -1;
    }

    /**
     * @return geo error code from geofencing event
     */
    public static int getGeoError(Object event) {
        return ((b.j.a.d.g.d)event).a;
    }

    /**
     * Checks the geofence transition of the geofencing event
     * @param geofencingEvent geofencing event
     * @return true if the geofence transition is dwell (4) or exit (2)
     */
    public static boolean isTransitionDwellOrExit(Object geofencingEvent) {
        int transition = ((b.j.a.d.g.d)geofencingEvent).b;
        // Enter (1) and unknown (-1) both return false.
        return transition == 4 || transition == 2;
    }
}
