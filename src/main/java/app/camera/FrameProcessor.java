package app.camera;

import frame.FrameInfo;

import app.detection.FaceDetectionRequest;

import android.util.Log;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzlc;
import com.google.android.gms.measurement.internal.zzq;
import com.google.firebase.samples.apps.mlkit.common.GraphicOverlay;

import app.analytics2.AnalyticsServiceBridge;
import app.analytics2.AppContext;
import app.analytics2.DiagnosticsLogger;
import app.analytics2.MeasurementService;

import java.nio.ByteBuffer;

import checks.Preconditions;

/**
 * Kind 0 receives the frames from the camera and passes them to the detector;
 * the other kinds hand a measurement record to the service.
 */
public final class FrameProcessor implements Runnable {

    /**
     * Fields are reused by kind. For kinds 1 and up, lock holds the metadata, running means drop
     * the payload, and pendingData holds the payload.
     */
    public final int kind;
    public final Object owner;
    public final Object lock;
    public boolean running;
    public Object pendingData;


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                processFrames();
                return;
            case 1:
                sendUserProperty();
                return;
            case 2:
                sendEvent();
                return;
            default:
                // Any kind above 2 sends a conditional user property.
                sendConditionalUserProperty();
        }
    }

    public FrameProcessor(CameraSource cameraSource) {
        this.kind = 0;
        this.owner = cameraSource;
        this.lock = new Object();
        // Setting running to false and notifying lock ends processFrames.
        this.running = true;
    }

    /**
     * Consumer loop: takes the newest buffer under lock, processes it under the CameraSource lock,
     * and hands the buffer back to the camera.
     */
    private final void processFrames() {
        while (true) {
            ByteBuffer data;
            synchronized (this.lock) {
                // The loop rechecks after every wakeup, including spurious ones.
                while (this.running && this.pendingData == null) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        Log.d("MIDemoApp:CameraSource", "Frame processing loop terminated.", e);
                        return;
                    }
                }
                // Stopping wins over a pending frame, which this loop then neither processes nor
                // returns.
                if (this.running) {
                    data = (ByteBuffer) this.pendingData;
                    // Clearing it lets FrameCallback queue the next frame without recycling this
                    // one.
                    this.pendingData = null;
                } else {
                    return;
                }
            }
            // The buffer goes back to the camera in finally, whether detection succeeds or throws.
            try {
                synchronized (((CameraSource) this.owner).lock) {
                    CameraSource cameraSource = (CameraSource) this.owner;
                    FaceDetectionRequest faceDetectionRequest = cameraSource.detectionRequest;
                    com.google.android.gms.common.images.b_2 size = cameraSource.previewSize;
                    // Metadata is snapshotted per frame from the current preview size and
                    // rotation.
                    FrameInfo frameInfo = new FrameInfo(0);
                    frameInfo.width = size.a;
                    frameInfo.height = size.b;
                    frameInfo.rotation = cameraSource.rotation;
                    GraphicOverlay overlay = cameraSource.overlay;
                    // A newer frame replaces an unstarted pending one.
                    synchronized (faceDetectionRequest) {
                        faceDetectionRequest.pendingFrame = data;
                        faceDetectionRequest.pendingMetadata = frameInfo;
                        // Start processing only when no frame is in progress
                        if (faceDetectionRequest.processingFrame == null && faceDetectionRequest.processingMetadata == null) {
                            faceDetectionRequest.processPendingFrame(overlay);
                        }
                    }
                }
            } catch (Throwable th) {
                // Errors are only logged, so the loop keeps running.
                Log.e("MIDemoApp:CameraSource", "Exception thrown from receiver.", th);
            } finally {
                ((CameraSource) this.owner).camera.addCallbackBuffer(data.array());
            }
        }
    }

    /**
     * For kinds 1 and up: metadata is kept in lock, the drop flag in running, and the payload in
     * pendingData.
     */
    public FrameProcessor(MeasurementService measurementService, zzq metadata, boolean dropPayload, AbstractSafeParcelable payload, int kind) {
        this.kind = kind;
        this.owner = measurementService;
        this.lock = metadata;
        this.running = dropPayload;
        this.pendingData = payload;
    }

    /**
     * Without a bridge the data is discarded with a warning. Otherwise it publishes, with a null
     * payload when running is set, then drains.
     */
    private final void sendUserProperty() {
        AnalyticsServiceBridge eventService = ((MeasurementService) this.owner).bridge;
        if (eventService == null) {
            DiagnosticsLogger eventBuilderFactory = ((AppContext) ((MeasurementService) this.owner).appContext).diagnostics;
            AppContext.ensureInitialized(eventBuilderFactory);
            eventBuilderFactory.logger.warn("Discarding data. Failed to set user property");
            return;
        }
        zzq metadata = (zzq) this.lock;
        // Metadata must be non-null before publishing.
        Preconditions.checkNotNull(metadata);
        ((MeasurementService) this.owner).publish(eventService, this.running ? null : (zzlc) this.pendingData, metadata);
        ((MeasurementService) this.owner).drain();
    }

    /**
     * Same flow as sendUserProperty, with an event payload.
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
     * Same flow as sendUserProperty, with a conditional user property payload.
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
