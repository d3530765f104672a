/*
 * Runs a worker loop that takes the newest camera frame handed over by FrameCallback and feeds it
 * to the face detector. The two classes share `lock` and `pendingData`: the callback stores a
 * ByteBuffer and calls notifyAll, and the loop waits, takes it and clears the field, so at most
 * one unprocessed frame is held. Each frame is paired with the owner's preview size and rotation
 * and submitted under the owner's processorLock. Its array is returned to the camera afterwards
 * even if detection threw. The loop ends when it wakes with `running` false or is interrupted.
 */
package app.camera;

import frame.FrameInfo;

import app.detection.FaceDetectionRequest;

import android.util.Log;

import com.google.firebase.samples.apps.mlkit.common.GraphicOverlay;


import java.nio.ByteBuffer;


/**
 * Kind 0 receives the frames from the camera and passes them to the detector (the measurement
 * kinds merged in here are in FrameProcessorLibraryCases.java, out of the build).
 */
public final class FrameProcessor implements Runnable {

    /**
     * Only 0 is handled by run(), which dispatches to processFrames; any other value makes run()
     * return at once.
     */
    public final int kind;
    public final Object owner;
    public final Object lock;
    public boolean running;
    /**
     * Newest frame not yet taken by the loop, as a ByteBuffer; read and written only while holding
     * `lock`.
     */
    public Object pendingData;


    @Override
    public final void run() {
        switch (kind) {
            case 0:
                processFrames();
                return;
        }
    }

    public FrameProcessor(CameraSource cameraSource) {
        this.kind = 0;
        this.owner = cameraSource;
        this.lock = new Object();
        this.running = true;
    }

    private final void processFrames() {
        while (true) {
            ByteBuffer data;
            synchronized (this.lock) {
                // Looping guards against spurious wakeups; the wait ends once a frame arrives or
                // running is cleared.
                while (this.running && this.pendingData == null) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        Log.d("MIDemoApp:CameraSource", "Frame processing loop terminated.", e);
                        return;
                    }
                }
                if (this.running) {
                    data = (ByteBuffer) this.pendingData;
                    this.pendingData = null;
                } else {
                    return;
                }
            }
            try {
                synchronized (((CameraSource) this.owner).processorLock) {
                    CameraSource cameraSource = (CameraSource) this.owner;
                    FaceDetectionRequest faceDetectionRequest = cameraSource.frameProcessor;
                    com.google.android.gms.common.images.Size size = cameraSource.previewSize;
                    FrameInfo frameInfo = new FrameInfo();
                    frameInfo.width = size.getWidth();
                    frameInfo.height = size.getHeight();
                    frameInfo.rotation = cameraSource.rotation;
                    GraphicOverlay overlay = cameraSource.graphicOverlay;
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
                Log.e("MIDemoApp:CameraSource", "Exception thrown from receiver.", th);
            } finally {
                ((CameraSource) this.owner).camera.addCallbackBuffer(data.array());
            }
        }
    }

}
