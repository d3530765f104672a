/*
 * Sends one piece of measurement data to the service's bridge, choosing the data type by kind: 1 a
 * user property, 2 an event, any other value a conditional user property. The constructor stores
 * the service, the metadata, a drop flag and the payload, and run() picks the sender. Every sender
 * takes the same steps. With no bridge, it initializes the diagnostics logger, logs a warning and
 * discards the data. Otherwise it publishes the payload (null when the drop flag is set) with the
 * metadata, then calls drain().
 */
package app.camera;

// App measurement internals that the shrinker merged into FrameProcessor as kinds 1 and up (user
// property, event and conditional user property uploads). They reference library internals that
// cannot compile here; the app only builds kind 0. Moved here unchanged, with FrameProcessor's
// fields they use and the constructor under this class's name; this file stays out of the build.

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlc;
import com.google.android.gms.measurement.internal.zzq;
import app.analytics2.AnalyticsServiceBridge;
import app.analytics2.AppContext;
import app.analytics2.DiagnosticsLogger;
import app.analytics2.MeasurementService;
import checks.Preconditions;

public final class FrameProcessorLibraryCases {

    public final int kind;
    public final Object owner;
    /**
     * Holds the metadata; each sender casts it back to zzq.
     */
    public final Object lock;
    /**
     * Holds the drop flag: when true, null is published in place of the payload.
     */
    public boolean running;
    /**
     * Each sender casts this to the type its kind expects. A payload of another type throws
     * ClassCastException, but only when the drop flag is false, since the cast sits in the other
     * branch of the conditional.
     */
    public Object pendingData;

    public final void run() {
        switch (kind) {
            case 1:
                sendUserProperty();
                return;
            case 2:
                sendEvent();
                return;
            // Every kind other than 1 and 2, including 0, lands here.
            default:
                sendConditionalUserProperty();
        }
    }

    public FrameProcessorLibraryCases(MeasurementService measurementService, zzq metadata, boolean dropPayload, AbstractSafeParcelable payload, int kind) {
        this.kind = kind;
        this.owner = measurementService;
        this.lock = metadata;
        this.running = dropPayload;
        this.pendingData = payload;
    }

    private final void sendUserProperty() {
        AnalyticsServiceBridge eventService = ((MeasurementService) this.owner).bridge;
        // A missing bridge discards the data rather than queuing it. The method returns before the
        // metadata is even read.
        if (eventService == null) {
            DiagnosticsLogger eventBuilderFactory = ((AppContext) ((MeasurementService) this.owner).appContext).diagnostics;
            // Runs before the logger field is read, so the warning goes through an initialized
            // logger.
            AppContext.ensureInitialized(eventBuilderFactory);
            eventBuilderFactory.logger.warn("Discarding data. Failed to set user property");
            return;
        }
        zzq metadata = (zzq) this.lock;
        Preconditions.checkNotNull(metadata);
        ((MeasurementService) this.owner).publish(eventService, this.running ? null : (zzlc) this.pendingData, metadata);
        ((MeasurementService) this.owner).drain();
    }

    /**
     * Same steps as sendUserProperty, with an event payload.
     */
    private final void sendEvent() {
        AnalyticsServiceBridge eventService = ((MeasurementService) this.owner).bridge;
        if (eventService == null) {
            DiagnosticsLogger eventBuilderFactory = ((AppContext) ((MeasurementService) this.owner).appContext).diagnostics;
            AppContext.ensureInitialized(eventBuilderFactory);
            eventBuilderFactory.logger.warn("Discarding data. Failed to send event to service");
            return;
        }
        zzq metadata = (zzq) this.lock;
        Preconditions.checkNotNull(metadata);
        ((MeasurementService) this.owner).publish(eventService, this.running ? null : (zzaw) this.pendingData, metadata);
        ((MeasurementService) this.owner).drain();
    }

    /**
     * Same steps again, with a conditional user property payload.
     */
    private final void sendConditionalUserProperty() {
        AnalyticsServiceBridge eventService = ((MeasurementService) this.owner).bridge;
        if (eventService == null) {
            DiagnosticsLogger eventBuilderFactory = ((AppContext) ((MeasurementService) this.owner).appContext).diagnostics;
            AppContext.ensureInitialized(eventBuilderFactory);
            eventBuilderFactory.logger.warn("Discarding data. Failed to send conditional user property to service");
            return;
        }
        zzq metadata = (zzq) this.lock;
        Preconditions.checkNotNull(metadata);
        ((MeasurementService) this.owner).publish(eventService, this.running ? null : (zzac) this.pendingData, metadata);
        ((MeasurementService) this.owner).drain();
    }
}
